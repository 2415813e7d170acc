package app.display;

import android.content.Context;

import common.ResourceIntReader;

/**
 * Display config
 */
public final class ScreenConfig {

    /**
     * Math.round gives 5 here, so the fraction past 5.1 never reaches the value.
     */
    public static final int SCALE_FACTOR = (int) Math.round(5.1000000000000005);

    public final boolean enabled;

    public final int sizeA;

    public final int sizeB;

    public final int sizeC;

    public final float density;

    public ScreenConfig(final Context context) {
        this.enabled = android.support.v4.media.session.a_2.l(context, 2130903452, false);
        final int sizeA = ResourceIntReader.resolveInt(context, 2130903451, 0);
        final int sizeB = ResourceIntReader.resolveInt(context, 2130903450, 0);
        // Each size falls back to 0 when the resource cannot be resolved, so callers must accept
        // zero sizes.
        final int sizeC = ResourceIntReader.resolveInt(context, 2130903316, 0);
        final float density = context.getResources().getDisplayMetrics().density;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.density = density;
    }
}
