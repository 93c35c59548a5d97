/*
 * Receives each option while an options store is walked.
 */
package callbacks;

import config.ConfigOption;

public interface OptionVisitor {
    void visit(ConfigOption option);
}
