/*
 * Names an option key; lookups use the name in their error messages.
 */
package config;

/**
 * An option key, compared by identity.
 */
public final class ConfigOption {

    public final String name;

    public ConfigOption(String name) {
        this.name = name;
    }
}
