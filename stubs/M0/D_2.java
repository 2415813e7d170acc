// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): the uri loader over a fetcher factory.
package M0;
public class D_2 implements q_2 {
    public final Object factory;

    public D_2(Object factory) {
        this.factory = factory;
    }
}
