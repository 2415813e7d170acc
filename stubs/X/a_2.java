// Stand-in for DataStore's CorruptionException.
package X;
public class a_2 extends java.io.IOException {
    public a_2(String message) {
        super(message);
    }
}
