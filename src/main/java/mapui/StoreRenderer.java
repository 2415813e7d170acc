package mapui;

import android.content.Context;

import app.callback.CallbackHolder;

import clustering.ClusterController;

import icons.IconFactory;

import rendering.MarkerRendererImpl;

/**
 * The store map's renderer: MapCallback gives it the context and an icon factory set up for round
 * cluster labels in the app's colour.
 */
public class StoreRenderer extends MarkerRendererImpl {
    public Context context;
    /**
     * Left null by the constructor; the map callback sets it after construction.
     */
    public IconFactory iconGenerator;

    public StoreRenderer(Context context, CallbackHolder map, ClusterController clusterController) {
        super(context, map, clusterController);
        // Kept here as well, since the superclass constructor does not store the context.
        this.context = context;
    }
}
