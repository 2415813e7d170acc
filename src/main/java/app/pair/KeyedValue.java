/*
 * Pairs a long key with a Payload value, both fixed at construction.
 */
package app.pair;

public final class KeyedValue {
    public final long key;
    public final Payload value;

    public KeyedValue(long key, Payload value) {
        this.key = key;
        this.value = value;
    }
}
