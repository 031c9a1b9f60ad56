/*
 * Fills seven fields of a ViewProfileActivity from providers: the DateTimeUtility, API service,
 * helper methods, Gson, map, session manager and dialog. The constructor or create saves the
 * providers, and each is asked for one value per injectMembers call. Every result goes through a
 * static setter that assigns the activity field directly, so those fields must be visible within
 * this package.
 */
package com.quatezo.PIH.views.activties;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class ViewProfileActivity_MembersInjector implements MembersInjector<ViewProfileActivity> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Saves the seven providers only. Their get methods are first called in injectMembers, where a
   * null provider raises a NullPointerException.
   */
  public ViewProfileActivity_MembersInjector(Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider, Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Equivalent to the constructor, but returned as MembersInjector<ViewProfileActivity> so the
   * caller needs only the interface.
   */
  public static MembersInjector<ViewProfileActivity> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new ViewProfileActivity_MembersInjector(dateTimeUtilityProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, sessionManagerProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(ViewProfileActivity instance) {
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Each static setter stores its argument as given, null included, and can set a single field
   * without an injector instance.
   */
  public static void injectDateTimeUtility(ViewProfileActivity instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectApiService(ViewProfileActivity instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(ViewProfileActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(ViewProfileActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHashMap(ViewProfileActivity instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectSessionManager(ViewProfileActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ViewProfileActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
