package push;

import retrofit2.Response;

/**
 * Type 0 takes the settings/push response, type 1 its error; both report to the sender.
 */
public final class PushTokenCallback implements rx.functions.Action1 {
    public final PushTokenSender sender;
    public final int callbackType;

    public PushTokenCallback(final PushTokenSender sender, final int callbackType) {
        this.sender = sender;
        this.callbackType = callbackType;
    }

    @Override
    public void call(final Object o) {
        // Any type other than 0 takes the error path, and its argument is cast to Throwable.
        if (callbackType == 0) {
            sender.onTokenSent((Response) o);
        } else {
            sender.onError((Throwable) o);
        }
    }
}
