package callbacks;

/**
 * The search screen, told how many offers each of its tabs found.
 */
public interface SearchResultListener {
    /**
     * @param count the number of offers found
     * @param tab   the tab's index: 0 multi-use, 1 all, 2 single-use
     */
    void setResultCount(int count, int tab);
}
