// The obfuscated name the app's graph code gives javax.inject.Provider (Dagger's provider
// interface): an interface extending it, which the graph's providers implement.
package B4;

public interface a_2<T> extends javax.inject.Provider<T> {
}
