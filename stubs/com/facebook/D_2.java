// Stand-in for the SDK's internal request class of this name: plain, it logs the request instead of sending it.
package com.facebook;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class D_2 {

    public static final List<D_2> sent = new ArrayList<>();

    public final String path;
    public final JSONObject body;
    // The error of the answer; null unless set.
    public Object c;

    public D_2(String path, JSONObject body) {
        this.path = path;
        this.body = body;
    }

    // Sends the request and returns the answer, here the request itself.
    public D_2 c() {
        sent.add(this);
        Log.d("D_2", "POST " + path + " " + body);
        return this;
    }
}
