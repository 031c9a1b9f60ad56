/*
 * Sets up a TeamLeaveAdapter's CommonMethods and SessionManager fields after construction through
 * Dagger's MembersInjector. The constructor or create keeps both providers, and injectMembers
 * draws one value from each in declaration order and stores it on the adapter. Each static
 * injector writes one field directly and leaves the other untouched.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamLeaveAdapter_MembersInjector implements MembersInjector<TeamLeaveAdapter> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TeamLeaveAdapter_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<TeamLeaveAdapter> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TeamLeaveAdapter_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TeamLeaveAdapter instance) {
    // No null check is made, so a provider that returns null leaves the field null for the adapter
    // to handle.
    instance.commonMethods = commonMethodsProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectCommonMethods(
      TeamLeaveAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(
      TeamLeaveAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
