/*
 * Builds NetworkUtils for Dagger by passing an Application, fetched from an injected Provider,
 * into AppContainerModule.providesNetworkUtils(application). The Provider is stored rather than an
 * Application, so the application is resolved on each get() call and not when the factory is
 * created; the result is then null-checked.
 */
package com.quatezo.PIH.dependencies.module;

import android.app.Application;

import com.quatezo.PIH.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesNetworkUtilsFactory
    implements Factory<NetworkUtils> {
  private final AppContainerModule module;

  /**
   * Source of the Application argument; queried once per get().
   */
  private final Provider<Application> applicationProvider;

  public AppContainerModule_ProvidesNetworkUtilsFactory(
      AppContainerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideInstance(module, applicationProvider);
  }

  public static NetworkUtils provideInstance(
      AppContainerModule module, Provider<Application> applicationProvider) {
    // Lets a caller that has its own Provider run the same path without a factory instance.
    return proxyProvidesNetworkUtils(module, applicationProvider.get());
  }

  public static AppContainerModule_ProvidesNetworkUtilsFactory create(
      AppContainerModule module, Provider<Application> applicationProvider) {
    return new AppContainerModule_ProvidesNetworkUtilsFactory(module, applicationProvider);
  }

  public static NetworkUtils proxyProvidesNetworkUtils(
      AppContainerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesNetworkUtils(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
