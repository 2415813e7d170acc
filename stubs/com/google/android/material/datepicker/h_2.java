// Stand-in for the merged item decoration the offer lists add to their RecyclerView (kind 1 the
// new offers screen, kind 2 an offer list page), a library class that can't be had here under
// this name: it keeps a small even gap around each row.
package com.google.android.material.datepicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class h_2 extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object host;

    public h_2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
