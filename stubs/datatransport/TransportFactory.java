// Stand-in for datatransport's TransportFactory (com.google.android.datatransport.TransportFactory), as the session
// event sender casts to it; the real interface asks for getTransport overloads the stand-in factory doesn't have.
package datatransport;
public interface TransportFactory {
}
