/*
 * Holds a transport object in an untyped public field.
 */
package reporting;

public final class UrgentSender {

    public Object transport;
}
