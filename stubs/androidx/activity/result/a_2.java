// Stand-in for androidx.activity's ActivityResult as the fragment copy reads it: q = result code, r = data.
package androidx.activity.result;
public class a_2 {
    public final int q;
    public final android.content.Intent r;

    public a_2(int resultCode, android.content.Intent data) {
        this.q = resultCode;
        this.r = data;
    }
}
