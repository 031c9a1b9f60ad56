/*
 * Provides EditProfileDialog to Dagger through AppContainerModule.providesEditProfileDialog(); the
 * static provideInstance and proxy methods let callers obtain the dialog without holding a
 * factory, while get() takes the same path with the stored module.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.customviews.EditProfileDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesEditProfileDialogFactory
    implements Factory<EditProfileDialog> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesEditProfileDialogFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public EditProfileDialog get() {
    // No caching happens here; repeated calls invoke the module each time.
    return provideInstance(module);
  }

  public static EditProfileDialog provideInstance(AppContainerModule module) {
    return proxyProvidesEditProfileDialog(module);
  }

  public static AppContainerModule_ProvidesEditProfileDialogFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesEditProfileDialogFactory(module);
  }

  public static EditProfileDialog proxyProvidesEditProfileDialog(AppContainerModule instance) {
    // Rejects null with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providesEditProfileDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
