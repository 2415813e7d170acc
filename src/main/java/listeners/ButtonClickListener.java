/*
 * A click listener that starts SearchActivity on top of the BaseTabActivity it holds, whichever
 * view it is attached to.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.SearchActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

/**
 * The tab screen's floating button (kind 4): opens the search screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseTabActivity activity;

    public ButtonClickListener(int kind, BaseTabActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent names the class directly and is started through the activity itself, so the
        // search screen opens in that activity's task.
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }
}
