package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Material's elevation overlay settings (as ElevationOverlayProvider reads them from the theme):
 * whether overlays are on, the overlay, accent and surface colours, and the display density.
 */
public final class ElevationOverlayColors {

    /**
     * Math.round gives 5 here, so the fraction past 5.1 never reaches the value.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

    /**
     * False when the theme does not set elevationOverlayEnabled.
     */
    public final boolean enabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlayColors(final Context context) {
        // Overlays stay off unless the theme turns them on explicitly.
        this.enabled = com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false);
        final int overlayColor = MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0);
        final int accentColor = MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0);
        // Each colour falls back to 0 when the attribute cannot be resolved, so callers must
        // accept zero colours.
        final int surfaceColor = MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0);
        // Pixels per dp; a density of 2.0 makes 4dp span 8 pixels.
        final float density = context.getResources().getDisplayMetrics().density;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
