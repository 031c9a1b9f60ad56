/*
 * Hands a Logger to Dagger by calling AppContainerModule.providesLogger(); get(), provideInstance
 * and proxyProvidesLogger form a straight delegation chain with a null check at the end.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesLoggerFactory implements Factory<Logger> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesLoggerFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    // Calls the module on every request; no instance is stored here.
    return provideInstance(module);
  }

  public static Logger provideInstance(AppContainerModule module) {
    return proxyProvidesLogger(module);
  }

  public static AppContainerModule_ProvidesLoggerFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesLoggerFactory(module);
  }

  public static Logger proxyProvidesLogger(AppContainerModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
