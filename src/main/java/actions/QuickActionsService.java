/*
 * Declares the quick-action calls, each taking its arguments as one list.
 */
package actions;

import java.util.List;

public interface QuickActionsService {

    Object getLaunchAction(List args);

    Object setShortcutItems(List args);

    Object clearShortcutItems(List args);
}
