package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The category grid's span lookup: every item takes one span; mode 1 wraps the span index,
 * other modes use the base rule.
 */
public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * 1 wraps the span index; any other value uses SpanSizeLookup's own rule.
     */
    public final int mode;

    public CategorySpanSizeLookup(int mode) {
        super();
        this.mode = mode;
        // Both index caches start empty for each instance (SpanSizeLookup's own constructor makes them).
    }

    /**
     * Every item takes one span, the rule both branches of getSpanIndex rely on.
     */
    @Override
    public int getSpanSize(int position) {
        return 1;
    }

    @Override
    public int getSpanIndex(int index, int count) {
        switch (this.mode) {
            case 1:
                // Mode 1 wraps past the end: index 7 with count 3 gives 1. A count of 0 throws
                // ArithmeticException.
                return index % count;
            default:
                // SpanSizeLookup's own rule is built on getSpanSize.
                return super.getSpanIndex(index, count);
        }
    }
}
