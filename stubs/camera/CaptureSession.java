// Stand-in for the camera device's capture session: plain, only what this project calls; it opens no camera.
package camera;

import android.util.Log;

import core.SessionConfig;

public class CaptureSession {

    public SessionConfig activeConfig;
    public int reopenCount;

    public void reopen() {
        reopenCount++;
        Log.d("CaptureSession", "reopen " + activeConfig);
    }
}
