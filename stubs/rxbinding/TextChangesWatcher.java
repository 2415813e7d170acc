// Stand-in for RxBinding's text watcher of a text-changes source: each change goes to the subscriber while it is subscribed.
package rxbinding;
import android.text.Editable;
import android.text.TextWatcher;

public class TextChangesWatcher implements TextWatcher {
    public final int kind;
    public final rx.Subscriber subscriber;

    public TextChangesWatcher(int kind, rx.Subscriber subscriber) {
        this.kind = kind;
        this.subscriber = subscriber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
