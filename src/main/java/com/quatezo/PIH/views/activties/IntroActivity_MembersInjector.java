/*
 * Sets IntroActivity's only injected field, its SessionManager, by asking the stored provider once
 * per injectMembers call and assigning the value directly.
 */
package com.quatezo.PIH.views.activties;

import com.quatezo.PIH.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public IntroActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new IntroActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The assignment requires sessionManager to be visible to this package, and a null value is
   * stored unchecked.
   */
  public static void injectSessionManager(IntroActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
