package is.dorrezo.einkaklubburinn.domain.model;

/**
 * An offer's use so far, as the activation event reports it: what members saved in total and
 * how many times it was activated.
 */
@SuppressWarnings("PMD")
public class Statistics {
    /**
     * Nothing here sets these fields. Unset, totalSavings is null and totalActivations is 0.
     */
    private String totalSavings;
    private long   totalActivations;

    public final String getTotalSavings() {
        return totalSavings;
    }
    public final long getTotalActivations() {
        return totalActivations;
    }
}
