// Stand-in for play-services-base internals, which need Google Play services: an api connection (its client; handling does nothing here).
package gmsapi;
public class ApiConnection {
    public apiclient.ApiClient apiClient;

    public void handleConnection() {
    }
}
