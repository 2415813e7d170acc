// Stand-in for a library result callback the merged copies implement.
package V0;

public interface i_2 {
    void b(Object result);
}
