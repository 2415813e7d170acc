/*
 * Lets one class serve as many unrelated callbacks: the constructor's kind number and payload
 * object decide which behaviour applies, and each overridden method casts payload to the type it
 * needs, so a method called on a handler whose payload has another type throws ClassCastException.
 * The Bundle-backed getters read notification parameters, trying a "gcm.notification." key when
 * the "gcm.n." key is absent. They parse values as int, long, boolean or JSON, and log and return
 * null instead of throwing on bad input. Several methods change shared client state only while
 * holding that client's lock, always unlocking in finally.
 */
package `is`.dorrezo.einkaklubburinn.presentation.ui.activity

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.drawerlayout.widget.DrawerLayout
import api.Api
import api.ApiMethod
import apiclient.ApiClient
import apiinternal.ClientState
import apiinternal.ClientStateHolder
import apiinternal.CompoundClient
import apiinternal.ConnectingState
import apiinternal.ConnectionCallbacks
import apiinternal.ConnectionFailedListener
import apiinternal.ListenerNotifier
import app.engine.DecodeJob
import app.engine.DecodeJobFactory
import app.engine.DiskCacheProvider
import app.facebook.FacebookSdk
import appbar.AppCompatDelegateImpl
import appbar.DrawerToggleDelegate
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationView
import com.google.firebase.inject.Provider
import com.google.gson.JsonIOException
import com.google.maps.android.collections.MarkerManager
import coroutines.Flow
import coroutines.SafeCollector
import datatransport.Event
import datatransport.EventTransformer
import datatransport.ScheduleCallback
import datatransport.TransportFactory
import datatransport.TransportFactoryImpl
import fetch.AssetPathFetcher
import fetch.ContentUriFetcher
import fetch.DataFetcher
import fonts.FontQueryWrapper
import fragments.FragmentAction
import fragments.FragmentManagerState
import fragments.LaunchedFragmentInfo
import gson.UnsafeConstructorOrTintTypedArray
import `is`.dorrezo.einkaklubburinn.R
import `is`.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import loader.AssetFetcherFactory
import loader.AssetOrResourceLoader
import loader.LoaderFactory
import loader.LocalUriFetcherFactory
import loader.LocalUriLoader
import loader.ModelLoader
import loader.MultiModelLoaderFactory
import menus.MenuModeListener
import org.json.JSONArray
import org.json.JSONException
import reflection.ObjectConstructor
import rxbinding.TextChangesWatcher
import rxbinding.TextWatcherSubscription
import rxjava.ProducerState
import sdk.SdkInitializer
import sessions.SessionEvent
import view.AccessibilityViewCommand
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.MissingFormatArgumentException
import kotlin.coroutines.coroutineContext

/**
 * Multi-purpose handler: [kind] selects which of the implemented callbacks the [payload] backs.
 */
