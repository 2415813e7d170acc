/*
 * Packs many unrelated small callbacks, factories and wrappers into one class. Each constructor
 * stores a kind code in q and a target object in r, and each method casts r to the type it needs
 * and forwards to it, so a method only works on an instance whose r has that type; otherwise the
 * cast throws ClassCastException. Some methods send Binder transactions to a map delegate, some
 * take a client's shared Lock, and some guard a HashMap of session state with this instance's
 * monitor. u picks how to create objects of a requested type, and t and toString are the methods
 * that branch on q.
 */
package app.callback;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;

import apiinternal.ClientEventState;
import apiinternal.CompoundClient;
import apiinternal.ConnectionCallbacks;
import apiinternal.ConnectionFailedListener;
import apiinternal.ListenerHolder;
import apiinternal.LocationClient;

import app.engine.EngineJob;
import app.engine.EngineJobFactory;
import app.engine.EngineJobListener;
import app.engine.ResourceListener;
import app.facebook.FacebookSdk;

import appbar.ActionBarDelegate;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.gson.reflect.TypeToken;

import compat.ContentInfoBuilderApi31;
import compat.ContentInfoBuilderCompatImpl;
import compat.ContentInfoCompat;
import compat.InputContentInfoCompatApi25Impl;
import compat.InputContentInfoCompatBaseImpl;

import coroutines.Flow;

import datastore.CorruptionException;
import datastore.CorruptionHandler;
import datastore.DataStore;
import datastore.UpdateTransform;

import emoji.EmojiEditTextHelperInternal;

import encoding.FileEncoder;

import fetch.AssetPathFetcher;
import fetch.DataFetcher;
import fetch.LocalUriFetcher;

import fragments.FragmentManagerState;
import fragments.LaunchedFragmentInfo;

import gson.CollectionOrSortedMapConstructor;
import gson.ConcurrentNavigableOrOtherMapConstructor;
import gson.DefaultConstructorOrContentInfo;
import gson.InstanceCreators;
import gson.ObjectInputStreamAllocator;
import gson.ObjectStreamClassAllocator;
import gson.QueueOrConcurrentMapConstructor;
import gson.SetConstructor;
import gson.SortedSetConstructor;
import gson.StringKeyMapConstructor;
import gson.SunUnsafeAllocator;
import gson.UnsafeConstructorOrTintTypedArray;
import gson.UnsupportedAllocator;

import holders.ValueHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.locks.Lock;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler;

import loader.AssetFetcherFactory;
import loader.AssetOrResourceLoader;
import loader.HttpGlideUrlLoader;
import loader.LoaderFactory;
import loader.LocalUriFetcherFactory;
import loader.LocalUriLoader;
import loader.ModelLoader;
import loader.MultiModelLoaderFactory;

import manager.ManagerFragment;

import mapsapi.DelegateProxy;
import mapsapi.GoogleMapDelegate;

import mapscallbacks.ListenerStub;

import menus.MenuBuilderCallback;

import parcels.ParcelWriter;

import pools.BufferPool;

import reflection.ObjectConstructor;

import results.ResultCallback;

import sdk.SdkInitializer;

import shared.AttributionIds;

import tasks.CompletionListener;
import tasks.Task;

/**
 * Shared holder for several small callbacks and factories; {@link #q} selects the behaviour
 * and {@link #r} keeps the object that behaviour works on.
 */
public final class CallbackHolder implements ClientEventState, ConnectionCallbacks, FactoryPools.Factory, ContentInfoBuilderCompatImpl, LoaderFactory, AssetFetcherFactory, FileEncoder, LocalUriFetcherFactory, ResultCallback, ConnectionFailedListener, CorruptionHandler, DataStore, androidx.activity.result.ActivityResultCallback, MenuBuilderCallback, CompletionListener {

    /**
     * Kind code, fixed at construction; t switches on it (8, 10, 12, or any other value) and
     * toString switches on it (15, 16, or any other value).
     */
    public final int q;
    /**
     * Target that every method casts and delegates to; the (int, boolean) constructor leaves it
     * null, and every other constructor sets it.
     */
    public Object r;

    /**
     * Returns the HashMap's live key view, so later puts and removes show through it; the monitor
     * is held only while the view is fetched, not while a caller iterates it.
     */
    public synchronized Set A() {
        return ((HashMap) this.r).keySet();
    }

