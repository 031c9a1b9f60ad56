/*
 * Injects a NotificationHistoryFragment with eight dependencies. It uses the same types and the
 * same order as the NotificationAppliedFragment injector: CommonMethods first, then
 * DateTimeUtility, HashMap, ApiService, Gson, CustomListDialog, SessionManager and CustomDialog.
 * The constructor stores the providers. injectMembers asks each provider for one value and writes
 * it into the fragment through a static single-field method. Those static methods can also be
 * called individually to set one field.
 */
package com.quatezo.PIH.views.fragments.notification;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class NotificationHistoryFragment_MembersInjector implements MembersInjector<NotificationHistoryFragment> {
  /**
   * Held as a provider so that resolution happens per injectMembers call, not when this injector
   * is built.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public NotificationHistoryFragment_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customListDialogProvider = customListDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Passes its arguments through to the constructor unchanged and in the same order. Each has a
   * different type, so the compiler rejects any reordering.
   */
  public static MembersInjector<NotificationHistoryFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new NotificationHistoryFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(NotificationHistoryFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(NotificationHistoryFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(NotificationHistoryFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(NotificationHistoryFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(NotificationHistoryFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(NotificationHistoryFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Writes only the customListDialog field. The value is stored as given, without a null check or
   * copy.
   */
  public static void injectCustomListDialog(NotificationHistoryFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(NotificationHistoryFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(NotificationHistoryFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
