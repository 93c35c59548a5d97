package app.tasks;

import settings.SettingsSource;
import workers.Workers;

public final class CrashController {

    public final ReportManager manager = new ReportManager();
    public final Workers workers = new Workers();

    // Applies the settings: the manager reads them as its settingsProvider.
    public void processSettings(SettingsSource settings) {
        manager.settingsProvider = settings;
    }
}
