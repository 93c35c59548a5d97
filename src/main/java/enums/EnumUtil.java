/*
 * Maps a stored state code to its ordinal: code 3 gives 2, and an unset 0 gives -1.
 */
package enums;

public final class EnumUtil {

    // State fields hold the ordinal + 1, 0 meaning unset.
    public static int ordinal(int value) {
        return value - 1;
    }
}
