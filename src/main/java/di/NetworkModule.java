/*
 * Builds the network stack in two steps. httpClient makes an OkHttp client with a disk cache in
 * the context's cache directory. api wraps an already built client in Retrofit, which parses JSON
 * with Gson and returns RxJava observables.
 */
package di;

import android.content.Context;

import is.dorrezo.einkaklubburinn.BuildConfig;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The graph's module for the network: the HTTP client and the API at BuildConfig.API_URL.
 */
public final class NetworkModule {
    public OkHttpClient httpClient(Context context) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap on cached responses.
        return new OkHttpClient.Builder()
                .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                .build();
    }

    public ApiDescription api(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.API_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiDescription.class);
    }
}
