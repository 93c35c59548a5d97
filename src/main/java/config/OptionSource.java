/*
 * Lets callers list, test and read options without changing them; ImmutableOptions and
 * MutableOptions implement it.
 */
package config;

import java.util.Set;

import callbacks.OptionVisitor;

/**
 * The read side of an options store: one value and one priority per option.
 */
public interface OptionSource {

    Set<ConfigOption> listOptions();

    boolean containsOption(ConfigOption option);

    // Throws IllegalArgumentException when the option is absent.
    Object getValue(ConfigOption option);

    /**
     * Returns the fallback instead of throwing when the option is absent.
     */
    Object getValueOrDefault(ConfigOption option, Object fallback);

    // Throws IllegalArgumentException unless the option is held at that priority.
    Object getValueWithPriority(ConfigOption option, OptionPriority priority);

    OptionPriority getPriority(ConfigOption option);

    /**
     * Empty when the option is absent.
     */
    Set<OptionPriority> getPriorities(ConfigOption option);

    void visitOptions(OptionVisitor visitor);
}
