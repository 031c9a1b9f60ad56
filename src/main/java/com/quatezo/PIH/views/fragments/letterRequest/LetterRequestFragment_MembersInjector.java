/*
 * Injects a LetterRequestFragment's eight dependencies by routing each one to the static setters
 * of BaseFragment_MembersInjector. This fragment is accepted by those setters, so the fields they
 * write are the ones that injector handles. The class itself defines no setters and writes no
 * field directly. As in the other injectors, the constructor or create only stores the providers,
 * and injectMembers calls get() on each provider before passing the value on.
 */
package com.quatezo.PIH.views.fragments.letterRequest;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;
import com.quatezo.PIH.utils.RunTimePermission;
import com.quatezo.PIH.views.Base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds eight final providers and nothing else, so one instance can inject any number of
 * LetterRequestFragment objects.
 */
public final class LetterRequestFragment_MembersInjector implements MembersInjector<LetterRequestFragment> {
  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  /**
   * Only stores the providers. Among the shared helpers, this set adds a RunTimePermission
   * provider.
   */
  public LetterRequestFragment_MembersInjector(
      Provider<CustomDialog> customDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    this.customDialogProvider = customDialogProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customListDialogProvider = customListDialogProvider;
    this.gsonProvider = gsonProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  /**
   * Static factory that creates a new injector from the same eight providers, in the same order as
   * the constructor.
   */
  public static MembersInjector<LetterRequestFragment> create(
      Provider<CustomDialog> customDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new LetterRequestFragment_MembersInjector(customDialogProvider, dateTimeUtilityProvider, commonMethodsProvider, sessionManagerProvider, apiServiceProvider, customListDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  @Override
  public void injectMembers(LetterRequestFragment instance) {
    BaseFragment_MembersInjector.injectCustomDialog(instance, customDialogProvider.get());
    BaseFragment_MembersInjector.injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    BaseFragment_MembersInjector.injectCommonMethods(instance, commonMethodsProvider.get());
    BaseFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    BaseFragment_MembersInjector.injectCustomListDialog(instance, customListDialogProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    // The RunTimePermission value is the last one placed, so if an earlier provider fails, this
    // field stays null.
    BaseFragment_MembersInjector.injectRunTimePermission(instance, runTimePermissionProvider.get());
  }
}
