// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): the model cache (size).
package M0;
public class n_2 {
    public final long size;

    public n_2(long size) {
        this.size = size;
    }
}
