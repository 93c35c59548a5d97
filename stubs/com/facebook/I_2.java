// Stand-in for the SDK's internal logging behaviour enum of this name: plain, only what this project calls.
package com.facebook;

public enum I_2 {
    APP_EVENTS
}
