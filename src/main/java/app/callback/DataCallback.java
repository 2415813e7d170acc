package app.callback;

/**
 * Data callback
 */
public interface DataCallback {

    /**
     * Called with the new data.
     * @param data Current data
     */
    void onDataReady(final CallbackData data);
}
