package common;

import android.view.View;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.views.DayTextView;

/**
 * Taps on the tab screen: index 0 is the app bar's button and 1 the logo, both reload the current
 * page; 2 to 8 are the weekday toggles from Monday to Sunday, which turn their day on or off (the
 * last chosen day stays on).
 */
public final class TabClickListener implements View.OnClickListener {
    /**
     * The order follows indexes 2 to 8, since index i maps to DAY_CODES[i - 2]; for example, 4
     * maps to wed.
     */
    public static final String[] DAY_CODES = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    public final BaseTabActivity activity;
    public final int index;

    public TabClickListener(BaseTabActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index < 2) {
            activity.refreshPage(activity.viewPager.getCurrentItem(), true);
            return;
        }
        DayTextView day = dayView();
        // The day's current state goes to validateTabCount; when it refuses, nothing changes, and
        // this keeps the last chosen day on.
        if (BaseTabActivity.validateTabCount(activity, day.active)) {
            activity.changeBackground(day);
            activity.trackSelectEvent(DAY_CODES[index - 2], !day.active);
        }
    }

    public DayTextView dayView() {
        // Every index above 7 falls to Sunday.
        switch (index) {
            case 2: return activity.mondayText;
            case 3: return activity.tuesdayText;
            case 4: return activity.wednesdayText;
            case 5: return activity.thursdayText;
            case 6: return activity.fridayText;
            case 7: return activity.saturdayText;
            default: return activity.sundayText;
        }
    }
}
