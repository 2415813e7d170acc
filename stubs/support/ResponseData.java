// Stand-in for the partial response a suspended load keeps across its suspension (a library type that isn't
// served here); app.coroutines.ResponseContinuation only holds it.
package support;

public class ResponseData {
}
