/*
 * Supplies a HashMap<String, Object> to Dagger by calling
 * AppContainerModule.providesStringObjectsHashMap(); get() passes through provideInstance to a
 * proxy that null-checks the module's result.
 */
package com.quatezo.PIH.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

public final class AppContainerModule_ProvidesStringObjectsHashMapFactory
    implements Factory<HashMap<String, Object>> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesStringObjectsHashMapFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public HashMap<String, Object> get() {
    // The map comes from the module on each call; whether callers share one mutable map depends
    // solely on that method, since nothing is kept here.
    return provideInstance(module);
  }

  public static HashMap<String, Object> provideInstance(AppContainerModule module) {
    return proxyProvidesStringObjectsHashMap(module);
  }

  public static AppContainerModule_ProvidesStringObjectsHashMapFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesStringObjectsHashMapFactory(module);
  }

  public static HashMap<String, Object> proxyProvidesStringObjectsHashMap(
      AppContainerModule instance) {
    // Throws a NullPointerException on a null map.
    return Preconditions.checkNotNull(
        instance.providesStringObjectsHashMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
