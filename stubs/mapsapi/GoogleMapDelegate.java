// Stand-in for the Google map renderer (the IGoogleMapDelegate behind GoogleMap), which can't be had here (it needs Google Play services): it draws nothing, keeps the markers added and the camera position, and passes marker clicks, info-window clicks and camera-idle events to the listeners set, when the app or a test triggers them (clickMarker, clickInfoWindow, moveCamera, cameraIdle).
package mapsapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import mapscallbacks.ListenerStub;

public class GoogleMapDelegate extends DelegateProxy {
    /** The calls the map makes, by their delegate code. */
    public static final int GET_CAMERA_POSITION = 1;
    public static final int ADD_MARKER = 11;
    public static final int SET_ON_MARKER_CLICK_LISTENER = 30;
    public static final int SET_ON_INFO_WINDOW_CLICK_LISTENER = 32;
    public static final int SET_ON_CAMERA_IDLE_LISTENER = 99;

    /** The markers on the map, in the order added (removed ones leave). */
    public final List<MarkerDelegate> markers = new ArrayList<>();
    /** The camera, null until moved (the map then reports no position). */
    public CameraPosition cameraPosition;
    public GoogleMap.OnMarkerClickListener markerClickListener;
    public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
    public GoogleMap.OnCameraIdleListener cameraIdleListener;
    private int nextId;

    @Override
    protected void onCall(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case GET_CAMERA_POSITION:
                if (cameraPosition == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    cameraPosition.writeToParcel(reply, 0);
                }
                return;
            case ADD_MARKER:
                MarkerOptions options = data.readInt() == 0 ? new MarkerOptions() : MarkerOptions.CREATOR.createFromParcel(data);
                MarkerDelegate marker = new MarkerDelegate("m" + nextId++, options);
                markers.add(marker);
                reply.writeStrongBinder(marker);
                return;
            case SET_ON_MARKER_CLICK_LISTENER:
                markerClickListener = (GoogleMap.OnMarkerClickListener) listener(data);
                return;
            case SET_ON_INFO_WINDOW_CLICK_LISTENER:
                infoWindowClickListener = (GoogleMap.OnInfoWindowClickListener) listener(data);
                return;
            case SET_ON_CAMERA_IDLE_LISTENER:
                cameraIdleListener = (GoogleMap.OnCameraIdleListener) listener(data);
                return;
            default:
                // Other calls change nothing this stand-in keeps.
        }
    }

    private static Object listener(Parcel data) {
        IBinder binder = data.readStrongBinder();
        return binder == null ? null : ((ListenerStub) binder).request;
    }

    /** The marker with this id or title, or null. */
    public Marker findMarker(String idOrTitle) {
        for (MarkerDelegate marker : markers) {
            if (marker.id.equals(idOrTitle) || idOrTitle.equals(marker.title)) {
                return new Marker(marker);
            }
        }
        return null;
    }

    /** Every marker on the map. */
    public List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<>();
        for (MarkerDelegate marker : markers) {
            list.add(new Marker(marker));
        }
        return list;
    }

    /**
     * A tap on the marker with this id or title: the marker click listener gets it; when it
     * doesn't consume the tap, the marker's info window shows. Returns whether the listener
     * consumed it.
     */
    public boolean clickMarker(String idOrTitle) {
        Marker marker = findMarker(idOrTitle);
        if (marker == null) {
            throw new IllegalArgumentException("No marker " + idOrTitle);
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        // Only the info window shows here; the real map also moves the camera to the marker when
        // the tap isn't consumed.
        marker.showInfoWindow();
        return false;
    }

    /** A tap on the info window of the marker with this id or title. */
    public void clickInfoWindow(String idOrTitle) {
        Marker marker = findMarker(idOrTitle);
        if (marker == null) {
            throw new IllegalArgumentException("No marker " + idOrTitle);
        }
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Moves the camera; when it comes to rest the camera-idle listener is told. */
    public void moveCamera(CameraPosition position) {
        cameraPosition = position;
        cameraIdle();
    }

    /** The camera comes to rest: the camera-idle listener is told. */
    public void cameraIdle() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** One marker of the map (what a Marker reads and changes). */
    public class MarkerDelegate extends Binder implements zzt {
        public final String id;
        public LatLng position;
        public String title;
        public String snippet;
        public boolean draggable;
        public boolean visible;
        public boolean flat;
        public boolean infoWindowShown;
        public float anchorU;
        public float anchorV;
        public float infoWindowAnchorU;
        public float infoWindowAnchorV;
        public float rotation;
        public float alpha;
        public float zIndex;
        public IObjectWrapper icon;
        public IObjectWrapper tag;

        /**
         * The options' icon is not taken, so a marker starts with a null icon here, unlike the
         * real map, which shows the icon from its options.
         */
        MarkerDelegate(String id, MarkerOptions options) {
            attachInterface(this, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
            this.id = id;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            draggable = options.isDraggable();
            visible = options.isVisible();
            flat = options.isFlat();
            anchorU = options.getAnchorU();
            anchorV = options.getAnchorV();
            infoWindowAnchorU = options.getInfoWindowAnchorU();
            infoWindowAnchorV = options.getInfoWindowAnchorV();
            rotation = options.getRotation();
            alpha = options.getAlpha();
            zIndex = options.getZIndex();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void remove() {
            markers.remove(this);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public void setPosition(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        @Override
        public String getSnippet() {
            return snippet;
        }

        @Override
        public void setDraggable(boolean draggable) {
            this.draggable = draggable;
        }

        @Override
        public boolean isDraggable() {
            return draggable;
        }

        @Override
        public void showInfoWindow() {
            infoWindowShown = true;
        }

        @Override
        public void hideInfoWindow() {
            infoWindowShown = false;
        }

        @Override
        public boolean isInfoWindowShown() {
            return infoWindowShown;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        /** Same marker. */
        @Override
        public boolean zzj(zzt other) {
            return other == this;
        }

        /** Hash code. */
        @Override
        public int zzj() {
            return id.hashCode();
        }

        /** Icon. */
        @Override
        public void zzg(IObjectWrapper icon) {
            this.icon = icon;
        }

        @Override
        public void setAnchor(float u, float v) {
            anchorU = u;
            anchorV = v;
        }

        @Override
        public void setFlat(boolean flat) {
            this.flat = flat;
        }

        @Override
        public boolean isFlat() {
            return flat;
        }

        @Override
        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        @Override
        public float getRotation() {
            return rotation;
        }

        @Override
        public void setInfoWindowAnchor(float u, float v) {
            infoWindowAnchorU = u;
            infoWindowAnchorV = v;
        }

        @Override
        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public float getAlpha() {
            return alpha;
        }

        @Override
        public void setZIndex(float zIndex) {
            this.zIndex = zIndex;
        }

        @Override
        public float getZIndex() {
            return zIndex;
        }

        /** Tag. */
        @Override
        public void zze(IObjectWrapper tag) {
            this.tag = tag;
        }

        /** Tag. */
        @Override
        public IObjectWrapper zzk() {
            return tag;
        }
    }
}
