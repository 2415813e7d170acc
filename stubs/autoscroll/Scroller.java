// Stand-in for androidx.core's auto-scroll ClampedScroller (its times, ramp and value).
package autoscroll;
public class Scroller {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public int rampUpDuration = 500;
    public int deltaY;

    /** The ramp value at a time: up from 0 to 1 over rampUpDuration, then down after stopTime. */
    public float getValueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return Math.min(1f, Math.max(0f, (time - startTime) / (float) rampUpDuration)) * 0.5f;
        }
        float down = rampDownDuration == 0 ? 1f : Math.min(1f, Math.max(0f, (time - stopTime) / (float) rampDownDuration));
        return (1f - stopValue) + stopValue * down;
    }
}
