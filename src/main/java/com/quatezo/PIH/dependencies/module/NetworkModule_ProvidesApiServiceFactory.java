/*
 * Turns the Retrofit binding into ApiService. get pulls a Retrofit from its provider and passes it
 * to NetworkModule.providesApiService, which creates the interface proxy.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.service.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  /**
   * Supplies the Retrofit the service is created from.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The provider's get runs before the module method, so a failure building Retrofit surfaces
    // here.
    return proxyProvidesApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvidesApiService(NetworkModule instance, Retrofit retrofit) {
    // A null is refused with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providesApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
