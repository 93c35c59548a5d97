/*
 * Encoder input buffer value, with no fields of its own.
 */
package encoder;

public final class InputBuffer {
}
