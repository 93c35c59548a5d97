/*
 * Collects crash reports together with the key and session state they depend on. setInternalKey
 * feeds the key store, and handleException snapshots that store into each Report it appends.
 * closeSessions prunes the open session ids. Both synchronized methods lock the manager, so a
 * report and a session change never interleave.
 */
package app.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    public final Set<String> openSessions = new HashSet<>();
    public final List<Report> reports = new ArrayList<>();

    public static class Logs {
        public Object delegate = new EventStore();
    }

    public record Report(Thread thread, Throwable throwable, boolean onDemand, Map<String, String> internalKeys) {
    }

    public void setInternalKey(String key, String value) {
        internalKeys.setValue(key, value);
    }

    // Closes every open session but the given one, or all of them when closeAll is set.
    public synchronized void closeSessions(String sessionId, Boolean closeAll) {
        // Example: with {a, b, c} open, closeSessions("b", false) leaves {b}, and passing true
        // leaves nothing. An id that isn't open closes every session. closeAll is unboxed for each
        // element, so it must not be null while any session is open.
        openSessions.removeIf(id -> closeAll || !id.equals(sessionId));
    }

    public synchronized void handleException(SettingsSource settings, Thread thread, Throwable throwable, boolean onDemand) {
        Map<String, String> keys;
        synchronized (internalKeys) {
            // The values are copied under the store's monitor. The report therefore keeps the keys
            // as they are now, unaffected by later setInternalKey calls.
            keys = new HashMap<>(internalKeys.values);
        }
        reports.add(new Report(thread, throwable, onDemand, keys));
    }
}
