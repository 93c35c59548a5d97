/*
 * Callback that receives an Android Intent to act on.
 */
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
