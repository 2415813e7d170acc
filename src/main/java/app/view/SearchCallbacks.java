package app.view;

/**
 * A list of search results, emptied when the search text is cleared.
 */
public interface SearchCallbacks {
    /**
     * This must leave the list empty, to match the cleared search text.
     */
    void clearSearch();
}
