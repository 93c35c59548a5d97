/*
 * Cuts a name to 23 characters: a 30-character name keeps only its first 23.
 */
package logging;

public final class Tags {

    // Android log tags are at most 23 characters.
    public static String tag(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}
