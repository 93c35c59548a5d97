/*
 * Keeps quirk objects and finds them by type.
 */
package config;

import java.util.ArrayList;
import java.util.List;

public final class QuirkSet {

    public final List<Object> quirks = new ArrayList<>();

    // The held quirks of that type.
    public List<Object> getAll(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Object quirk : quirks) {
            // isInstance also matches subclasses and implementers. Each call returns a new list in
            // stored order, empty when nothing matches.
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }
}
