/*
 * Gives a TeamExitAdapter its CommonMethods and SessionManager through Dagger's MembersInjector.
 * The two providers are kept from the constructor or the create factory. Each injectMembers call
 * fetches one value from each provider and assigns it to the adapter's fields, replacing any
 * previous values. The static methods assign either field alone with a supplied object.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamExitAdapter_MembersInjector implements MembersInjector<TeamExitAdapter> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TeamExitAdapter_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<TeamExitAdapter> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TeamExitAdapter_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TeamExitAdapter instance) {
    // These fields must be non-private for this direct assignment, and a null instance fails here
    // with NullPointerException.
    instance.commonMethods = commonMethodsProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectCommonMethods(
      TeamExitAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(
      TeamExitAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
