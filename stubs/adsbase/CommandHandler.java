// Stand-in for the ad SDK's command handler: plain, only what this project calls.
package adsbase;

import android.util.Log;

public class CommandHandler {

    public void handle(String command) {
        Log.d("Ads", "command " + command);
    }
}
