/*
 * Gives Dagger a SharedPreferences produced by
 * AppContainerModule.providesSharedPreference(application). The Application is pulled from the
 * stored Provider at each get() call and passed straight to the module, which decides which
 * preferences are returned. The module's result is checked so that a null never reaches the
 * caller.
 */
package com.quatezo.PIH.dependencies.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesSharedPreferenceFactory
    implements Factory<SharedPreferences> {
  private final AppContainerModule module;

  private final Provider<Application> applicationProvider;

  public AppContainerModule_ProvidesSharedPreferenceFactory(
      AppContainerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(
      AppContainerModule module, Provider<Application> applicationProvider) {
    // applicationProvider.get() runs before the module call, so the Application must be obtainable
    // whenever preferences are requested.
    return proxyProvidesSharedPreference(module, applicationProvider.get());
  }

  public static AppContainerModule_ProvidesSharedPreferenceFactory create(
      AppContainerModule module, Provider<Application> applicationProvider) {
    return new AppContainerModule_ProvidesSharedPreferenceFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesSharedPreference(
      AppContainerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesSharedPreference(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
