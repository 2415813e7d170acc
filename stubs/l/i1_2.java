// Stand-in for an AppCompat internal callback the merged copies implement.
package l;
public interface i1_2 {
    void y(k.k_2 menu);

    void w();
}
