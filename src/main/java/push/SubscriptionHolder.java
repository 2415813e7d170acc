package push;

import rx.Subscription;

/**
 * Holds the push service's running request, so the service can end it when it is destroyed.
 */
public class SubscriptionHolder {
    /**
     * Not final, so it can be replaced after construction.
     */
    public Subscription subscription;

    public SubscriptionHolder(final Subscription subscription) {
        this.subscription = subscription;
    }
}
