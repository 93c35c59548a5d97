/*
 * Builds a list from varargs that, unlike Arrays.asList alone, can grow and shrink.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Lists {

    // A mutable list of the items, nulls allowed.
    public static List<Object> of(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
