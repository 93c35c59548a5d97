// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * The adapter initializer.
 */
public class em {

    public Object f;
    public ScheduledExecutorService k;
    public Pl l;
    public em o = this, h = this, e = this;
    public Executor i, j;
    public tt p;
    // What b creates; none when unset.
    public Js adapter;

    public void d(String name, int state, String description, boolean ready) {
        Log.d("Ads", "status " + name + " " + state);
    }

    public void d(Throwable error) {
        Log.e("Ads", "initializer error", error);
    }

    public void D(String name) {
        Log.d("Ads", "starting " + name);
    }

    public void q(String reason) {
        Log.d("Ads", "failed " + reason);
    }

    public Js b(JSONObject config, String name) throws Ds {
        if (adapter == null) {
            throw new Ds(name);
        }
        return adapter;
    }
}
