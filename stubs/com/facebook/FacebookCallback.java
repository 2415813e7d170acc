// Stands in for the Facebook SDK's com.facebook.FacebookCallback (the Facebook SDK can't be used
// here).
package com.facebook;

/**
 * Told how a Facebook operation ended.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
