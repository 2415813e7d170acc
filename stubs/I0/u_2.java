// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): an engine part.
package I0;
public class u_2 {
}
