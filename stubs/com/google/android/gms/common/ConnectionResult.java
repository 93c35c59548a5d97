// Stand-in for the services library's connection result: plain, only what this project calls.
package com.google.android.gms.common;

public class ConnectionResult {

    public final int Y;

    public ConnectionResult(int code) {
        this.Y = code;
    }

    @Override
    public String toString() {
        return "ConnectionResult{" + Y + "}";
    }
}
