// Stand-in for Firebase components' Provider.
package A3;
public interface b_2<T> {
    T get();
}
