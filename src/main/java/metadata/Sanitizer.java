/*
 * Normalizes string values by trimming them and capping their length.
 */
package metadata;

public final class Sanitizer {

    // Trims the value and cuts it to maxLength; null stays null.
    public static String sanitize(int maxLength, String s) {
        if (s == null) {
            return null;
        }
        String trimmed = s.trim();
        // With maxLength 3, " abcdef " trims to "abcdef", which is then cut to "abc"; a negative
        // maxLength makes substring throw.
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
