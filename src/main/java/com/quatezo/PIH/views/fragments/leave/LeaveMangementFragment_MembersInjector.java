/*
 * Fills the dependency fields of a LeaveMangementFragment through Dagger's MembersInjector
 * contract. Seven providers are stored at construction, each tied to one field. injectMembers
 * resolves the providers in turn and assigns the results through static setters. This fragment
 * receives no CustomListDialog; its list ends with SessionManager and then CustomDialog.
 */
package com.quatezo.PIH.views.fragments.leave;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class LeaveMangementFragment_MembersInjector
    implements MembersInjector<LeaveMangementFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * This provider is used only for the fragment's hashMap field.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Stores providers without resolving them; a null provider is detected only when injectMembers
   * calls get() on it.
   */
  public LeaveMangementFragment_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Forwards its arguments positionally, so the two parameter lists must be changed together.
   */
  public static MembersInjector<LeaveMangementFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new LeaveMangementFragment_MembersInjector(commonMethodsProvider,
        dateTimeUtilityProvider,
        hashMapProvider,
        apiServiceProvider,
        gsonProvider,
        sessionManagerProvider,
        customDialogProvider);
  }

  /**
   * Values come from the providers only now, so the fragment sees whatever each binding yields at
   * this moment. CustomDialog is set last, after SessionManager, and a second call overwrites all
   * seven fields.
   */
  @Override
  public void injectMembers(LeaveMangementFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * The setter assigns the field directly and can be used alone to set just this dependency.
   */
  public static void injectCommonMethods(LeaveMangementFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(LeaveMangementFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  /**
   * The provided map is kept by reference, not copied.
   */
  public static void injectHashMap(LeaveMangementFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(LeaveMangementFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(LeaveMangementFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionManager(LeaveMangementFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * As with the other setters, the fragment field must be visible from this package for the
   * assignment to compile.
   */
  public static void injectCustomDialog(LeaveMangementFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
