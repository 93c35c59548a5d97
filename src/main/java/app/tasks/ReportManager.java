package app.tasks;

import android.content.Context;

import metadata.AttributeStore;
import metadata.EventStore;
import settings.SettingsSource;
import shared.MetadataHolder;

public final class ReportManager {

    public final MetadataHolder metadata = new MetadataHolder();
    public Context context;
    public final OnDemandSubject subject = new OnDemandSubject();
    public final Logs logs = new Logs();
    public SettingsSource settingsProvider;
    // Internal keys, kept apart from the custom attributes.
    public final AttributeStore internalKeys = new AttributeStore();

    public static class Logs {
        public Object delegate = new EventStore();
    }

    public void setInternalKey(String key, String value) {
        internalKeys.setValue(key, value);
    }
}
