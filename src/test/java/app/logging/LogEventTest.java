/*
 * Checks that LogEvent equality and hashing compare the extension bytes by content and the JSON
 * string by value, and that toString prints the array's elements.
 */
package app.logging;

import static org.junit.Assert.*;

import org.junit.Test;

public class LogEventTest {

    static LogEvent event(byte[] ext, String json) {
        // Only the extension bytes and the JSON vary between events, so every inequality below
        // comes from one of those two fields.
        return new LogEvent(1L, 7, null, 2L, ext, json, 3L, new NetworkConnectionInfo(NetworkType.WIFI, null), null);
    }

    @Test
    public void equalsByValueAndArrayContent() {
        LogEvent a = event(new byte[] {1, 2}, "j");
        assertEquals(a, event(new byte[] {1, 2}, "j"));
        assertEquals(a.hashCode(), event(new byte[] {1, 2}, "j").hashCode());
        assertNotEquals(a, event(new byte[] {1, 3}, "j"));
        assertNotEquals(a, event(new byte[] {1, 2}, "k"));
        assertTrue(a.toString().contains("sourceExtension=[1, 2], sourceExtensionJsonProto3=j"));
    }
}