class TaggedPayloadHandler(@JvmField val kind: Int,
                           @JvmField var payload: Any?) : rx.Observable.OnSubscribe<CharSequence>, NavigationView.OnNavigationItemSelectedListener, ClientState, ConnectionCallbacks, FactoryPools.Factory<Any>, AccessibilityViewCommand, LoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory,
        ObjectConstructor, ConnectionFailedListener, GoogleMap.OnInfoWindowClickListener, Flow<Any?>, ActivityResultCallback<Any?>, ListenerNotifier, FontQueryWrapper, rx.Producer, DrawerToggleDelegate, MenuModeListener {

    /**
     * Only kind 25 does extra work here: it initializes the SDK before reading its application
     * context, then replaces the null payload with that context's shared preferences. Every other
     * kind keeps a null payload.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            25 -> {
                val hashSet = FacebookSdk.enabledFlags
                SdkInitializer.ensureInitialized()
                payload = FacebookSdk.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            }
        }
    }

    /**
     * Builds a kind 8 handler around an unstable provider client for uri. Android returns null
     * when no provider matches, which is why close() and j() accept a null payload.
     */
    constructor(context: Context, uri: Uri) : this(8, context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * Builds a kind 6 handler over a copy of bundle, so later changes to the caller's bundle are
     * not seen by the getters. A null bundle throws NullPointerException with the message "data".
     */
    constructor(bundle: Bundle?) : this(6, Bundle(bundle ?: throw NullPointerException("data")))

    /** Runs the wrapped block against a safe collector, always releasing it afterwards. */
    override suspend fun A(collector: FlowCollector<Any?>) {
        // Wraps the downstream collector with the current coroutine context. The payload, a
        // suspend block with FlowCollector as receiver, emits through this wrapper rather than
        // straight to collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (payload as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun B(): Drawable? {
        // Resolves the homeAsUpIndicator attribute against the action bar's themed context. The
        // typed array is recycled before returning, so the drawable must be read first.
        val typedArray = UnsafeConstructorOrTintTypedArray.obtainStyledAttributes((payload as AppCompatDelegateImpl).getActionBarThemedContext(), null, intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator))
        val drawable = typedArray.getDrawable(0)
        typedArray.recycle()
        return drawable
    }

    override fun C(manager: AssetManager, path: String): DataFetcher {
        // Wraps the given asset path in an AssetPathFetcher; it ignores kind and payload.
        return AssetPathFetcher(manager, path, 0)
    }

    /**
     * Treats "1" as true, as well as any case of "true", because Boolean.parseBoolean ignores
     * case. A missing key, "yes" and "0" all give false.
     */
    fun getBooleanParam(key: String): Boolean {
        val stringParam = getStringParam(key)
        return "1" == stringParam || java.lang.Boolean.parseBoolean(stringParam)
    }

    /**
     * Returns null both for a missing or empty value and for one that isn't an int. For example
     * "42" gives 42, while "4.2" logs a warning and gives null.
     */
    fun getIntegerParam(key: String): Int? {
        val integerValue: Int
        val str = getStringParam(key)
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            integerValue = Integer.parseInt(str)
        } catch (ex: NumberFormatException) {
            Log.w(TAG, "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + str + ") into an int")
            return null
        }

        return integerValue
    }

    /**
     * Empty or missing values give null without logging; only text that fails to parse as a JSON
     * array is logged.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val str = getStringParam(key)
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            return JSONArray(str)
        } catch (ignored: JSONException) {
            Log.w(TAG, "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + str + ", falling back to default")
            return null
        }

    }

    /**
     * Needs exactly three entries: a color string, then two ints. For example ["#FF0000", 100,
     * 200] gives the color int of red followed by 100 and 200. An unknown color string makes
     * Color.parseColor throw IllegalArgumentException, which the second catch handles.
     */
    fun getLightSettings(): IntArray? {
        val array = getJsonArrayParam("gcm.n.light_settings") ?: return null
        val result = IntArray(3)
        try {
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val parsedColor = Color.parseColor(array.optString(0))
            // A color equal to Color.BLACK is rejected like a parse failure, so the method returns
            // null.
            if (parsedColor == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            result[0] = parsedColor
            // optInt returns 0 for a non-numeric entry instead of throwing, so ["#FF0000", "x", 5]
            // gives 0 in the second slot.
            result[1] = array.optInt(1)
            result[2] = array.optInt(2)
        } catch (ex: JSONException) {
            Log.w(TAG, "LightSettings is invalid: $array. " + "Skipping setting LightSettings")
            return null
        } catch (ex: IllegalArgumentException) {
            Log.w(TAG, "LightSettings is invalid: $array. ${ex.message}. Skipping setting LightSettings")
            return null
        }

        return result
    }

    fun getLocalizationArgs(key: String): Array<out Any?>? {
        // Reads the array under key + "_loc_args", for example "gcm.n.body_loc_args" for the key
        // "gcm.n.body".
        val locArgs = getJsonArrayParam(key + "_loc_args") ?: return null

        val length = locArgs.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            // Every entry becomes a string, so [3, "a"] yields ["3", "a"] as format arguments.
            args[i] = locArgs.optString(i)
        }
        return args
    }

    fun getLocalizationKey(key: String): String? {
        return getStringParam(key + "_loc_key")
    }

    /**
     * Returns null for a missing value and, after logging, for one that is not a long.
     */
    fun getEventTime(): Long? {
        val eventTimeStr = getStringParam("gcm.n.event_time")
        if (TextUtils.isEmpty(eventTimeStr)) {
            return null
        }

        return try {
            java.lang.Long.parseLong(eventTimeStr)
        } catch (ex: NumberFormatException) {
            Log.w(TAG, "Couldn't parse value of " +
                    stripNotificationPrefix("gcm.n.event_time") + "(" + eventTimeStr + ") into a long")
            null
        }
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        var message: String? = null
        // A literal value under key wins. Only an empty or missing value falls back to a localized
        // resource.
        message = getStringParam(key)
        if (TextUtils.isEmpty(message)) {
            // Resets an empty string to null, so "" is never returned; the result is null unless a
            // resource lookup succeeds.
            message = null
            val locKey = getLocalizationKey(key)
            if (!TextUtils.isEmpty(locKey)) {
                // getIdentifier returns 0 when packageName has no string resource with that name;
                // that case is logged and null is returned.
                val resourceId = resources
                        .getIdentifier(locKey, "string", packageName)
                if (resourceId == 0) {
                    Log.w(TAG, stripNotificationPrefix(key + "_loc_key") + " resource not found: " +
                            key + " Default value will be used.")
                } else {
                    val args = getLocalizationArgs(key)
                    if (args == null) {
                        message = resources.getString(resourceId)
                    } else {
                        try {
                            // Formats the resource with the _loc_args strings. If the format needs
                            // more arguments than were given, the exception is logged and message
                            // stays null.
                            message = resources.getString(resourceId, *args)
                        } catch (ex: MissingFormatArgumentException) {
                            Log.w(TAG, "Missing format argument for " +
                                    stripNotificationPrefix(key) + ": " + Arrays.toString(args) +
                                    " Default value will be used.", ex)
                        }

                    }
                }
            }
        }
        return message
    }

    fun getStringParam(key: String): String? {
        val param = payload as Bundle
        var flexKey: String = key
        // Falls back only when the exact key is missing and starts with "gcm.n.". For example
        // "gcm.n.title" is read from "gcm.notification.title" if only that key exists. When
        // neither key exists, getString on the original key returns null.
        if (!param.containsKey(key) && key.startsWith("gcm.n.")) {
            val nonFirelogKey = key.replace("gcm.n.", "gcm.notification.")
            if (param.containsKey(nonFirelogKey)) {
                flexKey = nonFirelogKey
            }
        }
        return param.getString(flexKey)
    }

    /**
     * At least two entries are required. [0, 100, 50] gives the same three longs, while [] or
     * [100] is logged and gives null.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArrayParam("gcm.n.vibrate_timings") ?: return null
        return try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val len = jsonArray.length()
            val vibrateTimings = LongArray(len)
            for (i in 0 until len) {
                // optLong yields 0 for an entry that cannot be read as a number, so a bad entry
                // becomes 0 instead of failing the whole array.
                vibrateTimings[i] = jsonArray.optLong(i)
            }
            vibrateTimings
        } catch (ex: JSONException) {
            Log.w(TAG, "User defined vibrateTimings is invalid: $jsonArray. Skipping" + " setting vibrateTimings.")
            null
        } catch (ex: NumberFormatException) {
            Log.w(TAG, "User defined vibrateTimings is invalid: $jsonArray. Skipping" + " setting vibrateTimings.")
            null
        }
    }

    fun sendEvent(event: SessionEvent) {
        // The payload provider is resolved on every call, so the transport factory is looked up
        // each time an event is sent.
        val transportFactory = (payload as Provider<*>).get() as TransportFactory
        val encoding = Encoding.of("json")
        val transformer = EventTransformer(4, this)
        (transportFactory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .schedule(Event(event, Priority.DEFAULT, null), ScheduleCallback(0))
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a.". For example {from, google.c.a.e,
     * title} becomes {from, google.c.a.e}.
     */
    fun getFilteredExtras(): Bundle {
        val input = payload as Bundle
        val output = Bundle(input)

        // Iterates the source bundle's keys while removing from the copy, so removals never
        // disturb the iteration.
        val iterator = input.keySet().iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (key.startsWith("google.c.a.") || key == "from") {
                continue
            }
            output.remove(key)
        }
        return output
    }

    override fun a(call: ApiMethod): ApiMethod {
        // Always throws; compare z(), which queues the call instead.
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Passes the wrapped location to the given listener, which must be a LocationListener.
     */
    override fun b(listener: Any?) {
        (listener as LocationListener).onLocationChanged(payload as Location)
    }

    override fun c(resId: Int) {
        val delegate = payload as AppCompatDelegateImpl
        // ensureSubDecor runs before actionBar is read. When there is no action bar, the call does
        // nothing.
        delegate.ensureSubDecor()
        val actionBar = delegate.actionBar
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId)
        }
    }

    /** Emits the text of the wrapped view now and on every change; must run on the main thread. */
    override fun call(o: rx.Subscriber<in CharSequence>?) {
        val subscriber = o as rx.Subscriber<in CharSequence>
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().name)
        }
        // The subscription is added to the subscriber before the listener is attached, and it is
        // given both this handler and the watcher. The current text is then emitted at once, ahead
        // of any change events.
        val watcher = TextChangesWatcher(0, subscriber)
        subscriber.add(TextWatcherSubscription(this, watcher))
        val textView = payload as TextView
        textView.addTextChangedListener(watcher)
        subscriber.onNext(textView.text)
    }

    override fun close() {
        // The payload may be null when no provider was found, so release is skipped in that case.
        val client = payload as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    override fun create(): Any {
        // Builds each pooled DecodeJob from the factory's disk cache provider and pool.
        val holder = payload as DecodeJobFactory
        return DecodeJob(holder.diskCacheProvider as DiskCacheProvider, holder.pool as UnsafeConstructorOrTintTypedArray)
    }

    override fun d(bundle: Bundle?) {
        val client = payload as CompoundClient
        // Holds the client's A lock for the whole update; the finally block releases it even if k
        // throws.
        client.A.lock()
        try {
            val pending = client.w
            // The first bundle is stored as given. Later ones are merged into it, so {a=1}
            // followed by {b=2} leaves {a=1, b=2}, and a null bundle leaves the pending one
            // unchanged.
            if (pending == null) {
                client.w = bundle
            } else if (bundle != null) {
                pending.putAll(bundle)
            }
            client.x = ConnectionResult.RESULT_SUCCESS
            CompoundClient.k(client)
        } finally {
            client.A.unlock()
        }
    }

    override fun e() {
        val connection = payload as ClientStateHolder
        connection.q.lock()
        try {
            // Replaces the holder's state with a new ConnectingState built from its fields and
            // starts it. Only after begin() are threads waiting on r woken, so they observe the
            // new state.
            connection.A = ConnectingState(connection, connection.x, connection.y, connection.t, connection.z, connection.q, connection.s)
            connection.A.begin()
            connection.r.signalAll()
        } finally {
            connection.q.unlock()
        }
    }

    override fun f(result: ConnectionResult, api: Api, optional: Boolean) {}

    override fun g(view: View): Boolean {
        val drawerLayout = payload as DrawerLayout
        // Closes the drawer with animation only when it is open and its lock mode is not 2. The
        // method returns true only in that case, false otherwise.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true)
            return true
        }
        return false
    }

    override fun h(drawable: Drawable, resId: Int) {
        val delegate = payload as AppCompatDelegateImpl
        delegate.ensureSubDecor()
        val actionBar = delegate.actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable)
            actionBar.setHomeActionContentDescription(resId)
        }
    }

    override fun i(bundle: Bundle?) {}

    override fun j(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null client, meaning no provider, gives null without querying.
        val client = payload as ContentProviderClient? ?: return null
        try {
            // Queries with the fixed selection "query = ?", so selectionArgs should hold exactly
            // one value. A RemoteException is logged and gives null.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (ex: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", ex)
            return null
        }
    }

    /** Navigation drawer selection: opens the chosen screen unless it is already the current one. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val listener = payload
        var handled = false
        // Nothing happens and false is returned when there is no activity.
        if (listener != null) {
            val activity = listener as BaseActivity
            val itemId = item.itemId
            // Each branch fires only if the item differs from selectedNavItemId, so choosing the
            // current screen starts nothing. Offers alone sets intent flags and finishes this
            // activity; the other screens open on top of it.
            if (itemId == R.id.nav_offers && activity.selectedNavItemId != R.id.nav_offers) {
                activity.selectedNavItemId = R.id.nav_offers
                val intent = Intent(activity.applicationContext, OfferActivity::class.java)
                intent.flags = 268468224
                activity.startActivity(intent)
                activity.finish()
            } else {
                val intent: Intent
                if (itemId == R.id.nav_new_offers && activity.selectedNavItemId != R.id.nav_new_offers) {
                    activity.selectedNavItemId = R.id.nav_new_offers
                    intent = Intent(activity.applicationContext, NewOfferActivity::class.java)
                    activity.startActivity(intent)
                } else if (itemId == R.id.nav_map && activity.selectedNavItemId != R.id.nav_map) {
                    activity.selectedNavItemId = R.id.nav_map
                    intent = Intent(activity.applicationContext, MapActivity::class.java)
                    intent.putExtra("map_overlay", false)
                    activity.startActivity(intent)
                } else if (itemId == R.id.nav_profile && activity.selectedNavItemId != R.id.nav_profile) {
                    activity.selectedNavItemId = R.id.nav_profile
                    intent = Intent(activity.applicationContext, ProfileActivity::class.java)
                    activity.startActivity(intent)
                } else if (itemId != R.id.nav_terms) {
                    if (itemId == R.id.nav_logout) {
                        activity.handleNavigationAction()
                    }
                } else {
                    intent = Intent(activity, TermsActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            // The drawer closes whenever an activity exists, whichever item was chosen.
            activity.drawerLayout.closeDrawers()
            handled = true
        }
        return handled
    }

    override fun onActivityResult(result: Any?) {
        // The keys and values come from the same map, so the permission names and grant results
        // line up by position.
        val map = result as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val permissions = (map.keys as Set<String>).toTypedArray()
        val list = ArrayList(map.values)
        val grantResults = IntArray(list.size)
        for (i in 0 until list.size) {
            // A granted permission maps to 0 and a denied one to -1, so {CAMERA=true,
            // RECORD_AUDIO=false} gives [0, -1].
            grantResults[i] = if (list[i] as Boolean) 0 else -1
        }
        val fragmentManager = payload as FragmentManagerState
        // pollFirst removes the oldest pending launch record, so each result consumes one entry.
        // An empty queue only logs a warning.
        val launchInfo = fragmentManager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (launchInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this)
        } else {
            val store = fragmentManager.fragmentStore
            val who = launchInfo.who
            // A record whose who id is not found in the fragment store only logs a warning.
            if (store.m(who) == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who)
            }
        }
    }

    override fun m(): Context {
        return (payload as AppCompatDelegateImpl).getActionBarThemedContext()
    }

    override fun n(code: Int, flag: Boolean) {
        val client = payload as CompoundClient
        client.A.lock()
        try {
            // While z is false and y reports hasResolution(), this call sets z, calls s.f(code) and returns.
            // The call after that resets z and falls through to j.
            if (!client.z) {
                val result = client.y
                if (result != null && result.hasResolution()) {
                    client.z = true
                    client.s.f(code)
                    // The return inside try still unlocks A through the finally block.
                    return
                }
            }
            client.z = false
            CompoundClient.j(client, code, flag)
        } finally {
            client.A.unlock()
        }
    }

    override fun o(): Boolean {
        return true
    }

    override fun p(uri: Uri): DataFetcher {
        return ContentUriFetcher(payload as ContentResolver, uri, 1)
    }

    override fun onInfoWindowClick(event: Marker) {
        payload as MarkerManager
    }

    /**
     * Stores the result under the A lock and then calls k, in the same way d() stores a success
     * code.
     */
    override fun r(result: ConnectionResult) {
        val client = payload as CompoundClient
        client.A.lock()
        try {
            client.x = result
            CompoundClient.k(client)
        } finally {
            client.A.unlock()
        }
    }

    /** Adds [n] to the outstanding request count, capping at Long.MAX_VALUE on overflow. */
    override fun request(n: Long) {
        if (n > 0L) {
            val producer = payload as ProducerState
            val requested = producer.requested
            var current: Long
            var next: Long
            // Compare-and-set retries until no other thread has changed the count in between. For
            // example, when current is Long.MAX_VALUE - 5 and n is 10, the sum wraps negative and
            // is capped at Long.MAX_VALUE.
            do {
                current = requested.get()
                next = current + n
                if (next < 0L) {
                    next = Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, next))
            // Drains only after the new count is published, so drain sees the added demand.
            producer.drain()
        }
    }

    override fun s(state: Int) {}

    override fun t(factory: MultiModelLoaderFactory): ModelLoader {
        when (kind) {
            // Only kind 12 reads from the wrapped asset manager. Every other kind falls back to
            // LocalUriLoader.
            12 -> return AssetOrResourceLoader(payload as AssetManager, 0, this)
            else -> return LocalUriLoader(this)
        }
    }

    /**
     * Returns true only when an action bar exists and its display options include
     * DISPLAY_HOME_AS_UP.
     */
    override fun u(): Boolean {
        val delegate = payload as AppCompatDelegateImpl
        delegate.ensureSubDecor()
        val actionBar = delegate.actionBar
        return actionBar != null && (actionBar.getDisplayOptions() and ActionBar.DISPLAY_HOME_AS_UP) != 0
    }

    /**
     * Builds an empty EnumSet from the element type. For example EnumSet<Priority> gives
     * EnumSet.noneOf(Priority::class.java).
     */
    override fun newInstance(): Any {
        val type = payload as Type
        // A raw EnumSet type, or a type argument that is not a Class such as a wildcard, throws
        // JsonIOException.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun w() {
        (payload as FragmentAction).a()
    }

    /**
     * Disconnects every client in v first, and only then clears C.F to an empty set.
     */
    override fun x() {
        val connection = payload as ClientStateHolder
        @Suppress("UNCHECKED_CAST")
        for (client in connection.v.values as Collection<ApiClient>) {
            client.disconnect()
        }
        connection.C.F = Collections.emptySet()
    }

    override fun y(menu: MenuBuilder) {}

    /**
     * Queues the call on the holder's C.x list and returns it unchanged.
     */
    override fun z(call: ApiMethod): ApiMethod {
        (payload as ClientStateHolder).C.x.add(call)
        return call
    }

    companion object {
        /**
         * Log tag used by all the notification parameter getters.
         */
        private val TAG = "NotificationParams"

        @JvmStatic
        fun stripNotificationPrefix(value: String): String {
            return if (value.startsWith("gcm.n.")) value.substring(6) else value
        }

        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            return "1" == data.getString("gcm.n.e") ||
                    "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
