// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class B9 {

    public final String format;
    public final Bundle data;

    public B9(String format, Bundle data) {
        this.format = format;
        this.data = data;
    }
}
