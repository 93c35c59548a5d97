/*
 * Declares the media settings option key as a shared constant.
 */
package config;

public interface RecorderSettings {

    ConfigOption MEDIA_SETTINGS = new ConfigOption("mediaSettings");
}
