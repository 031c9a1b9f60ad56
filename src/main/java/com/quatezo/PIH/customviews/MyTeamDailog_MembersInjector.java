/*
 * Fills the commonMethods and sessionManager fields of a MyTeamDailog through Dagger's
 * MembersInjector. Each dependency has its own Provider, held from construction and only queried
 * when injectMembers runs.
 */
package com.quatezo.PIH.customviews;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamDailog_MembersInjector implements MembersInjector<MyTeamDailog> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MyTeamDailog_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MyTeamDailog> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MyTeamDailog_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MyTeamDailog instance) {
    // Sets commonMethods before sessionManager, with one get() each; if a provider throws, the
    // fields after it stay as they were.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectCommonMethods(MyTeamDailog instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * Assigns the field directly, so the value passed, including null, replaces whatever the dialog
   * held.
   */
  public static void injectSessionManager(MyTeamDailog instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
