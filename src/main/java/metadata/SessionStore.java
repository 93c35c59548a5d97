/*
 * Keeps a list and a user id for each session id, and a later write for the same session replaces
 * the earlier one.
 */
package metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a copy of what is persisted, per session.
 */
public final class SessionStore {

    public final Map<String, List<Object>> lists = new HashMap<>();
    public final Map<String, String> userIds = new HashMap<>();

    public synchronized void persistList(String sessionId, List list) {
        // The ArrayList constructor copies the list, so later changes to the caller's list don't
        // reach the stored one.
        lists.put(sessionId, new ArrayList<Object>(list));
    }

    public synchronized void persistUserId(String sessionId, String userId) {
        userIds.put(sessionId, userId);
    }
}
