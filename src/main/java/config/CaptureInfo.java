/*
 * Gives the flash state reported for a capture, as an int.
 */
package config;

public interface CaptureInfo {
    int getFlashState();
}
