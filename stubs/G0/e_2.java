// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a data fetcher.
package G0;
public interface e_2 {
}
