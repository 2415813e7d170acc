// Stand-in for datatransport's transport factory (the runtime's TransportFactoryImpl): the transports it makes send
// nothing (no upload here).
package datatransport;

import com.google.android.datatransport.Encoding;

public class TransportFactoryImpl implements TransportFactory {
    /** A transport: sending is dropped. */
    public interface Transport {
        void schedule(Event event, ScheduleCallback callback);
    }

    public Transport getTransport(String name, Encoding encoding, Object transformer) {
        return (event, callback) -> {
        };
    }
}
