// Stand-in for emoji2's helper over a TextView (EmojiTextViewHelper), as the copy builds it: holds the view.
package emoji;
public class EmojiTextViewHelper {
    public final android.widget.TextView view;

    public EmojiTextViewHelper(android.widget.TextView view) {
        this.view = view;
    }
}
