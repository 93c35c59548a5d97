/*
 * Option source that exposes the config option keyed targetName.
 */
package targets;

import config.ConfigOption;
import config.OptionSource;

public interface TargetNameSettings extends OptionSource {

    ConfigOption TARGET_NAME = new ConfigOption("targetName");
}
