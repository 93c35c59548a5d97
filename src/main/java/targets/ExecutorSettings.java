/*
 * Option source that exposes the config option keyed executor.
 */
package targets;

import config.ConfigOption;
import config.OptionSource;

public interface ExecutorSettings extends OptionSource {

    ConfigOption EXECUTOR = new ConfigOption("executor");
}
