/*
 * Checked exception for capture failures, adding no fields.
 */
package camera;

public class CaptureException extends Exception {
}
