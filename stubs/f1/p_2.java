// Stand-in for the Facebook SDK's per-key app events state (events, in-flight events, identifiers, anonymous id); no events are sent here.
package f1;
import java.util.List;

public class p_2 {
    public List a;
    public List b;
    public h1.f_2 d;
    public String e;

    /** The number of events held. */
    public synchronized int b() {
        return a == null ? 0 : a.size();
    }
}
