package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Keeps the end of SmsCodeActivity's form (the code field and its button) in sight: whenever the
 * layout changes, as when the keyboard takes part of the screen, the scroll view is scrolled to
 * its bottom.
 */
public final class SmsCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SmsCodeActivity activity;

    public SmsCodeLayoutListener(SmsCodeActivity smsCodeActivity) {
        this.activity = smsCodeActivity;
    }

    @Override
    public final void onGlobalLayout() {
        ScrollView scrollView = this.activity.scrollView;
        // With no child there is nothing to scroll to.
        if (scrollView.getChildCount() == 0) {
            return;
        }
        // Worked example: a 1200 px child in an 800 px scroll view gives 400.
        int bottom = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
        // A bottom of 0 or less means the content fits. The second check stops a scroll on each
        // layout pass once already there.
        if (bottom > 0 && scrollView.getScrollY() != bottom) {
            scrollView.scrollTo(0, bottom);
        }
    }
}
