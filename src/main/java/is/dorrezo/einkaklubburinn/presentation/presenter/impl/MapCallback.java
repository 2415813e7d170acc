/*
 * Handles every result of the map screen's requests, with the branch number choosing the role.
 * Branch 0 opens the detail screen for the first offer of an offer lookup, and branch 1 sends
 * errors to ErrorHandler. Branch 2 turns a list of locations into stores and puts them on the map,
 * through a newly built cluster controller that uses a store renderer. Any other branch saves a
 * refreshed token and repeats the request recorded in the activity's pendingRequest. The offer and
 * token branches pass data on through AppState and shared preferences.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import algorithms.LockedAlgorithm;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import clustering.ClusterController;
import clustering.ItemClickListener;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.ui.RotationLayout;

import errors.ErrorHandler;

import mapsapi.DelegateProxy;
import mapsapi.GoogleMapDelegate;

import mapscallbacks.ListenerStub;

import parcels.ParcelWriter;

import rx.functions.Action1;

import icons.IconFactory;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Location;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.model.Store;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;
import is.dorrezo.einkaklubburinn.presentation.presenter.MapPresenter;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.MapActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapui.StoreRenderer;

import markers.MarkerGroup;

import rendering.MarkerRenderer;
import rendering.MarkerRendererImpl;

import retrofit2.Response;

import state.AppState;

import app.ui.SessionUtils;

import com.google.maps.android.ui.SquareTextView;

/**
 * MapPresenterImpl passes 0 for offer lookups, 1 for errors, 2 for locations and 3 for token
 * refresh.
 */
public final class MapCallback implements Action1 {
   public final int branch;
   public final MapPresenterImpl presenter;

