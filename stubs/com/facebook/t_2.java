// Stand-in for the SDK's internal class of this name: plain, only what this project calls.
package com.facebook;

import android.content.Context;

public class t_2 {

    public static final t_2 a = new t_2();
    // What f answers; false unless the caller sets it.
    public static boolean flag;

    public static boolean f(Context context) {
        return flag;
    }
}
