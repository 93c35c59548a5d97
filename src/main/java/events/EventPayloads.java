/*
 * Builds the JSON payload of an event from the event type's name, an anonymous id and a boolean
 * flag, under the keys event, anonymous_id and flag.
 */
package events;

import android.content.Context;

import com.facebook.internal.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayloads {

    // The event's payload: its name, the anonymous id and the flag.
    public static JSONObject build(EventType type, b_2 ids, String anonymousId, boolean flag, Context context) throws JSONException {
        JSONObject payload = new JSONObject();
        // name() is the enum constant's own name, for example MOBILE_INSTALL_EVENT.
        payload.put("event", type.name());
        payload.put("anonymous_id", anonymousId);
        payload.put("flag", flag);
        return payload;
    }
}
