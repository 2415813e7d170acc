// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): an executor part of the engine.
package L0;
public class b_2 {
}
