// The obfuscated name the app's graph code gives javax.inject.Provider (Dagger's provider
// interface), kept as an interface extending it so that those first-commit lines stand.
package B4;

public interface a_2<T> extends javax.inject.Provider<T> {
}