   public MapCallback(MapPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      MapPresenterImpl presenter = this.presenter;
      switch(this.branch) {
      case 0:
         Response offerResponse = (Response)value;
         presenter.getClass();
         if(ErrorHandler.isSuccessful(offerResponse.code(), offerResponse.errorBody(), presenter.view) && ErrorHandler.hasItems(((OffersResponse)offerResponse.body()).getOffers(), presenter.view)) {
            // Only the first offer is used, and get(0) runs only after hasItems has accepted the
            // list.
            Offer offer = (Offer)((OffersResponse)offerResponse.body()).getOffers().get(0);
            Context context = (MapActivity)presenter.view;
            // A null first entry shows a short toast instead of opening the detail screen.
            if(offer == null) {
               Toast.makeText(context.getApplicationContext(), R.string.offer_unavailable, Toast.LENGTH_SHORT).show();
            } else {
               // The detail screen gets the offer from AppState.instance.selectedOffer rather than
               // from Intent extras, so the field is set before the activity starts.
               AppState.instance.selectedOffer = offer;
               context.startActivity(new Intent(context.getApplicationContext(), OfferDetailActivity.class));
            }
         }
         break;
      case 1:
         ErrorHandler.handleError((Throwable)value, presenter.view);
         break;
      case 2:
         Response locationsResponse = (Response)value;
         presenter.getClass();
         if(ErrorHandler.isSuccessful(locationsResponse.code(), locationsResponse.errorBody(), presenter.view) && ErrorHandler.hasItems((List)locationsResponse.body(), presenter.view)) {
            List locations = (List)locationsResponse.body();
            ArrayList stores = new ArrayList();
            // Each store of a location takes that location's title, id and colour as its company
            // name, company id and colour. For example, a location with three stores adds three
            // stores, one with no stores but with coordinates adds one, and one with neither adds
            // nothing.
            for(Location location : (List<Location>)locations) {
               List locationStores = location.getStores();
               if(locationStores != null && !locationStores.isEmpty()) {
                  for(Store store : (List<Store>)locationStores) {
                     store.setCompanyName(location.getTitle());
                     store.setCompanyId(location.getId());
                     store.setColor(location.getColor());
                     stores.add(store);
                  }
                  continue;
               }
               // a location without stores becomes a single store at its own position
               if(location.getLatitude() != null && location.getLongitude() != null) {
                  stores.add(new Store(location.getAddress(), location.getLatitude().doubleValue(), location.getLongitude().doubleValue(), location.getTitle(), location.getColor(), location.getId()));
               }
            }

            MapActivity activity = (MapActivity)presenter.view;
            // A new ClusterController replaces the activity's previous one each time locations
            // load.
            ClusterController clusterController = new ClusterController(activity, activity.map);
            activity.clusterController = clusterController;
            Context applicationContext;
            StoreRenderer renderer = new StoreRenderer(applicationContext = activity.getApplicationContext(), activity.map, activity.clusterController);
            renderer.context = applicationContext;
            IconFactory iconFactory = new IconFactory(applicationContext, 10);
            renderer.iconGenerator = iconFactory;
            ShapeDrawable colorDrawable = new ShapeDrawable(new OvalShape());
            colorDrawable.getPaint().setColor(applicationContext.getResources().getColor(R.color.status_bar));
            // The sizes below scale with screen density: on a density 2.0 screen the label padding
            // is 16 px and the ring inset is 6 px.
            float density = applicationContext.getResources().getDisplayMetrics().density;
            View labelView = new SquareTextView(applicationContext);
            labelView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            labelView.setId(R.id.cluster_label);
            int padding = (int)(8.0F * density);
            labelView.setPadding(padding, padding, padding, padding);
            // The label view replaces whatever the icon factory's container held. textView is then
            // found by id so cluster text can be styled; it is null if the lookup does not yield a
            // TextView.
            RotationLayout container = (RotationLayout)iconFactory.container;
            container.removeAllViews();
            container.addView(labelView);
            View foundView = container.findViewById(R.id.cluster_label);
            iconFactory.textView = foundView instanceof TextView ? (TextView)foundView : null;
            ShapeDrawable outlineDrawable = new ShapeDrawable(new OvalShape());
            outlineDrawable.getPaint().setColor(-2130706433);
            // The outline oval is layer 0 and the status-bar-coloured oval is layer 1. Insetting
            // layer 1 on every side leaves a ring of the outline colour around the filled disc.
            LayerDrawable background = new LayerDrawable(new Drawable[]{outlineDrawable, colorDrawable});
            int inset = (int)(density * 3.0F);
            background.setLayerInset(1, inset, inset, inset, inset);
            iconFactory.setBackground(background);
            TextView iconText = iconFactory.textView;
            if(iconText != null) {
               iconText.setTextAppearance(applicationContext, R.style.cluster_label_text_appearance);
            }

            renderer.minClusterSize = 1;
            // swap the default renderer for the store renderer
            MarkerRenderer oldRenderer = clusterController.renderer;
            ((MarkerRendererImpl)oldRenderer).itemClickListener = null;
            oldRenderer.getClass();
            clusterController.clusterMarkers.clear();
            clusterController.markers.clear();
            ClusterController oldController = ((MarkerRendererImpl)clusterController.renderer).clusterController;
            MarkerGroup markerGroup = oldController.markers;
            markerGroup.markerClickListener = null;
            markerGroup.infoWindowClickListener = null;
            markerGroup.infoWindowLongClickListener = null;
            MarkerGroup clusterMarkerGroup = oldController.clusterMarkers;
            clusterMarkerGroup.markerClickListener = null;
            clusterMarkerGroup.infoWindowClickListener = null;
            clusterMarkerGroup.infoWindowLongClickListener = null;
            // The store renderer is installed and its onAdd runs. It then takes over the
            // controller's item click listener before cluster() regroups the items.
            clusterController.renderer = renderer;
            renderer.onAdd();
            MarkerRenderer newRenderer = clusterController.renderer;
            ItemClickListener itemClickListener = clusterController.itemClickListener;
            ((MarkerRendererImpl)newRenderer).itemClickListener = itemClickListener;
            newRenderer.getClass();
            clusterController.renderer.getClass();
            clusterController.renderer.getClass();
            clusterController.renderer.getClass();
            clusterController.renderer.getClass();
            clusterController.cluster();

            ClusterController activityController = activity.clusterController;
            // The activity becomes the item click listener of both the controller and its current
            // renderer.
            activityController.itemClickListener = activity;
            ((MarkerRendererImpl)activityController.renderer).itemClickListener = activity;
            DelegateProxy mapDelegate = (GoogleMapDelegate)activity.map.r;
            // The controller is wrapped in a ListenerStub binder and written into a parcel sent
            // without a reply; a RemoteException is rethrown unchecked as RuntimeRemoteException.
            try {
               ListenerStub callback = new ListenerStub(activityController);
               Parcel data = mapDelegate.obtainData();
               ParcelWriter.writeBinder(data, callback);
               mapDelegate.transactNoReply(99, data);
            } catch (RemoteException e) {
               throw new RuntimeRemoteException(e);
            }
            activity.map.D(activity.clusterController);

            // Each store is added under the algorithm's write lock, and the lock is released in
            // finally, so an exception from addItem cannot leave it held.
            for(Store store : (ArrayList<Store>)stores) {
               LockedAlgorithm algorithm = activity.clusterController.algorithm;
               ReentrantReadWriteLock lock = (ReentrantReadWriteLock)algorithm.lock;
               ReentrantReadWriteLock unlockLock = (ReentrantReadWriteLock)algorithm.lock;
               ((ReadWriteLock)lock).writeLock().lock();
               try {
                  algorithm.algorithm.addItem(store);
               } finally {
                  ((ReadWriteLock)unlockLock).writeLock().unlock();
               }
            }
            // The stores are drawn now, not only once the camera next comes to rest.
            activity.refreshMap();
         }
         break;
      default:
         Response tokenResponse = (Response)value;
         presenter.getClass();
         // A successful refresh response is assumed to carry a TokenResponse body.
         if(ErrorHandler.isSuccessful(tokenResponse.code(), tokenResponse.errorBody(), presenter.view)) {
            String token = ((TokenResponse)tokenResponse.body()).getToken();
            MapActivity mapActivity = (MapActivity)presenter.view;
            // commit is synchronous, so the token is saved before SessionUtils reads it back for the
            // retried request.
            mapActivity.preferences.edit().putString("ek_token", token).commit();
            // repeat the request that needed the fresh token
            int pendingRequest = mapActivity.pendingRequest;
            // pendingRequest 1 repeats loadLocations, and 2 repeats loadOfferById with the
            // activity's saved offerId; any other value saves the token and retries nothing.
            if(pendingRequest == 1) {
               MapPresenter mapPresenter = mapActivity.presenter;
               String savedToken = SessionUtils.getBearerToken(mapActivity.preferences);
               ((MapPresenterImpl)mapPresenter).loadLocations(savedToken);
            } else if(pendingRequest == 2) {
               MapPresenter mapPresenter = mapActivity.presenter;
               long offerId = mapActivity.offerId;
               String savedToken = SessionUtils.getBearerToken(mapActivity.preferences);
               ((MapPresenterImpl)mapPresenter).loadOfferById(savedToken, offerId);
            }
         }
      }

   }
}
