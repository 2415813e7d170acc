// Stand-in for emoji2's helper over a TextView (EmojiTextViewHelper), as the copy builds it: holds the view.
package contentContainer;
public class TextViewHelper {
    public final android.widget.TextView view;

    public TextViewHelper(android.widget.TextView view) {
        this.view = view;
    }
}
