// Stand-in for Gson's JsonIOException.
package P3;
public class m_2 extends RuntimeException {
    public m_2(String message) {
        super(message);
    }
}
