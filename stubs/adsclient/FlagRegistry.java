// Stand-in for the ad SDK's flag registry: plain, a flag answers what the caller set, with no defaults.
package adsclient;

import java.util.HashMap;
import java.util.Map;

public class FlagRegistry {

    public static final FlagRegistry shared = new FlagRegistry();

    public final FlagRegistry values = this;
    public final Map<Object, Object> map = new HashMap<>();

    public Object a(Object flag) {
        return map.get(flag);
    }
}
