/*
 * Supplies NotificationCountReceiver to Dagger by delegating to
 * AppContainerModule.providesNotificationCountReceiver(), which takes no arguments; get() forwards
 * through provideInstance to a proxy that null-checks the module's result.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.receiver.NotificationCountReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesNotificationCountReceiverFactory
    implements Factory<NotificationCountReceiver> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesNotificationCountReceiverFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public NotificationCountReceiver get() {
    // Every call asks the module again, so one receiver is shared only if the module itself
    // returns the same object.
    return provideInstance(module);
  }

  public static NotificationCountReceiver provideInstance(AppContainerModule module) {
    return proxyProvidesNotificationCountReceiver(module);
  }

  public static AppContainerModule_ProvidesNotificationCountReceiverFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesNotificationCountReceiverFactory(module);
  }

  public static NotificationCountReceiver proxyProvidesNotificationCountReceiver(
      AppContainerModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesNotificationCountReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
