// Stand-in for an androidx.fragment internal runnable the merged copies call (a).
package androidx.fragment.app;
public class Y {
    public void a() {
    }
}
