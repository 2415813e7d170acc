package app.pair;

/**
 * The value a KeyedValue carries.
 */
public interface Payload {
}
