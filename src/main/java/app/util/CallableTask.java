/*
 * Bundles several unrelated jobs behind one Callable so each can be handed to an executor. The int
 * type fixed at construction picks the job, and the single target field carries the object that
 * job works on. call() casts target to the class its branch expects, so a type must be paired with
 * a matching target or the cast fails. Branch 1 chains the access-token restore and the profile
 * restore into an optional profile fetch, and then starts event logging, in that order.
 */
package app.util;

import app.appevents.EventsExecutor;
import app.appevents.EventsLogger;
import app.appevents.StartupTask;
import app.callbacks.ProfileFetchCallback;
import app.core.ProfileCache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.facebook.AccessToken;
import app.facebook.AccessTokenManager;
import app.facebook.FacebookSdk;
import app.facebook.GraphRequest;
import app.facebook.HttpMethod;
import app.facebook.Profile;

import app.facebook.ProfileManager;
import app.internal.InternalUtils;
import app.internal.ProfileCallback;
import app.internal.ProfileInfoCache;

import app.measurement.ComponentChecks;
import app.measurement.EventRecord;
import app.measurement.MeasurementService;
import app.measurement.PackageEntry;
import app.measurement.PackageEntryWrapper;
import app.measurement.ServiceHost;
import app.measurement.StateComponent;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type picks the work. 0 flushes a DiskLruCache. 1 restores the cached access
 * token and profile, then starts event logging. 2 wraps a PackageEntry's data. Any other value,
 * such as 3 from the measurement constructor, runs checks and then always throws.
 */
public final class CallableTask implements Callable {
    /**
     * Read only in call(); the no-argument constructor fixes it at 2 and the three-argument one at
     * 3.
     */
    public final int type;
    /**
     * Expected class per type: DiskLruCache for 0, a Context for 1, PackageEntry for 2,
     * MeasurementService for any other value.
     */
    public Object target;

    /**
     * target stays null here, so it must be given a PackageEntry before call() runs.
     */
    public CallableTask() {
        this.type = 2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                DiskLruCache cache = (DiskLruCache) this.target;
                // The pending check, flush, stop and retries reset all run under the cache's
                // own monitor.
                synchronized (cache) {
                    cache = (DiskLruCache) this.target;
                    // Nothing happens when pending is null. retries is reset only when the
                    // cache was still active after the flush.
                    if (cache.pending != null) {
                        cache.flush();
                        if(((DiskLruCache) this.target).isActive()){
                            ((DiskLruCache) this.target).stop();
                            ((DiskLruCache) this.target).retries = 0;
                        }
                    }
                }
                return null;
            case 1:
                AccessTokenManager logger = AccessTokenManager.getInstance();
                // The manager's handler payload is used as the SharedPreferences that hold the
                // cached token.
                SharedPreferences preferences = (SharedPreferences) ((TaggedPayloadHandler) logger.handler).payload;
                AccessToken token = null;
                // A missing key, or JSON that fails to parse, leaves token null, and then the
                // current token is not replaced.
                if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    String tokenJson = preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
                    if (tokenJson != null) {
                        try {
                            token = AccessToken.fromJSON(new JSONObject(tokenJson));
                        } catch (JSONException ignored) {
                        }
                    }
                } else {
                    // Value is read but not used
                    HashSet enabledFlags = FacebookSdk.enabledFlags;
                }

                if (token != null) {
                    logger.setCurrentAccessToken(token, false);
                }


                ProfileManager container = ProfileManager.getInstance();
                Profile profile = null;
                // The profile restore follows the token pattern: a null or unparsable cached
                // string leaves the current profile unchanged.
                String profileJson = ((ProfileCache) container.profileCache).preferences.getString("com.facebook.ProfileManager.CachedProfile", null);
                if (profileJson != null) {
                    try {
                        JSONObject profileObject = new JSONObject(profileJson);
                        profile = new Profile(profileObject);
                    } catch (JSONException ignored) {

                    }
                }

                if (profile != null) {
                    container.setCurrentProfile(profile, false);
                }

                Date date = AccessToken.lastRefresh;
                // A profile is fetched only when a token is now current but no profile is, for
                // example when a token was restored above but no cached profile was found.
                if(AccessTokenManager.getInstance().currentAccessToken != null){
                    if(ProfileManager.getInstance().currentProfile == null){
                        AccessToken d = (AccessToken) AccessTokenManager.getInstance().currentAccessToken;

                        if (d == null) {
                            ProfileManager.getInstance().setCurrentProfile(null, true);
                        } else {
                            ProfileFetchCallback dispatcher = new ProfileFetchCallback(14);
                            String[] keyList = InternalUtils.keyList;
                            ConcurrentHashMap cachedProfile = ProfileInfoCache.cache;
                            // Profile JSON already fetched for this token string goes straight to
                            // the dispatcher, which skips the network request.
                            JSONObject cachedObject = (JSONObject) cachedProfile.get(d.tokenString); //Usuario cacheado anteriormente
                            if (cachedObject != null) {
                                dispatcher.handle(cachedObject);
                            } else {
                                ProfileCallback profileCallback = new ProfileCallback(dispatcher, d.tokenString, 0);
                                Bundle bundle = new Bundle();
                                // Asks the Graph "me" endpoint for these six profile fields,
                                // authenticated with the current token string.
                                bundle.putString("fields", "id,name,first_name,middle_name,last_name,link");
                                String tokenString = d.tokenString;
                                bundle.putString("access_token", tokenString);
                                GraphRequest request = new GraphRequest(null, "me", bundle, HttpMethod.GET, null);
                                FacebookSdk.checkInitialized();
                                FacebookSdk.checkInitialized();
                                // The callback must be attached before execute() so the response
                                // reaches ProfileCallback, which reports to the same dispatcher as
                                // the cached path.
                                request.callback = profileCallback;
                                request.execute();
                            }
                        }
                    }
                }

                // Event logging starts after both restores, using the application context taken
                // from target.
                Context ctx = ((Context)this.target).getApplicationContext();
                new EventsLogger(ctx, null);
                StartupTask startupTask = new StartupTask();
                // StartupTask runs on the shared EventsExecutor rather than on the calling thread.
                EventsExecutor.executor.execute(startupTask);
                return null;
            case 2:
                // Wraps the entry's data field in a new PackageEntryWrapper; nothing else in the
                // entry is read.
                return new PackageEntryWrapper(((PackageEntry) this.target).data);
            default:
                // Any type other than 0, 1 or 2 lands here, including the 3 set by the measurement
                // constructor.
                final MeasurementService service = (MeasurementService) this.target;
                // The start, initialization and worker-thread checks run first, so one of them can
                // throw before the final IllegalStateException.
                service.manager.ensureStarted();
                StateComponent state = service.manager.state;
                ComponentChecks.requireInitialized(state);
                state.checkOnWorkerThread();
                ((ServiceHost) state.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    /**
     * The caller picks both values; see target for the class each type needs.
     */
    public CallableTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Keeps only the service; record and name are not stored, and call() takes the default branch.
     */
    public CallableTask(MeasurementService service, EventRecord record, String name) {
        this.type = 3;
        this.target = service;
    }
}
