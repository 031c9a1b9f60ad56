/*
 * Gives a SplashActivity its CommonMethods and SessionManager. The two providers saved at
 * construction are each asked for one value in injectMembers. The static setters then assign those
 * values to the activity's fields, which must be visible to this package.
 */
package com.quatezo.PIH.views.activties;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SplashActivity_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SplashActivity_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Can be used alone to set one field, and a null argument is stored unchanged.
   */
  public static void injectCommonMethods(SplashActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(SplashActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
