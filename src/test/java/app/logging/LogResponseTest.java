/*
 * Checks that LogResponse.parse reads nextRequestWaitMillis whether it is given as a JSON number
 * or a numeric string. Nested objects and arrays under other keys are skipped.
 */
package app.logging;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogResponseTest {

    static LogResponse parse(String json) throws IOException {
        return LogResponse.parse(new BufferedReader(new StringReader(json)));
    }

    @Test
    public void parsesNumberOrStringAndSkipsOtherKeys() throws Exception {
        assertEquals(5, parse("{\"a\":{\"b\":[1]},\"nextRequestWaitMillis\":5}").nextRequestWaitMillis);
        assertEquals(new LogResponse(6), parse("{\"nextRequestWaitMillis\":\"6\"}"));
        assertEquals("LogResponse{nextRequestWaitMillis=6}", new LogResponse(6).toString());
        // A document without nextRequestWaitMillis throws IOException instead of producing a
        // default value.
        assertThrows(IOException.class, () -> parse("{\"x\":1}"));
    }
}
