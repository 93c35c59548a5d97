/*
 * Collects tag and value pairs, which setAttribute appends as immutable map entries to the list it
 * is given.
 */
package exif;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ExifBuilder {

    public final ArrayList<Object> attributes = new ArrayList<>();

    public void setAttribute(String tag, String value, List into) {
        // Map.entry throws NullPointerException when the tag or the value is null.
        into.add(Map.entry(tag, value));
    }
}
