/*
 * Text view carrying an active flag; setActive only stores it and triggers no redraw or style
 * change.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DayTextView extends AppCompatTextView {

    public boolean active = false;

    public DayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
