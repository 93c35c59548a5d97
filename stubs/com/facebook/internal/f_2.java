// Stand-in for the SDK's internal class of this name: plain, only what this project calls.
package com.facebook.internal;

import android.content.Context;

public class f_2 {

    public static b_2 b(Context context) {
        return new b_2();
    }
}
