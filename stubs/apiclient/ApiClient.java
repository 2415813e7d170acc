// Stand-in for play-services-base internals, which need Google Play services: an api client (disconnecting does nothing here).
package apiclient;
public class ApiClient {
    public void disconnect() {
    }

    public void disconnect(String reason) {
    }
}
