/*
 * Supplies Retrofit by fetching the OkHttp builder and Gson from their providers and passing both
 * to NetworkModule.providesRetrofitService. That method builds the client and attaches the Gson
 * converter.
 */
package com.quatezo.PIH.dependencies.module;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRetrofitServiceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Yields a builder, not a client; the module method calls build on it.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The module is kept because it holds the base url the Retrofit is built on.
   */
  public NetworkModule_ProvidesRetrofitServiceFactory(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // Java evaluates arguments left to right, so the builder is fetched before Gson. Each is
    // fetched from its own provider on every call, and this class caches neither.
    return proxyProvidesRetrofitService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitServiceFactory create(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesRetrofitServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvidesRetrofitService(NetworkModule instance, OkHttpClient.Builder okHttpClient, Gson gson) {
    // A null Retrofit is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesRetrofitService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
