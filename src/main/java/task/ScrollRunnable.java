package task;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.NewOfferActivity;

import offerlist.OffersFragment;

/**
 * Posted after a first page is shown: scrolls its list back to the top (kind 17 the new offers
 * screen's list, kind 22 an offer list page).
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind but 17 is cast to OffersFragment, so a target of the wrong type makes run throw
        // ClassCastException.
        if (kind == 17) {
            ((NewOfferActivity) target).offersList.scrollToPosition(0);
        } else {
            ((OffersFragment) target).recyclerView.scrollToPosition(0);
        }
    }
}
