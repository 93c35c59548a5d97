// Stand-in for the measurement SDK's internal holder of this name: plain, only what this project calls.
package com.google.android.gms.internal.measurement;

public class G1_2 {

    public Object Y;
    public boolean X;
}
