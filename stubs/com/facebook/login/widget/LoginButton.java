// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the login button: signs in a local profile with no network.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
    /** The tooltip display style. */
    public static int K = 0;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The activity the button lives in. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("Unable to get Activity.");
    }

    /** Shows the tooltip text; here only as the content description. */
    public void b(String text) {
        setContentDescription(text);
    }
}
