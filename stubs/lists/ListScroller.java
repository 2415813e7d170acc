// Stand-in for a list that scrolls to a position.
package lists;
public interface ListScroller {
    void scrollTo(int position);
}
