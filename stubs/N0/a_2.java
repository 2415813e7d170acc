// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): a loader over another factory.
package N0;
public class a_2 implements M0.q_2 {
    public final D2.b_2 factory;

    public a_2(D2.b_2 factory) {
        this.factory = factory;
    }
}
