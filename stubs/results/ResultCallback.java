// Stand-in for a library result callback the merged copies implement (CallbackHolder's b).
package results;

public interface ResultCallback {
    void b(Object result);
}