    /**
     * Sends one-way transaction 32 to the delegate with a single binder argument: the listener
     * wrapped in a ListenerStub, or null. A RemoteException comes back as the unchecked
     * RuntimeRemoteException.
     */
    public void B(GoogleMap.OnInfoWindowClickListener listener) {
        DelegateProxy remote = (GoogleMapDelegate) this.r;
        try {
            // A null listener still sends the transaction, with a null binder where the wrapper
            // would go.
            if (listener == null) {
                Parcel parcel = remote.obtainData();
                ParcelWriter.writeBinder(parcel, null);
                remote.transactNoReply(32, parcel);
                return;
            }
            ListenerStub wrapper = new ListenerStub(listener);
            Parcel parcel = remote.obtainData();
            ParcelWriter.writeBinder(parcel, wrapper);
            remote.transactNoReply(32, parcel);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Builds a new AssetPathFetcher on every call; nothing is cached here.
     */
    @Override
    public DataFetcher C(AssetManager assetManager, String path) {
        return new AssetPathFetcher(assetManager, path, 1);
    }

    /**
     * Same pattern as B, with transaction 30 and a marker-click listener.
     */
    public void D(GoogleMap.OnMarkerClickListener listener) {
        DelegateProxy remote = (GoogleMapDelegate) this.r;
        try {
            if (listener == null) {
                Parcel parcel = remote.obtainData();
                ParcelWriter.writeBinder(parcel, null);
                remote.transactNoReply(30, parcel);
                return;
            }
            ListenerStub wrapper = new ListenerStub(listener);
            Parcel parcel = remote.obtainData();
            ParcelWriter.writeBinder(parcel, wrapper);
            remote.transactNoReply(30, parcel);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Hands out r as a ListenerHolder under the same monitor as A, v, x and z.
     */
    public synchronized ListenerHolder E() {
        return (ListenerHolder) this.r;
    }

    /**
     * Connection state is read directly from the LocationClient in r on every call.
     */
    @Override
    public boolean a() {
        return ((LocationClient) this.r).isConnected();
    }

    /**
     * The result argument is never read; the only effect this call can have is the exception when
     * the wrapped value is null.
     */
    @Override
    public void b(Object result) {
        // Null check on the wrapped object's field.
        ((ValueHolder) this.r).value.getClass();
    }

    /**
     * Builds a fresh platform ContentInfo from the builder's current state on each call, so flags,
     * extras or a link URI set later only appear in later results.
     */
    @Override
    public ContentInfoCompat c() {
        return new ContentInfoCompat(new DefaultConstructorOrContentInfo(((ContentInfo.Builder) this.r).build()));
    }

    /**
     * Pool factory hook: each call builds a new EngineJob from the four executors, two listeners
     * and pool held in the EngineJobFactory in r.
     */
    @Override
    public Object create() {
        EngineJobFactory parts = (EngineJobFactory) this.r;
        return new EngineJob((GlideExecutor) parts.diskCacheExecutor, (GlideExecutor) parts.sourceExecutor, (GlideExecutor) parts.sourceUnlimitedExecutor, (GlideExecutor) parts.animationExecutor, (EngineJobListener) parts.engineJobListener, (ResourceListener) parts.resourceListener, (UnsafeConstructorOrTintTypedArray) parts.pool);
    }

    /**
     * The bundle is ignored; success is recorded under the client's lock so it does not interleave
     * with n or r.
     */
    @Override
    public void d(Bundle bundle) {
        CompoundClient client = (CompoundClient) this.r;
        Lock lock = client.A;
        lock.lock();
        try {
            // Runs the same locked update as r, with the state fixed to ConnectionResult.RESULT_SUCCESS.
            client.y = ConnectionResult.RESULT_SUCCESS;
            CompoundClient.k(client);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Bridges a finished Task to a coroutine continuation, resuming it exactly once per call.
     */
    @Override
    public void e(Task task) {
        // A failed task resumes the continuation with the exception. Otherwise task.canceled selects
        // i(null) instead of resuming with the task's result.
        Exception exception = task.getException();
        if (exception == null) {
            // Cancellation is checked only when no exception is present, so a task with both an
            // exception and canceled set resumes with the failure.
            if (task.canceled) {
                ((CancellableContinuation) this.r).cancel(null);
            } else {
                ((CancellableContinuation) this.r).resumeWith(task.result);
            }
        } else {
            ((CancellableContinuation) this.r).resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }

    /**
     * Wraps action in an UpdateTransform with a null second argument and returns whatever the
     * wrapped store returns for the same continuation.
     */
    @Override
    public Object f(Function2 action, Continuation completion) {
        return ((DataStore) this.r).f(new UpdateTransform(action, null), completion);
    }

    /**
     * Needs r from the ClipData constructor, which holds a platform ContentInfo.Builder.
     */
    @Override
    public void h(Bundle bundle) {
        ContentInfoBuilderApi31.setExtras((ContentInfo.Builder) this.r, bundle);
    }

    @Override
    public void i(Uri uri) {
        ContentInfoBuilderApi31.setLinkUri((ContentInfo.Builder) this.r, uri);
    }

    /**
     * Returns whatever the wrapped function returns for the corruption exception.
     */
    @Override
    public Object j(CorruptionException value) {
        return ((Function1) this.r).invoke(value);
    }

    /**
     * Always returns false for every menu item.
     */
    @Override
    public boolean k(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Matches each activity result to the oldest pending launch, in first-in first-out order.
     */
    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        FragmentManagerState fragmentManager = (FragmentManagerState) this.r;
        // pollFirst removes the request even if the fragment lookup below fails, so a result for
        // an unknown fragment is consumed and dropped.
        LaunchedFragmentInfo request = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = request.who;
        androidx.fragment.app.Fragment fragment = fragmentManager.fragmentStore.m(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        int resultCode = result.getResultCode();
        // The request code comes from the stored launch record, not from the result.
        fragment.onActivityResult(request.requestCode, resultCode, result.getData());
    }

    @Override
    public Flow m() {
        return ((DataStore) this.r).m();
    }

    @Override
    public void n(int cause, boolean flag) {
        CompoundClient client = (CompoundClient) this.r;
        Lock lock = client.A;
        Lock lock2 = client.A;
        lock.lock();
        try {
            // Alternates on client.z: the first call only sets the flag and forwards the cause to
            // client.r, and the next call clears it and runs CompoundClient.j. lock and lock2 are the same
            // lock, so the unlock matches the lock.
            if (client.z) {
                client.z = false;
                CompoundClient.j(client, cause, flag);
            } else {
                client.z = true;
                client.r.f(cause);
            }
        } finally {
            lock2.unlock();
        }
    }

    /**
     * Copies the whole input stream into file and returns true, or returns false after any
     * IOException.
     */
    @Override
    public boolean o(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        OutputStream outputStream = null;
        Class<byte[]> bufferType = byte[].class;
        BufferPool arrayPool = (BufferPool) this.r;
        // A 65536-byte buffer is borrowed from the pool and must go back through put in the finally
        // block on every path, including failure.
        byte[] buffer = (byte[]) arrayPool.get(65536, bufferType);
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // At most 65536 bytes per read; for example, a 150000-byte stream needs at least
                // three reads: 65536 + 65536 + 18928, then -1 ends the loop.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failure while closing also yields false; the second
            // close in finally has no effect on a stream that is already closed.
            outputStream.close();
            return true;
        } catch (IOException e) {
            // Logging is gated on the tag's level; the input stream is never closed here, so the
            // caller keeps ownership of it.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
    }

    /**
     * Kind 7: r is a platform ContentInfo.Builder, which c, h, i and q(int) use.
     */
    public CallbackHolder(ClipData clipData, int source) {
        this.q = 7;
        this.r = ContentInfoBuilderApi31.newBuilder(clipData, source);
    }

    @Override
    public DataFetcher p(Uri uri) {
        // A new fetcher per URI, sharing the ContentResolver in r.
        return new LocalUriFetcher(1, uri, (ContentResolver) this.r);
    }

    @Override
    public void q(int flags) {
        // Shares the name q with the kind field but only sets flags on the builder.
        ContentInfoBuilderApi31.setFlags((ContentInfo.Builder) this.r, flags);
    }

    /**
     * Kind 24: checkNotNull throws for a null delegate before r is assigned.
     */
    public CallbackHolder(GoogleMapDelegate mapDelegate) {
        this.q = 24;
        new HashMap<>();
        new HashMap<>();
        Preconditions.checkNotNull(mapDelegate);
        this.r = mapDelegate;
    }

    /**
     * No check ties target to kind; a mismatch shows up only when a method casts r.
     */
    public CallbackHolder(int kind, Object target) {
        this.q = kind;
        this.r = target;
    }

    /**
     * r stays null, so only methods that never dereference r, such as k, are usable on such an
     * instance.
     */
    public CallbackHolder(int kind, boolean unusedFlag) {
        this.q = kind;
    }

    public CallbackHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.q = 14;
        // On API 25 and later the InputContentInfoCompatApi25Impl form is used; older releases get InputContentInfoCompatBaseImpl.
        this.r = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentInfoCompatApi25Impl(contentUri, description, linkUri) : new InputContentInfoCompatBaseImpl(contentUri, description, linkUri, 6);
    }

    /**
     * Records the connection result and runs CompoundClient.k under the lock; finally releases the
     * lock even if k throws.
     */
    @Override
    public void r(ConnectionResult state) {
        CompoundClient client = (CompoundClient) this.r;
        client.A.lock();
        try {
            client.y = state;
            CompoundClient.k(client);
        } finally {
            client.A.unlock();
        }
    }

    /**
     * Sends transaction 11 with the options parcelable and reads one strong binder back from the
     * reply.
     */
    public Marker s(MarkerOptions options) {
        try {
            DelegateProxy remote = (GoogleMapDelegate) this.r;
            Parcel parcel = remote.obtainData();
            ParcelWriter.writeParcelable(parcel, options);
            Parcel reply = remote.transact(11, parcel);
            zzt binder = zzu.zzg(reply.readStrongBinder());
            // The binder has already been read when the reply is recycled, so the reply parcel is
            // not used after this line.
            reply.recycle();
            // A null binder in the reply gives null instead of a Marker.
            if (binder == null) {
                return null;
            }
            // Maps 17.0.0 has one marker type, so every binder gets a Marker.
            return new Marker(binder);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public ModelLoader t(MultiModelLoaderFactory factory) {
        // The kind chosen at construction decides which loader is built and how r is cast; the
        // default case needs r to hold another CallbackHolder.
        switch (this.q) {
            case 8:
                return new AssetOrResourceLoader((AssetManager) this.r, 0, this);
            case 10:
                // Kind 10 asks the factory for a Uri-to-ParcelFileDescriptor loader and pairs it
                // with the Resources in r.
                ModelLoader uriLoader = factory.build(Uri.class, ParcelFileDescriptor.class);
                return new AssetOrResourceLoader((Resources) this.r, uriLoader);
            case 12:
                // Kind 12 passes this holder, whose p builds LocalUriFetchers over the
                // ContentResolver in r.
                return new LocalUriLoader(this);
            default:
                // Covers every other kind; for example, a kind-13 holder reaches this branch,
                // because its r is the nested kind-9 holder.
                return new HttpGlideUrlLoader((CallbackHolder) this.r);
        }
    }

    /**
     * Kind 15 prints the map's contents, kind 16 appends the fragment, and any other kind uses the
     * default class-and-hash form.
     */
    @Override
    public String toString() {
        switch (this.q) {
            case 15:
                return ((Map) this.r).toString();
            case 16:
                return super.toString() + "{fragment=" + ((ManagerFragment) this.r) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Picks r from the kind alone: 9, 13 and 28 are special cases and every other kind gets a
     * weakly keyed set.
     */
    public CallbackHolder(int kind) {
        this.q = kind;
        switch (kind) {
            case 9:
                this.r = new LruCache(500L);
                return;
            case 13:
                // Kind 13 wraps a nested kind-9 holder, whose r is an LruCache created with 500.
                this.r = new CallbackHolder(9);
                return;
            case 28:
                this.r = new HashMap<>();
                return;
            default:
                // Backed by a WeakHashMap, so a member disappears from the set once nothing else
                // references it.
                this.r = Collections.newSetFromMap(new WeakHashMap<>());
                return;
        }
    }

    /**
     * Lookup only: returns null for an absent key and never creates an entry.
     */
    public synchronized SessionEventsState v(AccessTokenAppIdPair key) {
        return (SessionEventsState) ((HashMap) this.r).get(key);
    }

    /**
     * Kind 26: a null EditText throws with the given message before any helper is created.
     */
    public CallbackHolder(EditText editText) {
        this.q = 26;
        util.Preconditions.checkNotNull(editText, "editText cannot be null");
        this.r = new EmojiEditTextHelperInternal(editText);
    }

    /**
     * Sends transaction 1 with an empty argument parcel and reads the camera position from the
     * reply.
     */
    public CameraPosition w() {
        try {
            DelegateProxy remote = (GoogleMapDelegate) this.r;
            Parcel reply = remote.transact(1, remote.obtainData());
            Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
            // A leading int of 0 marks an absent value and gives null; any other value means a
            // CameraPosition follows in the reply.
            CameraPosition cameraPosition = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * For example, two entries with 3 and 5 accumulated events give 8; an empty map gives 0.
     */
    public synchronized int x() {
        int total = 0;
        // Sums every entry's event count; it holds the same monitor as v, z and A, so no entry is added
        // while it counts.
        for (SessionEventsState entry : (Collection<SessionEventsState>) ((HashMap) this.r).values()) {
            total += entry.getAccumulatedEventCount();
        }
        return total;
    }

    /**
     * The toolbar's p() result decides the branch: when true the panel is closed, otherwise the
     * menu opens only if onPreparePanel accepts it.
     */
    @Override
    public void y(MenuBuilder menu) {
        ActionBarDelegate actionBar = (ActionBarDelegate) this.r;
        boolean menuShowing = actionBar.decorToolbar.a.p();
        Window.Callback callback = actionBar.windowCallback;
        if (menuShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    public synchronized SessionEventsState z(AccessTokenAppIdPair key) {
        // Get-or-create: a missing key gets a fresh entry with empty lists plus the identifiers
        // and id derived from FacebookSdk.applicationContext. The put runs even for an existing entry.
        SessionEventsState entry = (SessionEventsState) ((HashMap) this.r).get(key);
        if (entry == null) {
            // Called before applicationContext is read, and only when a new entry has to be built.
            SdkInitializer.ensureInitialized();
            Context context = FacebookSdk.applicationContext;
            AttributionIds identifiers = AttributionIds.forContext(context);
            String contextId = AppEventsLoggerImpl.getAnonymousAppDeviceGUID(context);
            entry = new SessionEventsState();
            entry.accumulatedEvents = new ArrayList<>();
            entry.inFlightEvents = new ArrayList<>();
            entry.attributionIdentifiers = identifiers;
            entry.anonymousAppDeviceGUID = contextId;
        }
        ((HashMap) this.r).put(key, entry);
        return entry;
    }

    /**
     * Tries options in a fixed order: the two lookups in the map in r, then a no-arg constructor,
     * then a default collection or map constructor, then instance allocation without any
     * constructor.
     */
    public ObjectConstructor u(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        // Both lookups run, full type first and then raw type; an absent key passes null to check.
        InstanceCreators.check(((Map) this.r).get(type));
        InstanceCreators.check(((Map) this.r).get(rawType));
        DefaultConstructorOrContentInfo defaultConstructor = null;
        try {
            // A null parameter array asks for the no-argument constructor; it is made accessible
            // so private constructors also work, and NoSuchMethodException falls through to the
            // next option.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            defaultConstructor = new DefaultConstructorOrContentInfo(17, declaredConstructor);
        } catch (NoSuchMethodException ignored) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Fall back to a constructor for the requested collection or map type.
        ObjectConstructor constructor = null;
        // Reached only by types with no no-arg constructor, such as interfaces; for example,
        // ArrayList returns at the no-arg constructor step, while List gets here.
        if (Collection.class.isAssignableFrom(rawType)) {
            // Narrower types are tested first: SortedSet and EnumSet before Set, and
            // ConcurrentNavigableMap before ConcurrentMap, or the broader branch would match
            // first.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new SortedSetConstructor(8);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructor = new TaggedPayloadHandler(14, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new SetConstructor(8);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new QueueOrConcurrentMapConstructor(8);
            } else {
                constructor = new CollectionOrSortedMapConstructor(8);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new ConcurrentNavigableOrOtherMapConstructor(8);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new QueueOrConcurrentMapConstructor(7);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructor = new CollectionOrSortedMapConstructor(7);
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                constructor = new StringKeyMapConstructor(8);
            } else {
                constructor = new ConcurrentNavigableOrOtherMapConstructor(7);
            }
        }
        if (constructor != null) {
            return constructor;
        }
        // Last resort: allocate instances without calling any constructor.
        UnsafeConstructorOrTintTypedArray unsafeConstructor = new UnsafeConstructorOrTintTypedArray();
        unsafeConstructor.rawType = rawType;
        unsafeConstructor.type = type;
        // Three allocators are tried in turn, each failure caught as any Exception:
        // Unsafe.allocateInstance, then ObjectStreamClass.newInstance, then
        // ObjectInputStream.newInstance, and UnsupportedAllocator when all three fail.
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            unsafeConstructor.allocator = new SunUnsafeAllocator(allocateInstance, unsafe);
        } catch (Exception e) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The constructor id is looked up once for Object.class and stored with the
                // allocator for later calls.
                int constructorId = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                declaredMethod2.setAccessible(true);
                unsafeConstructor.allocator = new ObjectStreamClassAllocator(declaredMethod2, constructorId);
            } catch (Exception e2) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    unsafeConstructor.allocator = new ObjectInputStreamAllocator(declaredMethod3);
                } catch (Exception e3) {
                    unsafeConstructor.allocator = new UnsupportedAllocator();
                }
            }
        }
        return unsafeConstructor;
    }
}
