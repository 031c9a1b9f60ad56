/*
 * Fills the commonMethods and sessionManager fields of a MyTeamELAdapter through Dagger's
 * MembersInjector. The providers are captured at construction. injectMembers asks each one for a
 * value, CommonMethods before SessionManager, and writes it straight into the adapter. The static
 * injectors set single fields when the value is already at hand.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamELAdapter_MembersInjector implements MembersInjector<MyTeamELAdapter> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MyTeamELAdapter_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MyTeamELAdapter> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MyTeamELAdapter_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MyTeamELAdapter instance) {
    // If this provider throws, the method stops here and sessionManager keeps its previous value.
    instance.commonMethods = commonMethodsProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectCommonMethods(
      MyTeamELAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(
      MyTeamELAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
