// Stand-in for emoji2's EditText helper (holds its EditText).
package Z2;
import android.widget.EditText;

public class a_2 {
    public final EditText editText;

    public a_2(EditText editText) {
        this.editText = editText;
    }
}
