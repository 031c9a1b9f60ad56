/*
 * Wires a BaseFragment's eight dependencies for Dagger: one Provider per dependency is captured at
 * construction, and injectMembers resolves them one by one into the fragment's fields. The static
 * per-field inject methods do the actual writes and are public, so they can also be called alone
 * with an already built value. Other than the target type, the shape matches the injector for
 * BaseFragmentNoABarListener in the same package, with the same providers in the same order.
 */
package com.quatezo.PIH.views.Base;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;
import com.quatezo.PIH.utils.RunTimePermission;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its final provider fields, so the same injector may be applied to many
 * BaseFragment instances, each getting freshly requested values.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  /**
   * Parameter order defines which provider feeds which field; swapping two providers of different
   * types would not compile, but the order must match create and any caller passing arguments
   * positionally.
   */
  public BaseFragment_MembersInjector(Provider<CustomDialog> customDialogProvider,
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
   * Returns a new injector on each call; nothing is cached between calls.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<CustomDialog> customDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new BaseFragment_MembersInjector(customDialogProvider, dateTimeUtilityProvider, commonMethodsProvider, sessionManagerProvider, apiServiceProvider, customListDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectCustomDialog(instance, customDialogProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRunTimePermission(instance, runTimePermissionProvider.get());
  }

  /**
   * Direct field writes with no checks; the target fields must be visible to this package for
   * these lines to compile, and null is stored unchanged.
   */
  public static void injectCustomDialog(BaseFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectDateTimeUtility(BaseFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectCommonMethods(BaseFragment instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(BaseFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(BaseFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomListDialog(BaseFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectGson(BaseFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRunTimePermission(BaseFragment instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
