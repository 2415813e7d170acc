// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the dynamite service.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementApp;

public class AppMeasurementDynamiteService {
    /** The measurement app, once created. */
    public MeasurementApp q;
}
