/*
 * Lets Dagger obtain a Gson from NetworkModule.providesGson$app_release(); get() and the static
 * provideInstance both end in a proxy that calls the module and rejects null.
 */
package com.quatezo.PIH.dependencies.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesGson$app_releaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGson$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Invokes the module on each call; any sharing of one Gson is up to the module.
    return provideInstance(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return proxyProvidesGson$app_release(module);
  }

  public static NetworkModule_ProvidesGson$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGson$app_releaseFactory(module);
  }

  public static Gson proxyProvidesGson$app_release(NetworkModule instance) {
    // Null raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesGson$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
