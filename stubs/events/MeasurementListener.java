// Stand-in for the measurement SDK's OnEventListener type, as the listener registration copy takes it.
package events;
public interface MeasurementListener {
}
