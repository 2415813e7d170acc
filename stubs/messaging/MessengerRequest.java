// Stand-in for cloud-messaging's request.
package messaging;

import failures.ApiException;

public class MessengerRequest {
    public final int requestId;

    public MessengerRequest(int requestId) {
        this.requestId = requestId;
    }

    /**
     * The error is dropped in this stub, so nothing waiting on the request learns of the failure,
     * unlike the library's request, which fails its pending task with the error.
     */
    public void reject(ApiException error) {
    }
}
