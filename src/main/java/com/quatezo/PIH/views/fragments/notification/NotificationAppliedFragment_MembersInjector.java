/*
 * Injects eight dependencies into a NotificationAppliedFragment. Unlike the team fragments, this
 * includes a DateTimeUtility and a CustomListDialog. The constructor stores one Provider per
 * dependency. injectMembers then resolves each provider once and passes the value to a static
 * method that assigns exactly one field. The order of those calls follows the constructor's
 * parameter order, starting with CommonMethods and ending with CustomDialog. Each provider is
 * asked for a value once per injected fragment, so scoping of the returned objects is decided by
 * the bindings behind the providers.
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

public final class NotificationAppliedFragment_MembersInjector implements MembersInjector<NotificationAppliedFragment> {
  /**
   * Providers are held rather than values, so nothing is created or looked up until injectMembers
   * runs.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Only stores the eight providers; nothing is resolved here. The parameter order is mirrored by
   * create, so adding a dependency means changing the fields, this constructor, create and
   * injectMembers together.
   */
  public NotificationAppliedFragment_MembersInjector(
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
   * Same arguments, same order as the constructor. Because all eight parameter types differ, a
   * swapped argument is a compile error.
   */
  public static MembersInjector<NotificationAppliedFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new NotificationAppliedFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(NotificationAppliedFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(NotificationAppliedFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(NotificationAppliedFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  /**
   * Stores the given map reference directly, so later writes by the fragment go into that very
   * object.
   */
  public static void injectHashMap(NotificationAppliedFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(NotificationAppliedFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(NotificationAppliedFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Sets a single field with no other effect, so it can be called alone, for example to swap in a
   * different CustomListDialog in a test.
   */
  public static void injectCustomListDialog(NotificationAppliedFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(NotificationAppliedFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(NotificationAppliedFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
