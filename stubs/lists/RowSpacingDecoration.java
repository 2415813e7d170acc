// Stand-in for the merged item decoration the offer lists add to their RecyclerView (kind 1 the new offers screen,
// kind 2 an offer list page), a merged library class: it keeps a small even gap around each row.
package lists;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RowSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object host;

    public RowSpacingDecoration(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
