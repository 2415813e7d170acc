package app.theme;

/**
 * RecyclerView's styleable attribute ids as the first commit's resource table numbers them:
 * android:orientation, android:clipToPadding and android:descendantFocusability, then
 * fastScrollEnabled and its four thumb and track drawables, layoutManager, reverseLayout, spanCount
 * and stackFromEnd. Read as a group by index, so their order must stay as listed.
 */
public abstract class RecyclerViewAttrs {
  /**
   * Entries stay in ascending order, and an entry's index here is the index used to read its
   * value, so moving one shifts every later read.
   */
  public static final int[] attrIds =
      new int[] {
        16842948,
        16842987,
        16842993,
        2130903504,
        2130903505,
        2130903506,
        2130903507,
        2130903508,
        2130903659,
        2130903941,
        2130903996,
        2130904002
      };
}
