// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;
import android.view.View;

public class gu {

    public void b(View view) {
        Log.d("Ads", "view " + view);
    }
}
