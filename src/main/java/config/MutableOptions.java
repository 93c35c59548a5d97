/*
 * An options store that can be changed after creation through insert.
 */
package config;

public class MutableOptions extends ImmutableOptions {

    protected MutableOptions() {
    }

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public static MutableOptions from(OptionSource source) {
        MutableOptions options = new MutableOptions();
        for (ConfigOption option : source.listOptions()) {
            // Copying through insert keeps the source's option order.
            options.insert(option, source.getPriority(option), source.getValue(option));
        }
        return options;
    }

    // Replaces the option's value and priority.
    public void insert(ConfigOption option, OptionPriority priority, Object value) {
        // Putting a key that already exists keeps its original place in iteration order; only its
        // value and priority change.
        values.put(option, value);
        priorities.put(option, priority);
    }
}
