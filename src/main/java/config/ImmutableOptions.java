/*
 * Answers OptionSource queries from two maps kept in step, one for values and one for priorities,
 * keyed by option. Both maps keep insertion order, so listing and visiting follow the order
 * options were added, and copyOf keeps the source's order. Presence is tested with containsKey, so
 * an option held with a null value still counts as present.
 */
package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import callbacks.OptionVisitor;

public class ImmutableOptions implements OptionSource {

    /**
     * On this instance getValue, getPriority and getValueWithPriority always throw. The other
     * queries return empty, false or the fallback.
     */
    public static final ImmutableOptions EMPTY = new ImmutableOptions();

    public final Map<ConfigOption, Object> values = new LinkedHashMap<>();
    public final Map<ConfigOption, OptionPriority> priorities = new LinkedHashMap<>();

    protected ImmutableOptions() {
    }

    public static ImmutableOptions copyOf(OptionSource source) {
        ImmutableOptions copy = new ImmutableOptions();
        for (ConfigOption option : source.listOptions()) {
            copy.values.put(option, source.getValue(option));
            copy.priorities.put(option, source.getPriority(option));
        }
        return copy;
    }

    @Override
    public Set<ConfigOption> listOptions() {
        // This is an unmodifiable view, so it shows later inserts into a MutableOptions but cannot
        // change the map itself.
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return values.containsKey(option);
    }

    @Override
    public Object getValue(ConfigOption option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.name);
        }
        return values.get(option);
    }

    @Override
    public Object getValueOrDefault(ConfigOption option, Object fallback) {
        return values.containsKey(option) ? values.get(option) : fallback;
    }

    @Override
    public Object getValueWithPriority(ConfigOption option, OptionPriority priority) {
        // Priorities are compared by reference. For example, an option held at priority A is
        // refused when asked for at B, even though the option exists.
        if (!values.containsKey(option) || priorities.get(option) != priority) {
            throw new IllegalArgumentException("Option does not exist at that priority: " + option.name);
        }
        return values.get(option);
    }

    @Override
    public OptionPriority getPriority(ConfigOption option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.name);
        }
        return priorities.get(option);
    }

    @Override
    public Set<OptionPriority> getPriorities(ConfigOption option) {
        // Each option holds at most one priority, so the set has zero or one element.
        return values.containsKey(option) ? Collections.singleton(priorities.get(option)) : Collections.emptySet();
    }

    @Override
    public void visitOptions(OptionVisitor visitor) {
        // The visitor must not add options while this loop runs, or iteration fails with
        // ConcurrentModificationException.
        for (ConfigOption option : values.keySet()) {
            visitor.visit(option);
        }
    }
}
