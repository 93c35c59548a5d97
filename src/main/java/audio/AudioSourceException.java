/*
 * Checked exception for audio source failures, adding no fields.
 */
package audio;

public class AudioSourceException extends Exception {
}
