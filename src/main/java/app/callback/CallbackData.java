package app.callback;

/**
 * The data a DataCallback is handed.
 */
public interface CallbackData {
}
