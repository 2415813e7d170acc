// Stand-in for play-services-base internals, which need Google Play services: an api connection (its client; handling does nothing here).
package gmsapi;

import apiclient.ApiClient;
public class ApiConnection {
    public ApiClient apiClient;

    public void handleConnection() {
    }
}
