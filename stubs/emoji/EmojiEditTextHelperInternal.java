// Stand-in for emoji2's EditText helper internals (EmojiEditTextHelper's HelperInternal19, not public there): holds
// its EditText.
package emoji;
import android.widget.EditText;

public class EmojiEditTextHelperInternal {
    public final EditText editText;

    public EmojiEditTextHelperInternal(EditText editText) {
        this.editText = editText;
    }
}
