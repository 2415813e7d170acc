package errors;

import android.util.Log;

import com.google.gson.Gson;

import contract.SmsCodeView;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.response.ErrorResponse;

import java.util.List;

import listeners.ErrorListener;

import okhttp3.ResponseBody;

/**
 * Checks the API's answers for the presenters and tells their views what went wrong.
 */
public abstract class ErrorHandler {
    public static final String TAG = ErrorHandler.class.toString();

    /**
     * Set while an expired token is being refreshed: a second 401 then signs the user out.
     */
    static boolean refreshing;

    /**
     * A 2xx answer is successful; a 401 refreshes the token once, then signs out; any other
     * status shows the server's message (a refused SMS code under its own title).
     */
    public static boolean isSuccessful(int code, ResponseBody errorBody, ErrorListener view) {
        if (code >= 200 && code < 300) {
            // A success clears the flag, so the next 401 is again answered with a token refresh.
            refreshing = false;
            return true;
        }
        if (code == 401) {
            // The flag is static and shared by every caller, so a 401 arriving while any refresh
            // is pending signs the user out.
            if (refreshing) {
                refreshing = false;
                view.onLogout();
            } else {
                refreshing = true;
                view.onTokenExpired();
            }
            return false;
        }
        // Title 0 means no particular title. Only a 400 sent to an SmsCodeView gets
        // invalid_code_title.
        int title = code == 400 && view instanceof SmsCodeView ? R.string.invalid_code_title : 0;
        view.showError(title, android.R.string.ok, code, readMessage(errorBody));
        return false;
    }

    /**
     * An empty list is shown by the view as empty; true when there is something to show.
     */
    public static boolean hasItems(List items, ErrorListener view) {
        // A null list counts as empty.
        if (items == null || items.isEmpty()) {
            view.showEmpty();
            return false;
        }
        return true;
    }

    /**
     * A request that never got an answer (no network, server down, unreadable answer).
     */
    public static void handleError(Throwable error, ErrorListener view) {
        Log.e(TAG, "Request failed", error);
        // Title 0, status 0 and a null message, as no answer arrived to take them from.
        view.showError(0, android.R.string.ok, 0, null);
    }

    /**
     * Reads the message from a JSON error body. Returns null when the body is absent, empty, not
     * JSON, or has no message.
     */
    static String readMessage(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            ErrorResponse response = new Gson().fromJson(errorBody.charStream(), ErrorResponse.class);
            return response == null ? null : response.getMessage();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
