/*
 * Holds one object in a public mutable field.
 */
package models;

public final class EventRelay {

    // The ad event source (VF).
    public Object target;
}
