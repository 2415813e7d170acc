package callbacks;

/**
 * A host of offer lists in tabs (the tab screens): a list may switch it to the tab that has
 * offers.
 */
public interface TabSelectionListener {
}
