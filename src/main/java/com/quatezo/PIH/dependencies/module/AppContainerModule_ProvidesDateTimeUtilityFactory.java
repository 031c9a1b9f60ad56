/*
 * Turns AppContainerModule.providesDateTimeUtility() into a Dagger Factory<DateTimeUtility>; the
 * factory holds only the module, takes no other inputs, and routes get() through provideInstance
 * to a null-checked module call.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesDateTimeUtilityFactory
    implements Factory<DateTimeUtility> {
  /**
   * Set once at construction and never replaced.
   */
  private final AppContainerModule module;

  public AppContainerModule_ProvidesDateTimeUtilityFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public DateTimeUtility get() {
    return provideInstance(module);
  }

  public static DateTimeUtility provideInstance(AppContainerModule module) {
    return proxyProvidesDateTimeUtility(module);
  }

  public static AppContainerModule_ProvidesDateTimeUtilityFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesDateTimeUtilityFactory(module);
  }

  public static DateTimeUtility proxyProvidesDateTimeUtility(AppContainerModule instance) {
    // checkNotNull passes a non-null value straight through and throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNull(
        instance.providesDateTimeUtility(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
