/*
 * Exposes AppContainerModule.providesValidator() to Dagger as a Factory<Validator>, routing get()
 * through provideInstance to a proxy that calls the module and null-checks the result.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.utils.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesValidatorFactory implements Factory<Validator> {
  /**
   * The only state; set in the constructor and reused by each get().
   */
  private final AppContainerModule module;

  public AppContainerModule_ProvidesValidatorFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public Validator get() {
    return provideInstance(module);
  }

  public static Validator provideInstance(AppContainerModule module) {
    return proxyProvidesValidator(module);
  }

  public static AppContainerModule_ProvidesValidatorFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesValidatorFactory(module);
  }

  public static Validator proxyProvidesValidator(AppContainerModule instance) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
