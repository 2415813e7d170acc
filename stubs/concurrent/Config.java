// Stand-in for the configuration a suspended state update keeps across its suspension (a library type that isn't
// served here); app.coroutines.StateContinuation only holds it.
package concurrent;

public class Config {
}
