/*
 * Handles the terms request result for TermsPresenterImpl. Kind 0 takes the response and, when
 * ErrorHandler accepts it, renders the returned HTML into TermsActivity's text view; any other
 * kind passes the error to ErrorHandler and logs it.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.text.Html;
import android.util.Log;

import rx.functions.Action1;

import contract.TermsView;

import errors.ErrorHandler;

import okhttp3.ResponseBody;

import is.dorrezo.einkaklubburinn.domain.response.TermsResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.TermsActivity;

import retrofit2.Response;

public final class TermsCallback implements Action1 {
    public final TermsPresenterImpl presenter;
    public final int kind;

    public TermsCallback(TermsPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg0) {
        switch (this.kind) {
            case 0: {
                Response response = (Response) arg0;
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                TermsView view = this.presenter.view;
                if (ErrorHandler.isSuccessful(code, errorBody, view)) {
                    // The body is parsed as HTML, so its tags appear as formatting rather than as
                    // literal text.
                    String terms = ((TermsResponse) response.body()).getBody();
                    ((TermsActivity) view).termsText.setText(Html.fromHtml(terms));
                }
                return;
            }
            default: {
                Throwable error = (Throwable) arg0;
                ErrorHandler.handleError(error, this.presenter.view);
                // The error reaches the view through ErrorHandler and is also logged under the
                // presenter's class name.
                Log.e(TermsPresenterImpl.class.toString(), "Error", error);
                return;
            }
        }
    }
}
