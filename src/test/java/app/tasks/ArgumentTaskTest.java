/*
 * Running an ArgumentTask in mode 0 must store the given SettingsSource as the settings provider
 * of the controller's manager.
 */
package app.tasks;

import static org.junit.Assert.*;

import org.junit.Test;
import settings.SettingsSource;

public class ArgumentTaskTest {

    @Test
    public void settingsReachTheManager() {
        CrashController c = new CrashController();
        SettingsSource s = new SettingsSource();
        new ArgumentTask(c, s, 0).run();
        assertSame(s, c.manager.settingsProvider);
    }
}
