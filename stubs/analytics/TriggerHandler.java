// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the trigger handler.
package analytics;
public class TriggerHandler {
}
