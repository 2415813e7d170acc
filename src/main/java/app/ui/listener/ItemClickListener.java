package app.ui.listener;

/**
 * Told by a row holder that its row was tapped.
 */
public interface ItemClickListener {
    /**
     * @param position the row's adapter position, -1 when the row is no longer shown
     */
    void onItemClick(int position);
}
