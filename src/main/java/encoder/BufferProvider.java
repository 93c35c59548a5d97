/*
 * Maps observers to their values in a plain, unsynchronized map.
 */
package encoder;

import java.util.HashMap;
import java.util.Map;

public final class BufferProvider {

    public final Map<Object, Object> observers = new HashMap<>();
}
