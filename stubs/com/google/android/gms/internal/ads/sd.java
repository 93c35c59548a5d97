// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class sd {

    public static ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();
}
