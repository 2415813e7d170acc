// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a model loader.
package M0;
public interface q_2 {
}
