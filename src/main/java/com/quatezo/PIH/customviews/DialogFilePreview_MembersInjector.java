/*
 * Fills the commonMethods and sessionManager fields of a DialogFilePreview through Dagger's
 * MembersInjector. The injector keeps one Provider for each field. injectMembers calls get() on
 * both, commonMethods first, and passes the values to static setters that assign the fields
 * directly.
 */
package com.quatezo.PIH.customviews;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFilePreview_MembersInjector implements MembersInjector<DialogFilePreview> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public DialogFilePreview_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DialogFilePreview> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DialogFilePreview_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(DialogFilePreview instance) {
    // Each call fetches values from the providers again, so repeated injection on one preview
    // overwrites both fields.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Can be used on its own to set just this field without a Provider.
   */
  public static void injectCommonMethods(DialogFilePreview instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(DialogFilePreview instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
