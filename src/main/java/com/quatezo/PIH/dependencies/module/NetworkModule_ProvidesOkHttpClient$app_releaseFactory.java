/*
 * Builds the OkHttpClient.Builder binding for Dagger from a NetworkModule instance. A component
 * calls get(), which asks the two providers for a logging interceptor and a SessionManager and
 * hands both to the module's providesOkHttpClient$app_release method. The static helpers let the
 * same path run without an instance of this factory. The factory keeps no result, so every get()
 * runs the module method again.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.configs.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClient$app_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvidesOkHttpClient$app_releaseFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module, httpLoggingInterceptorProvider, sessionManagerProvider);
  }

  public static OkHttpClient.Builder provideInstance(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Both providers are read on each call, in this order, before the module method runs.
    return proxyProvidesOkHttpClient$app_release(module, httpLoggingInterceptorProvider.get(), sessionManagerProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClient$app_releaseFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvidesOkHttpClient$app_releaseFactory(module, httpLoggingInterceptorProvider, sessionManagerProvider);
  }

  public static OkHttpClient.Builder proxyProvidesOkHttpClient$app_release(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, SessionManager sessionManager) {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesOkHttpClient$app_release(httpLoggingInterceptor, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
