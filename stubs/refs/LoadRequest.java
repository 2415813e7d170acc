// Stand-in for the pending request a suspended load keeps across its suspension (a library type that isn't
// served here); app.coroutines.LoadContinuation and ResponseContinuation only hold it.
package refs;

public class LoadRequest {
}
