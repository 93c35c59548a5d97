// Stand-in for the upload scheduler that sends stored events to the log server: plain, it keeps each upload asked for and sends nothing.
package transport;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Uploader {

    // Each upload asked for, as its target and attempt.
    public final List<Object> uploads = new ArrayList<>();

    public void upload(TransportTarget target, int attempt) {
        uploads.add(List.of(target, attempt));
        Log.d("Uploader", "upload " + target.priority + " attempt " + attempt);
    }
}
