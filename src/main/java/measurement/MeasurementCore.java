/*
 * Shared hub for the measurement parts: context, logger, config, event component, service client
 * and the worker thread that EventComponent checks against. metadata() builds a new AppMetadata
 * from the package name on every call. requireComponent and requireLogger throw
 * IllegalStateException before an uncreated part can be used.
 */
package measurement;

import android.content.Context;

public final class MeasurementCore {

    public Context context;
    public MeasurementLogger logger;
    public ConfigFlags config;
    public EventComponent eventComponent;
    public ServiceClient client;
    public Thread worker;

    public ServiceClient serviceClient() {
        return client;
    }

    public AppMetadata metadata() {
        return new AppMetadata(context.getPackageName());
    }

    public static void requireComponent(EventComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Logger not created");
        }
    }
}
