package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the terms screen's layout (activity_terms), as TermsActivity looks them up.
 */
public final class ActivityTermsBinding {
    public final RelativeLayout root;
    public final TextView termsText;
    /**
     * The included toolbar layout's views, bound as a ToolbarBinding of their own.
     */
    public final ToolbarBinding toolbarBinding;

    public ActivityTermsBinding(RelativeLayout root, TextView termsText, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.termsText = termsText;
        this.toolbarBinding = toolbarBinding;
    }
}
