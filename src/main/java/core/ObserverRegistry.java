/*
 * Keeps observers in a map and items in a group list; both are mutable and neither is
 * synchronized.
 */
package core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ObserverRegistry {

    public final Group group = new Group();
    public final Map<Object, Object> observers = new HashMap<>();

    public static class Group {
        public final ArrayList<Object> items = new ArrayList<>();
    }
}
