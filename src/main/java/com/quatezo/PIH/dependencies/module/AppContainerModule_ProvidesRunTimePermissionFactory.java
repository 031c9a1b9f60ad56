/*
 * Creates RunTimePermission for Dagger from
 * AppContainerModule.providesRunTimePermission(application), where the Application comes from an
 * injected Provider. Keeping the Provider defers resolving the Application until get() runs; get()
 * and provideInstance both unwrap it and hand the value to the null-checking proxy.
 */
package com.quatezo.PIH.dependencies.module;

import android.app.Application;

import com.quatezo.PIH.utils.RunTimePermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesRunTimePermissionFactory
    implements Factory<RunTimePermission> {
  private final AppContainerModule module;

  /**
   * Resolved afresh on each get(), never during construction.
   */
  private final Provider<Application> applicationProvider;

  public AppContainerModule_ProvidesRunTimePermissionFactory(
      AppContainerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RunTimePermission get() {
    return provideInstance(module, applicationProvider);
  }

  public static RunTimePermission provideInstance(
      AppContainerModule module, Provider<Application> applicationProvider) {
    return proxyProvidesRunTimePermission(module, applicationProvider.get());
  }

  /**
   * Stores the module and the Provider without calling either, so creating the factory triggers no
   * work in them.
   */
  public static AppContainerModule_ProvidesRunTimePermissionFactory create(
      AppContainerModule module, Provider<Application> applicationProvider) {
    return new AppContainerModule_ProvidesRunTimePermissionFactory(module, applicationProvider);
  }

  public static RunTimePermission proxyProvidesRunTimePermission(
      AppContainerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesRunTimePermission(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
