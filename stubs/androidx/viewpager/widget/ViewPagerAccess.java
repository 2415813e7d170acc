// Stand-in for ViewPager's end-of-scroll runnable access: a merged copy calls ViewPager's package-private setScrollState and populate, reached here from ViewPager's own package.
package androidx.viewpager.widget;

public class ViewPagerAccess {
    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
