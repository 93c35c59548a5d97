/*
 * Anything that can hand out its options as an OptionSource.
 */
package config;

public interface ConfigHolder {
    OptionSource getConfig();
}
