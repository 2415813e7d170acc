// Stand-in for androidx.core's Consumer.
package callbacks;

public interface Callback {
    void accept(Object value);
}
