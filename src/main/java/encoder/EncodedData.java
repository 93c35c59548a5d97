/*
 * Encoded data value, with no fields of its own.
 */
package encoder;

public final class EncodedData {
}
