/*
 * Lets Dagger obtain a CustomDialog from AppContainerModule.providesCustomDialog(); the instance
 * get(), the static provideInstance and proxyProvidesCustomDialog form one chain that ends in the
 * module call.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.customviews.CustomDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesCustomDialogFactory implements Factory<CustomDialog> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesCustomDialogFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public CustomDialog get() {
    return provideInstance(module);
  }

  public static CustomDialog provideInstance(AppContainerModule module) {
    return proxyProvidesCustomDialog(module);
  }

  /**
   * Static way to build the factory; the module passed in is kept and reused for every get().
   */
  public static AppContainerModule_ProvidesCustomDialogFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesCustomDialogFactory(module);
  }

  public static CustomDialog proxyProvidesCustomDialog(AppContainerModule instance) {
    // Fails fast with a NullPointerException if the module hands back null.
    return Preconditions.checkNotNull(
        instance.providesCustomDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
