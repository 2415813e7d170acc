// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): a loader over another factory.
package N0;

import app.callback.CallbackHolder;
public class a_2 implements M0.q_2 {
    public final CallbackHolder factory;

    public a_2(CallbackHolder factory) {
        this.factory = factory;
    }
}
