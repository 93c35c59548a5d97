package lang;

public final class StringOps {

    public static String plus(String a, Object b) {
        return a + b;
    }
}
