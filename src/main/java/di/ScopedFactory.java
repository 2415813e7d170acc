package di;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Network bindings: kind 1 gives the HTTP client from a Context provider, kind 0 the API from
 * an HTTP client provider.
 */
public final class ScopedFactory implements Provider {
    public final NetworkModule module;
    public final Provider source;
    public final int kind;

    public ScopedFactory(NetworkModule module, Provider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 1 is handled as kind 0 and builds the API.
        if (kind == 1) {
            return module.httpClient((Context) source.get());
        }
        // source must give an OkHttpClient here, or the cast throws ClassCastException.
        return module.api((OkHttpClient) source.get());
    }
}
