// Stand-in for datatransport's transport factory: the transports it makes send nothing (no upload here).
package p1;
public class o_2 implements m1.f_2 {
    /** A transport: sending is dropped. */
    public interface Transport {
        void a(m1.a_2 event, p_2 callback);
    }

    public Transport a(String name, m1.c_2 encoding, Object transformer) {
        return (event, callback) -> {
        };
    }
}
