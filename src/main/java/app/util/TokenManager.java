/*
 * A holder class whose four fields change meaning with the constructor used. Each group of methods
 * casts the fields to the types its matching constructor stored, so it works only on an instance
 * built that way. The roles are an engine's map of resource references with a reference queue, a
 * DiskLruCache editor for one journal entry, a lazily read string preference, the messaging
 * auto-init setting, an access-token-change registration for a login button, and a bounded map for
 * a metadata store. Calling a method on an instance built for another role fails at its casts or
 * on an unset field.
 */
package app.util;

import app.core.TokenChangeReceiver;

import app.engine.Engine;
import app.engine.EngineResource;
import app.engine.Resource;
import app.engine.ResourceListener;
import app.engine.ResourceReference;

import app.checks.Preconditions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.bus.SubscriptionBus;

import app.broadcast.LocalBroadcasts;
import app.collections.BoundedMap;
import app.firebase.CoreApp;
import app.handlers.EventHandler;
import app.keys.CacheKey;
import app.metadata.MetadataStore;
import app.net.CoreUtils;
import app.pubsub.Subscriber;
import app.threads.WorkerThreadFactory;
import app.ui.DispatchTask;

import com.facebook.login.widget.LoginButton;
import app.firebase.FirebaseMessaging;

import app.facebook.FacebookSdk;

