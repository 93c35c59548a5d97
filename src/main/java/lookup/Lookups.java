/*
 * Reads a public field by name through reflection and wraps any reflection failure in
 * IllegalStateException.
 */
package lookup;

public final class Lookups {

    // Reads the named public field of target.
    public static Object getFieldValue(Object target, String name) {
        try {
            // getField finds public fields, inherited ones included, but not private or protected
            // ones.
            return target.getClass().getField(name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
