/*
 * Fills the sessionManager field of CommonMethods after construction, taking the value from a
 * provider. The field must be visible from this package for the assignment to compile.
 */
package com.quatezo.PIH.utils;

import com.quatezo.PIH.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonMethods_MembersInjector implements MembersInjector<CommonMethods> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CommonMethods_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CommonMethods> create(Provider<SessionManager> sessionManagerProvider) {
    return new CommonMethods_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CommonMethods instance) {
    // The provider is asked on each injection; the static form sets a given SessionManager
    // directly.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CommonMethods instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
