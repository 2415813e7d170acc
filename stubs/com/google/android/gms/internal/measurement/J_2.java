// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the install referrer service interface.
package com.google.android.gms.internal.measurement;

public interface J_2  {

}
