/*
 * Runnable that passes its stored settings source to the owning controller's processSettings when
 * it runs. The mode value picks a switch branch, but case 0 and the default branch make the same
 * call, so every mode behaves the same.
 */
package app.tasks;

import settings.SettingsSource;

public final class ArgumentTask implements Runnable {

    public final SettingsSource argument;
    public final CrashController owner;
    public final int mode;

    /**
     * All three fields are final, so the controller, settings and mode are fixed once the task is
     * built.
     */
    public ArgumentTask(CrashController controller, SettingsSource settings, int mode) {
        this.mode = mode;
        this.owner = controller;
        this.argument = settings;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.processSettings(argument);
                break;
            default:
                owner.processSettings(argument);
                break;
        }
    }
}
