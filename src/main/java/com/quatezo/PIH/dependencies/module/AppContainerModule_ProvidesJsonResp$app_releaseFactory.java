/*
 * Wraps AppContainerModule.providesJsonResp$app_release() as a Dagger Factory<JsonResp>, with
 * get() passing through provideInstance to a proxy that calls the module and checks the result for
 * null.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.model.common.JsonResp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesJsonResp$app_releaseFactory implements Factory<JsonResp> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesJsonResp$app_releaseFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public JsonResp get() {
    return provideInstance(module);
  }

  public static JsonResp provideInstance(AppContainerModule module) {
    // Whether repeated calls share a JsonResp is decided by the module, since this chain keeps no
    // instance of its own.
    return proxyProvidesJsonResp$app_release(module);
  }

  public static AppContainerModule_ProvidesJsonResp$app_releaseFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesJsonResp$app_releaseFactory(module);
  }

  public static JsonResp proxyProvidesJsonResp$app_release(AppContainerModule instance) {
    // Null from the module raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesJsonResp$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
