// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the trigger eligibility check (never eligible here).
package analytics;
public class EligibilityChecker {
    public void checkThread() {
    }

    public long triggerEligibility() {
        return 0L;
    }
}
