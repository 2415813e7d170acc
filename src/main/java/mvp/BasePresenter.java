package mvp;

/**
 * A screen's presenter. Its screen pauses and resumes it; the presenters name these steps
 * differently, so each is a no-op unless the presenter has it.
 */
public interface BasePresenter {
    /**
     * resume and onResume are separate defaults, and neither calls the other.
     */
    default void resume() {
    }

    default void stop() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void hideLoading() {
    }

    default void showLoading() {
    }

    /**
     * Trades the expired token (an Authorization header value) for a new one.
     */
    default void refreshToken(String authorization) {
    }
}