import app.measurement.MeasurementPrefs;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TokenManager {
    public final Object cache;
    public boolean loaded;
    public Object owner;
    public Object cachedValue;

    /**
     * ResourceReference objects are registered with the reference queue in cachedValue;
     * DispatchTask(8, this) is started once on its own single worker thread.
     */
    public TokenManager() {
        Executor executor = Executors.newSingleThreadExecutor(
                new WorkerThreadFactory(1));
        this.cache = new HashMap();
        this.cachedValue = new ReferenceQueue<>();
        this.loaded = false;
        executor.execute(new DispatchTask(8, this));
    }

    /**
     * owner must be the DiskLruCache from the journal constructor; false is passed as
     * completeEdit's flag.
     */
    public void commitEdit() throws IOException {
        DiskLruCache.completeEdit((DiskLruCache) this.owner, this, false);
    }

    /**
     * The key goes through Preconditions.checkNotEmpty before it becomes the preference name used
     * by getToken and setToken.
     */
    public TokenManager(MeasurementPrefs prefs, String key) {
        this.owner = prefs;
        Preconditions.checkNotEmpty(key);
        this.cache = key;
    }

    public synchronized void putEntry(CacheKey key, EngineResource resource) {
        ResourceReference reference = new ResourceReference(key, resource, (ReferenceQueue)this.cachedValue, this.loaded);
        // Replacing a key clears the old reference and drops its resource, so a later clear of
        // that reference finds resource null and releases nothing.
        ResourceReference previous = ((HashMap<CacheKey, ResourceReference>) this.cache).put(key, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public void notifyCleared(final ResourceReference reference) {
        Resource resource;
        synchronized (this) {
            ((HashMap<CacheKey, ResourceReference>) this.cache).remove(reference.key);
            // Returns without a callback when the reference was not cacheable or its resource is
            // already gone; the map removal happens either way.
            if (!reference.cacheable || (resource = reference.resource) == null) {
                return;
            }
        }
        // Built and reported to the owning Engine only after the monitor is released, so
        // onResourceReleased runs outside this lock.
        final EngineResource engineResource = new EngineResource(resource, true, false, reference.key, (ResourceListener) this.owner);
        ((Engine) (ResourceListener) this.owner).onResourceReleased(reference.key, engineResource);
    }

    public TokenManager(DiskLruCache journal, JournalEntry journalEntry) {
        this.owner = journal;
        this.cache = journalEntry;
        // A new entry (not yet readable) gets one written flag per value, all false; a readable
        // entry gets null and needs none.
        this.cachedValue = journalEntry.readable ? null : new boolean[journal.valueCount];
    }

    public File getFile() {
        synchronized ((DiskLruCache) this.owner) {
            JournalEntry entry = (JournalEntry)this.cache;
            // Only the entry's current editor may get a file; any other editor throws.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // On a new entry this marks value 0 as written.
            if (!entry.readable) {
                ((boolean[])this.cachedValue)[0] = true;
            }
            // Always value 0's temporary file, key.0.tmp, never the clean one.
            File file = entry.dirtyFiles[0];
            if (!((DiskLruCache) this.owner).directory.exists()) {
                ((DiskLruCache) this.owner).directory.mkdirs();
            }
            return file;
        }
    }

    public synchronized void ensureInitialized() {
        if (this.loaded) {
            return;
        }
        // Read at most once per instance: a null result means neither the preference nor the
        // manifest sets auto-init, and only then is EventHandler(3) subscribed on the bus's
        // executor.
        this.cachedValue = this.readAutoInitMetadata();
        if (this.cachedValue == null) {
            final EventHandler handler = new EventHandler(3);
            final SubscriptionBus bus = (SubscriptionBus) ((Subscriber)this.cache);
            bus.subscribe(bus.executor, handler);
        }
        this.loaded = true;
    }

    public synchronized boolean isAutoInitEnabled() {
        this.ensureInitialized();
        // A stored or manifest value wins; for example, auto_init false in preferences returns
        // false even when the app default is enabled.
        final Boolean b = (Boolean) this.cachedValue;
        if (b != null) {
            return b;
        }
        return ((FirebaseMessaging) this.owner).a.isDefaultEnabled();
    }

    public Boolean readAutoInitMetadata() {
        final CoreApp app = ((FirebaseMessaging) owner).a;
        app.ensureValid();
        final Context context = app.context;
        // The preference is checked first: when it holds auto_init, the manifest is not consulted.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    final BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
            // null when neither the preference nor the meta-data key exists, or when the package
            // name is not found.
            return null;
        } catch (final PackageManager.NameNotFoundException ex) {
            return null;
        }
    }

    public String getToken() {
        // The first call reads the preference and caches it, even when it is null; later calls
        // return the cached value without reading it again.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = ((MeasurementPrefs) this.owner).getPreferences().getString((String) this.cache, (String) null);
        }
        return (String) this.cachedValue;
    }

    public void setToken(String string) {
        final SharedPreferences.Editor edit = ((MeasurementPrefs) owner).getPreferences().edit();
        edit.putString((String) cache, string);
        // apply() writes in the background, so the cached value is updated here at once.
        edit.apply();
        cachedValue = string;
    }

    public TokenManager (LoginButton button) {
        this.owner = button;
        this.loaded = false;
        CoreUtils.checkSdkInitialized();
        // The receiver is built around this manager and registered for the
        // current-access-token-changed broadcast; loaded records that the registration is done.
        this.cache = new TokenChangeReceiver(2, this);
        CoreUtils.checkSdkInitialized();
        this.cachedValue = LocalBroadcasts.getInstance(FacebookSdk.applicationContext);
        if (!this.loaded) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
            LocalBroadcasts broadcasts = (LocalBroadcasts) cachedValue;
            BroadcastReceiver broadcastReceiver = (BroadcastReceiver) cache;
            broadcasts.registerReceiver(broadcastReceiver, intentFilter);
            this.loaded = true;
        }
    }

    public TokenManager(FirebaseMessaging firebaseMessaging, Subscriber subscriber) {
        this.owner = firebaseMessaging;
        this.cache = subscriber;
    }

    public TokenManager(MetadataStore store, boolean large) {
        this.owner = store;
        this.cachedValue = new AtomicReference(null);
        this.loaded = large;
        // large picks the map bound, 8192 when true and 1024 otherwise, and is also kept in
        // loaded; the map starts unmarked and cachedValue starts as an empty AtomicReference.
        BoundedMap map = new BoundedMap(large ? 8192 : 1024);
        this.cache = new AtomicMarkableReference((Object)map, false);
    }

}
