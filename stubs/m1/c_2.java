// Stand-in for datatransport's Encoding (name).
package m1;
public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
