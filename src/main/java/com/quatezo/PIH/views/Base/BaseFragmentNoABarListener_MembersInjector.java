/*
 * Fills the eight dependency fields of a BaseFragmentNoABarListener from Dagger providers, meeting
 * the MembersInjector contract. The constructor or the static create factory captures one Provider
 * per dependency. Later, injectMembers pulls a value from each provider in a fixed order and hands
 * it to the matching static inject method, which writes straight into the target field. Because
 * the static setters take a ready value, a caller can also set one field without going through any
 * provider.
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
 * Holds nothing but the providers, so one injector can serve any number of fragments; every
 * injectMembers call asks each provider again rather than reusing an earlier value.
 */
public final class BaseFragmentNoABarListener_MembersInjector implements MembersInjector<BaseFragmentNoABarListener> {
  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that cannot build its value
   * fails at injection time, not here.
   */
  public BaseFragmentNoABarListener_MembersInjector(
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
   * Static factory equivalent to the constructor; it returns the interface type so callers depend
   * only on MembersInjector.
   */
  public static MembersInjector<BaseFragmentNoABarListener> create(
      Provider<CustomDialog> customDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new BaseFragmentNoABarListener_MembersInjector(customDialogProvider, dateTimeUtilityProvider, commonMethodsProvider, sessionManagerProvider, apiServiceProvider, customListDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  @Override
  public void injectMembers(BaseFragmentNoABarListener instance) {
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
   * Each setter assigns the field directly, which compiles only because BaseFragmentNoABarListener
   * exposes these fields to this package; there is no null check, so a null value is stored as is.
   */
  public static void injectCustomDialog(BaseFragmentNoABarListener instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectDateTimeUtility(BaseFragmentNoABarListener instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectCommonMethods(BaseFragmentNoABarListener instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(BaseFragmentNoABarListener instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(BaseFragmentNoABarListener instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomListDialog(BaseFragmentNoABarListener instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectGson(BaseFragmentNoABarListener instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRunTimePermission(BaseFragmentNoABarListener instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
