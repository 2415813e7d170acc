package di;

import javax.inject.Provider;

/**
 * The app's dependency container, built by AndroidApplication.onCreate.
 */
public final class AppContainer {
    /**
     * The API (ApiDescription).
     */
    public Provider apiProvider;
    /**
     * The app's SharedPreferences.
     */
    public Provider preferencesProvider;
    /**
     * The BadgePresenterImpl, with its api set.
     */
    public Provider badgePresenterProvider;
}
