// Stand-in for androidx.activity's ActivityResult as the fragment copy reads it: the result code and data as fields.
package results;
public class ActivityResult {
    public final int resultCode;
    public final android.content.Intent data;

    public ActivityResult(int resultCode, android.content.Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
