// Stands in for the Facebook SDK's com.facebook.login.widget.LoginButton (the Facebook SDK and
// Facebook's servers can't be used here): a plain Button whose click signs in a local profile with
// no network and hands the registered callback a result carrying that profile's access token.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

/**
 * The Facebook sign-in button. The local profile's token is made once and kept in this app's
 * private preferences, so every sign-in on this device is the same Facebook user.
 */
public class LoginButton extends Button {
    /** The tooltip display style. */
    public static int K = 0;

    static final String PREFERENCES = "com.facebook.login.widget.LoginButton";
    static final String TOKEN_KEY = "local_access_token";
    static final String USER_KEY = "local_user_id";

    List<String> permissions = Arrays.asList("public_profile");
    FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getText() == null || getText().length() == 0) {
            setText("Continue with Facebook");
        }
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
    }

    public void setReadPermissions(String... permissions) {
        setPermissions(permissions);
    }

    public void setPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    /**
     * The callback gets the result of the next sign-in; the manager is not needed by the
     * stand-in, which never leaves the app for a sign-in.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Signs in the local profile: makes its token the first time, then gives the callback the
     * result.
     */
    void signIn() {
        SharedPreferences preferences = getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN_KEY, null);
        String userId = preferences.getString(USER_KEY, null);
        if (token == null || userId == null) {
            token = "local-" + UUID.randomUUID().toString().replace("-", "");
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            preferences.edit().putString(TOKEN_KEY, token).putString(USER_KEY, userId).apply();
        }
        if (callback != null) {
            callback.onSuccess(new LoginResult(new AccessToken(token, userId), new LinkedHashSet<>(permissions)));
        }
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
        // Throws IllegalStateException here; the SDK's button throws FacebookException.
        throw new IllegalStateException("Unable to get Activity.");
    }

    /** Shows the tooltip text; here only as the content description. */
    public void b(String text) {
        setContentDescription(text);
    }
}
