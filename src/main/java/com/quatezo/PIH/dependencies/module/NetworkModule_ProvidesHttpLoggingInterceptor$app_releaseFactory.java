/*
 * Supplies an OkHttp HttpLoggingInterceptor to Dagger via
 * NetworkModule.providesHttpLoggingInterceptor$app_release(); the factory stores only the module
 * and routes get() through provideInstance to a null-checking proxy.
 */
package com.quatezo.PIH.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpLoggingInterceptor$app_releaseFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHttpLoggingInterceptor$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No instance is kept here, so each request reaches the module again; what the interceptor
    // logs is not decided in this class.
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyProvidesHttpLoggingInterceptor$app_release(module);
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptor$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHttpLoggingInterceptor$app_releaseFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvidesHttpLoggingInterceptor$app_release(
      NetworkModule instance) {
    // A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesHttpLoggingInterceptor$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
