/*
 * Empty settings class with no fields, referenced by MediaSettings.
 */
package media;

public final class AspectRatioSetting {
}
