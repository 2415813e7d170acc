// Stand-in for RxBinding's main-thread subscription of a text-changes source: unsubscribing removes the watcher from the view.
package rxbinding;
import android.text.TextWatcher;
import android.widget.TextView;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler;

public class TextWatcherSubscription implements rx.Subscription {
    public final TaggedPayloadHandler source;
    public final TextWatcher watcher;
    private volatile boolean unsubscribed;

    public TextWatcherSubscription(TaggedPayloadHandler source, TextWatcher watcher) {
        this.source = source;
        this.watcher = watcher;
    }

    @Override
    public void unsubscribe() {
        // Removes on the calling thread; RxBinding's posts removal to the main thread.
        if (!unsubscribed) {
            unsubscribed = true;
            ((TextView) source.payload).removeTextChangedListener(watcher);
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
