/*
 * Opens the offer company's website when a tap comes in. The URL is first checked with
 * URLUtil.isValidUrl: a failing URL shows a short error toast, and a passing one is recorded as a
 * web screen view and opened with ACTION_VIEW.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import analytics.Analytics;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailPresenterImpl;

public final class OfferWebsiteClickListener implements View.OnClickListener {
    public final OfferDetailActivity activity;

    public OfferWebsiteClickListener(OfferDetailActivity offerDetailActivity) {
        this.activity = offerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        OfferDetailActivity offerDetailActivity = this.activity;
        if (!URLUtil.isValidUrl(((OfferDetailPresenterImpl) offerDetailActivity.presenter).offer.getOfferCompany().getWebsiteUrl())) {
            Toast.makeText(offerDetailActivity.getApplicationContext(), R.string.offer_detail_error_link, Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen view is recorded only for valid URLs, after the toast branch has returned.
        Analytics.sendScreenView(offerDetailActivity.getApplicationContext(), "Web screen");
        Intent intent = new Intent("android.intent.action.VIEW");
        // The URL is read from the presenter's offer again, not kept from the check above, so both
        // reads must return the same value.
        intent.setData(Uri.parse(((OfferDetailPresenterImpl) offerDetailActivity.presenter).offer.getOfferCompany().getWebsiteUrl()));
        offerDetailActivity.startActivity(intent);
    }
}
