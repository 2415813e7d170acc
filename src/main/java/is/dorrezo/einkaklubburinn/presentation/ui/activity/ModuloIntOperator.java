package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.util.SparseIntArray;

/**
 * Index operator whose behaviour depends on mode; mode 1 wraps the index, other modes use the base
 * rule.
 */
public final class ModuloIntOperator extends N0.d {
    public final int mode;

    public ModuloIntOperator(int mode) {
        super();
        this.mode = mode;
        // Both arrays start empty for each instance.
        this.q = new SparseIntArray();
        this.r = new SparseIntArray();
    }

    @Override
    public int i(int index, int count) {
        switch (this.mode) {
            case 1:
                // Mode 1 wraps past the end: index 7 with count 3 gives 1. A count of 0 throws
                // ArithmeticException.
                return index % count;
            default:
                return super.i(index, count);
        }
    }
}
