package is.dorrezo.einkaklubburinn.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import widget.BaseTextView;

public class DayTextView extends BaseTextView {

    /**
     * Only stored here; this class never reads it.
     */
    public boolean active = false;

    public DayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
