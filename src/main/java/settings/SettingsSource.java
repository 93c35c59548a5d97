package settings;

/**
 * The settings a caller hands in.
 */
public class SettingsSource {
}
