/*
 * Owns a ReportManager and a Workers instance and links them, so the manager's metadata uses the
 * same workers. Field initializers run before the instance initializer, so both objects already
 * exist when that block runs. Settings reach the manager only through processSettings.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicInteger;

import common.Holder;
import settings.SettingsSource;
import workers.Workers;

public final class CrashController {

    public final ReportManager manager = new ReportManager();
    public final Workers workers = new Workers();
    // The on-demand counters: first recorded, second dropped exceptions.
    public final Holder onDemandCounter = new Holder();

    {
        // Both counters start at zero.
        onDemandCounter.first = new AtomicInteger();
        onDemandCounter.second = new AtomicInteger();
        manager.metadata.workers = workers;
    }

    // Applies the settings: the manager reads them as its settingsProvider.
    public void processSettings(SettingsSource settings) {
        manager.settingsProvider = settings;
    }
}
