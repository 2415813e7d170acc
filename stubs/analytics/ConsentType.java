// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the consent types.
package analytics;
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
