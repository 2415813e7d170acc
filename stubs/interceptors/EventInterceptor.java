// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a trigger registration callback.
package interceptors;

public class EventInterceptor {
    public Object target;
    public Object payload;

    public void onFailure(Throwable error) {
    }
}
