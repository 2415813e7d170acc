/*
 * Holds the month text view of a month header row, found once by bind so the header can be filled
 * without a fresh search; the constructor stores its arguments unchecked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.LayoutBinding;

import is.dorrezo.einkaklubburinn.R;

/**
 * The views of the list row layout item_month_header.
 */
public final class MonthHeaderBinding implements LayoutBinding {
    public final LinearLayout rootView;
    public final TextView monthText;

    public MonthHeaderBinding(LinearLayout rootView, TextView monthText) {
        this.rootView = rootView;
        this.monthText = monthText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException with the id's resource name when the month text view is absent,
     * and ClassCastException when the top view is not a LinearLayout.
     */
    public static MonthHeaderBinding bind(View rootView) {
        TextView monthText = ViewBindings.findChildViewById(rootView, R.id.month_text);
        if (monthText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.month_text)));
        }
        return new MonthHeaderBinding((LinearLayout) rootView, monthText);
    }
}
