/*
 * Interface that reports whether a connection is open.
 */
package tasks;

public interface Connection {
    boolean isOpen();
}
