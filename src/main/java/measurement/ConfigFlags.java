/*
 * Map of flag values; read returns the value stored under the flag name, or null when none is
 * stored.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFlags {

    public static final String entry = "entry";

    public final Map<String, Object> values = new HashMap<>();

    public Object read(String appId, String flag) {
        return values.get(flag);
    }
}
