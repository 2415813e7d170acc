// Stand-in for Guava's SequentialExecutor worker state names.
package states;

public class StateNames {
    public static String describe(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }
}
