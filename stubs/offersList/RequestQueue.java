// Stand-in for a request queue running on a coroutine scope.
package offersList;

import handlers.CallbackHandler;

public class RequestQueue {
    public final String name;
    public final CallbackHandler listener;
    public final RequestPolicy policy;
    public final Object scope;

    public RequestQueue(String name, CallbackHandler listener, RequestPolicy policy, Object scope) {
        this.name = name;
        this.listener = listener;
        this.policy = policy;
        this.scope = scope;
    }
}
