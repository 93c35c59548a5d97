/*
 * Groups the stores for one session's metadata: attributes, a persisted copy, the session id, the
 * workers and a user id with a pending-write mark.
 */
package shared;

import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.AttributeStore;
import metadata.SessionStore;
import workers.Workers;

public final class MetadataHolder {

    public final AttributeStore metadataStore = new AttributeStore();
    // The user id, marked while it still has to be persisted.
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public Workers workers;
    public final SessionStore fileStore = new SessionStore();
    public String sessionId;
}
