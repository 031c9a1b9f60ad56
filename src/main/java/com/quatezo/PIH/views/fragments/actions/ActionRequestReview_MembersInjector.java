/*
 * Fills eight fields of an existing ActionRequestReview from stored providers. The constructor
 * keeps one Provider per dependency. injectMembers calls get() on each in turn and passes the
 * value to a static setter that writes the matching field. The setters can also be used alone with
 * values from elsewhere. Values are never cached, so every injection asks each provider again, and
 * a provider that throws halts the sequence with the earlier fields already set.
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

public final class ActionRequestReview_MembersInjector implements MembersInjector<ActionRequestReview> {
  /**
   * Providers, not values, are held, so resolution happens at injection time. Whether a result is
   * fresh or shared depends on its binding.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * If bound to one shared instance, this HashMap<String, Object> is visible to every holder, so
   * entries put here persist for them.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * No null checks are made. A null provider only fails when injectMembers reaches its get().
   */
  public ActionRequestReview_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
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

  public static MembersInjector<ActionRequestReview> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    // Arguments follow the constructor's order. Since all eight types differ, a swap is caught at
    // compile time.
    return new ActionRequestReview_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Fields are written in this fixed order, each right after its get(). Repeating the call
   * replaces every field with values fetched at that moment.
   */
  @Override
  public void injectMembers(ActionRequestReview instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(ActionRequestReview instance,
      CommonMethods commonMethods) {
    // Assigns the field directly, which needs it to be non-private and visible within this
    // package. A null argument is kept as is.
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ActionRequestReview instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ActionRequestReview instance,
      HashMap<String, Object> hashMap) {
    // The reference is stored as passed, not copied.
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ActionRequestReview instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ActionRequestReview instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(ActionRequestReview instance,
      CustomListDialog customListDialog) {
    // Assignment only; the dialog is neither shown nor configured here.
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(ActionRequestReview instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ActionRequestReview instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
