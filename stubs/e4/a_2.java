// Stand-in for Dagger's DoubleCheck.provider under the obfuscated name the app's graph code uses
// (e4.a_2.a): hands the real DoubleCheck the provider, so that what it gives is made once.
package e4;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2<T> implements B4.a_2<T> {
    private final Provider<T> delegate;

    private a_2(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> B4.a_2<T> a(Provider<T> provider) {
        return new a_2<>(DoubleCheck.provider(provider));
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
