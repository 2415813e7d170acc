// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): a request manager fragment (named in a toString).
package V0;
public class g {
}
