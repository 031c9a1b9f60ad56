/*
 * Obtains a SessionManager by calling AppContainerModule.providesSessionManager. It needs no other
 * binding, so the factory holds only the module.
 */
package com.quatezo.PIH.dependencies.module;

import com.quatezo.PIH.configs.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AppContainerModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesSessionManagerFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideInstance(module);
  }

  /**
   * Each call reaches the module method again, which builds a new SessionManager; this class keeps
   * no instance.
   */
  public static SessionManager provideInstance(AppContainerModule module) {
    return proxyProvidesSessionManager(module);
  }

  public static AppContainerModule_ProvidesSessionManagerFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesSessionManagerFactory(module);
  }

  /**
   * Throws NullPointerException rather than pass on a null.
   */
  public static SessionManager proxyProvidesSessionManager(AppContainerModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
