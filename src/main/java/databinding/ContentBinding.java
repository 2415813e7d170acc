/*
 * Holds the tab screen's content views: the pager, the summary row and seven weekday pairs. Each
 * pair is a DayTextView with the FrameLayout container around it. There is no bind step, so the
 * code building it must pass every view. The constructor takes the pairs in a fixed order that is
 * easy to confuse with week order.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import is.dorrezo.einkaklubburinn.presentation.ui.views.DayTextView;

/**
 * The views of the tab screens' content (activity_base_tab): the pager of offer lists and the row of
 * weekday toggles (each day's text in a container that takes the taps) with its summary.
 */
public final class ContentBinding {
    public final RelativeLayout rootView;
    /**
     * The ViewPager that shows the offer list pages.
     */
    public final ViewPager pager;
    /**
     * Each day has two fields, its DayTextView and the FrameLayout around it, and both come from
     * the same constructor pair.
     */
    public final DayTextView fridayText;
    public final FrameLayout fridayContainer;
    public final DayTextView mondayText;
    public final FrameLayout mondayContainer;
    public final DayTextView saturdayText;
    public final FrameLayout saturdayContainer;
    public final DayTextView sundayText;
    public final FrameLayout sundayContainer;
    public final DayTextView thursdayText;
    public final FrameLayout thursdayContainer;
    public final DayTextView tuesdayText;
    public final FrameLayout tuesdayContainer;
    public final DayTextView wednesdayText;
    public final FrameLayout wednesdayContainer;
    public final LinearLayout summaryLayout;

    /**
     * Day pairs come in alphabetical order of the English day names, from Friday to Wednesday, not
     * Monday to Sunday. Arguments passed in week order would put Monday's views into fridayText
     * and fridayContainer.
     */
    public ContentBinding(RelativeLayout rootView, ViewPager pager, DayTextView fridayText, FrameLayout fridayContainer,
            DayTextView mondayText, FrameLayout mondayContainer, DayTextView saturdayText, FrameLayout saturdayContainer,
            DayTextView sundayText, FrameLayout sundayContainer, DayTextView thursdayText, FrameLayout thursdayContainer,
            DayTextView tuesdayText, FrameLayout tuesdayContainer, DayTextView wednesdayText,
            FrameLayout wednesdayContainer, LinearLayout summaryLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.fridayText = fridayText;
        this.fridayContainer = fridayContainer;
        this.mondayText = mondayText;
        this.mondayContainer = mondayContainer;
        this.saturdayText = saturdayText;
        this.saturdayContainer = saturdayContainer;
        this.sundayText = sundayText;
        this.sundayContainer = sundayContainer;
        this.thursdayText = thursdayText;
        this.thursdayContainer = thursdayContainer;
        this.tuesdayText = tuesdayText;
        this.tuesdayContainer = tuesdayContainer;
        this.wednesdayText = wednesdayText;
        this.wednesdayContainer = wednesdayContainer;
        // The summary row, stored last as the final argument.
        this.summaryLayout = summaryLayout;
    }
}
