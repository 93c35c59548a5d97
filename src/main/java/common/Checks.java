package common;

public final class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkState(String message, boolean ok) {
        preconditions.Checks.checkState(message, ok);
    }
}
