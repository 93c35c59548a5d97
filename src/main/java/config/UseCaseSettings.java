/*
 * An option source for a use case, with the option keys it reads declared as constants. Interface
 * fields are static and final, so each key is a single shared instance. Keys are matched by
 * identity, so lookups must use these constants rather than new options with the same names.
 */
package config;

public interface UseCaseSettings extends OptionSource {

    ConfigOption USE_CASE_KIND = new ConfigOption("useCaseKind");
    ConfigOption CAPTURE_DEFAULTS = new ConfigOption("captureDefaults");
    ConfigOption SESSION_DEFAULTS = new ConfigOption("sessionDefaults");
    ConfigOption SURFACE_PRIORITY = new ConfigOption("surfacePriority");
    ConfigOption SESSION_HANDLER = new ConfigOption("sessionHandler");
    ConfigOption PREVIEW_MODE = new ConfigOption("previewMode");
    ConfigOption FRAME_RATE_RANGE = new ConfigOption("frameRateRange");
    ConfigOption VIDEO_MODE = new ConfigOption("videoMode");
    ConfigOption ZSL_DISABLED = new ConfigOption("zslDisabled");
    ConfigOption HIGH_RES_DISABLED = new ConfigOption("highResDisabled");
}
