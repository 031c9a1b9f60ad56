/*
 * Exposes AppContainerModule.providesCommonMethods() as a Dagger Factory so the graph can obtain a
 * CommonMethods on request; get() and the static provideInstance both end in
 * proxyProvidesCommonMethods.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.utils.CommonMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesCommonMethodsFactory implements Factory<CommonMethods> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesCommonMethodsFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public CommonMethods get() {
    // Nothing is cached here: every call runs the module method again.
    return provideInstance(module);
  }

  public static CommonMethods provideInstance(AppContainerModule module) {
    return proxyProvidesCommonMethods(module);
  }

  public static AppContainerModule_ProvidesCommonMethodsFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesCommonMethodsFactory(module);
  }

  public static CommonMethods proxyProvidesCommonMethods(AppContainerModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providesCommonMethods(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
