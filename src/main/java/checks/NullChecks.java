/*
 * Throws NullPointerException naming the parameter, such as "value must not be null".
 */
package checks;

public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
