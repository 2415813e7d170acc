package listeners;

/**
 * What every screen's view does with a failed request: shows an error dialog, and for the
 * screens behind the sign-in, refreshes an expired token or signs out.
 */
public interface ErrorListener {
    /**
     * @param title          title string, 0 for the default one
     * @param positiveButton the button's string
     * @param code           0 for a network failure, else the HTTP status
     * @param message        the server's message, null for the default one
     */
    void showError(int title, int positiveButton, int code, String message);

    /**
     * By default an expired token signs the user out. Screens that can refresh the token override
     * this.
     */
    default void onTokenExpired() {
        onLogout();
    }

    /**
     * Empty by default, for screens with no session to end.
     */
    default void onLogout() {
    }

    /**
     * The request succeeded with nothing to show.
     */
    default void showEmpty() {
    }
}
