// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Tf {

    public Context a;
    public Ib i, h;
}
