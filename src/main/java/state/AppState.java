package state;

import android.location.Location;

import is.dorrezo.einkaklubburinn.domain.model.Offer;

import java.util.List;

/**
 * The app's process-wide state, shared by its screens and presenters.
 */
public final class AppState {
    /**
     * Created eagerly with the class; the private constructor keeps it the only instance.
     */
    public static final AppState instance = new AppState();

    /**
     * Set while a screen is paused: error dialogs and pending navigation wait until it resumes.
     */
    public boolean paused;
    /**
     * The offer the detail screen shows.
     */
    public Offer selectedOffer;
    /**
     * The length of the last activation's countdown, in milliseconds (the server's timeToUse).
     */
    public long timerDuration;
    /**
     * None of these fields is volatile or synchronized, so writes from other threads need their
     * own ordering.
     */
    public Location lastLocation;
    public boolean isSharedProcess;
    public String loginUrl;
    public String facebookUrl;
    public String registrationUrl;
    public String loginMessage;
    public String smsGuid;
    public String deviceToken;
    public int notificationId;
    /**
     * The colours start at -1, which as an ARGB int is opaque white.
     */
    public int statusBarColor = -1;
    public int appBarColor = -1;
    public int toolbarColor = -1;
    /**
     * The last first page of offers shown, filed by its first offer: old or current offers (the
     * offer lists), single-use or other offers (the search).
     */
    public List oldOffers;
    public List currentOffers;
    public List singleUseOffers;
    public List nonSingleUseOffers;

    private AppState() {
    }
}
