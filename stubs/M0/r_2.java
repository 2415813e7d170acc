// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a model loader factory.
package M0;
public interface r_2 {
    q_2 t(w_2 factory);
}
