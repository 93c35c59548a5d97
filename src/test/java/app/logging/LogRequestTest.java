/*
 * Checks that LogRequest equality and hashing work by value. The event lists must match element by
 * element, in the same order, even when they are separate list objects.
 */
package app.logging;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LogRequestTest {

    @Test
    public void equalsByValueInEventOrder() {
        ClientInfoImpl client = new ClientInfoImpl();
        ArrayList<Object> events = new ArrayList<>(List.of("a", "b"));
        LogRequest r = new LogRequest(1L, 2L, client, 4, "src", events);
        LogRequest same = new LogRequest(1L, 2L, client, 4, "src", new ArrayList<>(events));
        assertEquals(r, same);
        assertEquals(r.hashCode(), same.hashCode());
        assertNotEquals(r, new LogRequest(1L, 2L, client, 4, "src", new ArrayList<>(List.of("b", "a"))));
        // toString ends with the events, followed by qosTier=DEFAULT.
        assertTrue(r.toString().endsWith("logEvents=[a, b], qosTier=DEFAULT}"));
    }
}
