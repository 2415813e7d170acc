/*
 * Unsubscribes a subscription only when it is non-null and still subscribed; otherwise the call
 * does nothing.
 */
package app.ui;

import rx.Subscription;

public abstract class SubscriptionUtil {

    private static final String TAG = SubscriptionUtil.class.toString();

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
