// Stand-in for datatransport's TransportFactory.
package m1;
public interface f_2 {
}
