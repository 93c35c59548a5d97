/*
 * Formats an int state for display, so 3 becomes "3".
 */
package text;

public final class StringHelper {

    // The code names no states, so a state is shown as its number.
    public static String stateName(int state) {
        return String.valueOf(state);
    }
}
