// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): the multi-model loader factory (builds a loader for a model and data class).
package M0;
public class w_2 {
    public q_2 c(Class model, Class data) {
        return new D_2(null);
    }
}
