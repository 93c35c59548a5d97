// Stand-in for the measurement SDK's dynamite service: plain, only what this project calls.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementCore;

public class AppMeasurementDynamiteService {

    public MeasurementCore X;
}
