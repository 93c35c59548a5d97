/*
 * Stores string attributes in insertion order under the object's lock, rejecting null keys only.
 */
package metadata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key-value attributes; a later value for the same key replaces the earlier.
 */
public final class AttributeStore {

    public final Map<String, String> values = new LinkedHashMap<>();

    public synchronized void setValue(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        // LinkedHashMap keeps a replaced key at its first position, and a null value is accepted.
        values.put(key, value);
    }
}
