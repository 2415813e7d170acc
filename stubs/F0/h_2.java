// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): Options.
package F0;
public class h_2 {
}
