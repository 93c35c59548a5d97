/*
 * Declares the range setting option key as one shared constant.
 */
package config;

public interface InputSettings {

    ConfigOption RANGE_SETTING = new ConfigOption("rangeSetting");
}
