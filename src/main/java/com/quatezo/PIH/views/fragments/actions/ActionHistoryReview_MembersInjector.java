/*
 * Fills eight fields of an existing ActionHistoryReview. Each constructor argument is a Provider
 * for one field. injectMembers reads them in a fixed sequence and hands each value to a static
 * setter that assigns the field. The setters are public and static, so code that already has a
 * value can set one field without a provider. Every injection makes new get() calls, and a failing
 * provider leaves only the fields before it written.
 */
package com.quatezo.PIH.views.fragments.actions;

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

public final class ActionHistoryReview_MembersInjector implements MembersInjector<ActionHistoryReview> {
  /**
   * get() is deferred until injection. Whether the result is new or shared depends on each
   * binding, not on this class.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * If its binding returns one shared HashMap<String, Object>, entries put through this field are
   * seen by every other holder of that map.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Stores the providers unchecked. A null one surfaces as a NullPointerException at its get() in
   * injectMembers.
   */
  public ActionHistoryReview_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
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

  public static MembersInjector<ActionHistoryReview> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    // Argument order mirrors the constructor. The distinct types make a misordered call fail to
    // compile.
    return new ActionHistoryReview_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Writes the fields in this order, calling each get() just before its write. A second call
   * overwrites all of them with values fetched anew.
   */
  @Override
  public void injectMembers(ActionHistoryReview instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(ActionHistoryReview instance,
      CommonMethods commonMethods) {
    // Direct assignment works because commonMethods is reachable from this package. Null is stored
    // unchanged.
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ActionHistoryReview instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ActionHistoryReview instance,
      HashMap<String, Object> hashMap) {
    // Assigns the caller's map reference without copying or clearing it.
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ActionHistoryReview instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ActionHistoryReview instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(ActionHistoryReview instance,
      CustomListDialog customListDialog) {
    // Assignment only; nothing here displays or sets up the dialog.
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(ActionHistoryReview instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ActionHistoryReview instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
