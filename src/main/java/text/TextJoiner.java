package text;

public final class TextJoiner {

    public static String appendNumber(int n, String prefix) {
        return prefix + n;
    }
}
