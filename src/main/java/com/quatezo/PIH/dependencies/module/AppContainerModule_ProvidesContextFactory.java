/*
 * Builds the Context binding by asking the provider for the Application and passing it to
 * AppContainerModule.providesContext. get, provideInstance and the proxy method form one chain,
 * and the static forms let callers skip the factory object.
 */
package com.quatezo.PIH.dependencies.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesContextFactory implements Factory<Context> {
  private final AppContainerModule module;

  private final Provider<Application> applicationProvider;

  public AppContainerModule_ProvidesContextFactory(AppContainerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Fetches the Application from the provider on every call; this class caches nothing.
   */
  public static Context provideInstance(AppContainerModule module, Provider<Application> applicationProvider) {
    return proxyProvidesContext(module, applicationProvider.get());
  }

  public static AppContainerModule_ProvidesContextFactory create(AppContainerModule module, Provider<Application> applicationProvider) {
    return new AppContainerModule_ProvidesContextFactory(module, applicationProvider);
  }

  /**
   * A null from the module method raises NullPointerException with this message instead of being
   * injected.
   */
  public static Context proxyProvidesContext(AppContainerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
