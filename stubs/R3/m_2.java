// Stand-in for Gson's object constructor interface (construct).
package R3;
public interface m_2 {
    Object v();
}
