/*
 * Holds the server's requested wait before the next request and reads it from a JSON reply body.
 * parse scans the top-level object for nextRequestWaitMillis, returns on the first match and
 * closes the reader on every path.
 */
package app.logging;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Other keys are skipped, and fields after the match are never read.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    final JsonToken peek = jsonReader.peek();
                    long nextLong;
                    // The value may arrive either as a JSON string or as a number.
                    if (peek == JsonToken.STRING) {
                        // A string value such as "30000" gives 30000; a non-numeric string makes
                        // Long.parseLong throw NumberFormatException.
                        nextLong = Long.parseLong(jsonReader.nextString());
                    } else {
                        nextLong = jsonReader.nextLong();
                    }
                    return new LogResponse(nextLong);
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the key, including an empty object.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the long to int and XORs in 1000003; a wait of 5 gives 5 ^ 1000003 = 1000006.
        return ((int) (waitMillis ^ (waitMillis >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
