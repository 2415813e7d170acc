package runnable;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

/**
 * A delayed step of the offer detail screen; kind 18 raises the bottom sheet's peek height once
 * the screen has settled, so the sheet shows it can be pulled up.
 */
public final class OfferDetailRunnable implements Runnable {
    public final int kind;
    public final OfferDetailActivity activity;

    public OfferDetailRunnable(int kind, OfferDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only kind 18 does anything; every other kind returns without touching the activity.
        switch (kind) {
            case 18:
                // A finished screen is left alone.
                if (!activity.isFinishing()) {
                    activity.expand();
                }
                return;
            default:
                return;
        }
    }
}
