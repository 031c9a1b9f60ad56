/*
 * Supplies CustomListDialog instances to Dagger by delegating to
 * AppContainerModule.providesCustomListDialog(); get() forwards to provideInstance, which forwards
 * to the null-checking proxy method.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.customviews.CustomListDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesCustomListDialogFactory
    implements Factory<CustomListDialog> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesCustomListDialogFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public CustomListDialog get() {
    // Each call reaches the module anew, so whether callers share one dialog depends only on what
    // the module returns.
    return provideInstance(module);
  }

  public static CustomListDialog provideInstance(AppContainerModule module) {
    return proxyProvidesCustomListDialog(module);
  }

  public static AppContainerModule_ProvidesCustomListDialogFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesCustomListDialogFactory(module);
  }

  public static CustomListDialog proxyProvidesCustomListDialog(AppContainerModule instance) {
    // A null return triggers a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.providesCustomListDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
