package text;

public final class StringHelper {

    // Appends the number, then the text, and returns the whole string.
    public static String concat(StringBuilder builder, long number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    // The code names no states, so a state is shown as its number.
    public static String stateName(int state) {
        return String.valueOf(state);
    }
}
