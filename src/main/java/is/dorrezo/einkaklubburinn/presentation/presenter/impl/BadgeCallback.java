/*
 * One Action1 type serves several roles, chosen by kind: kind 0 ignores its value, kind 1 logs a
 * Throwable, and any other kind takes a Retrofit Response and throws when its status code is
 * anything other than 200.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.util.Log;

import rx.functions.Action1;

import retrofit2.Response;

public final class BadgeCallback implements Action1 {
    public final BadgePresenterImpl presenter;
    public final int kind;

    public BadgeCallback(BadgePresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg0) {
        switch (this.kind) {
            case 0: return;
            case 1: Log.e(BadgePresenterImpl.class.toString(), "Error", (Throwable) arg0); return;
            default: {
                Response response = (Response) arg0;
                if (response.code() != 200) {
                    throw null;
                }
                return;
            }
        }
    }
}
