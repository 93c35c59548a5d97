// Stand-in for the host's end of the message channel: routes a message in process to the handler registered under its channel name.
package messaging;

import com.facebook.d_2;

import java.util.HashMap;
import java.util.Map;

public class Messenger {

    public final Map<String, Handler> handlers = new HashMap<>();

    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    // A new queue token; delivery does not use it.
    public d_2 createTaskQueue() {
        return new d_2();
    }

    // A null handler unregisters the channel.
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    // Delivers on the caller's thread; with no handler the reply is null.
    public void send(String channel, Object message, Reply reply) {
        Handler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
