// Stand-in for Firebase Messaging's instance as its AutoInit reads it (field a = the FirebaseApp); the real com.google.firebase.messaging.FirebaseMessaging keeps that field private.
package app.firebase;

public class FirebaseMessaging {
    /** The app this messaging instance belongs to. */
    public final CoreApp a;

    public FirebaseMessaging(CoreApp a) {
        this.a = a;
    }
}
