package state;

import android.location.Location;

import is.dorrezo.einkaklubburinn.domain.model.Offer;

/**
 * The app's process-wide state, shared by its screens and presenters.
 */
public final class AppState {
    public static final AppState instance = new AppState();

    /**
     * Set while a screen is paused: error dialogs and pending navigation wait until it resumes.
     */
    public boolean paused;
    /**
     * The offer the detail screen shows.
     */
    public Offer selectedOffer;
    public Location lastLocation;
    public boolean isSharedProcess;
    public String loginUrl;
    public String facebookUrl;
    public String registrationUrl;
    public String loginMessage;
    public String smsGuid;
    public String deviceToken;
    public int notificationId;
    public int statusBarColor = -1;
    public int appBarColor = -1;
    public int toolbarColor = -1;

    private AppState() {
    }
}
