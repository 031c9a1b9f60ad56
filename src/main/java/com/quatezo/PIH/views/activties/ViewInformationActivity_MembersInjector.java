/*
 * Fills six fields of a ViewInformationActivity from providers: the API service, helper methods,
 * Gson, map, session manager and dialog. The constructor or create saves the providers.
 * injectMembers pulls one value from each through get and passes it to a static setter. The setter
 * writes the activity field directly, so those fields cannot be private to the activity.
 */
package com.quatezo.PIH.views.activties;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class ViewInformationActivity_MembersInjector implements MembersInjector<ViewInformationActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Nothing is fetched here, so a null provider only shows up as a NullPointerException inside
   * injectMembers.
   */
  public ViewInformationActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Returns a new injector typed as the interface, taking its arguments in the same order as the
   * constructor.
   */
  public static MembersInjector<ViewInformationActivity> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider, Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new ViewInformationActivity_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, sessionManagerProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(ViewInformationActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * The static setters assign without checks and can set one field with no injector, and passing
   * null stores null.
   */
  public static void injectApiService(ViewInformationActivity instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(ViewInformationActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(ViewInformationActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHashMap(ViewInformationActivity instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectSessionManager(ViewInformationActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ViewInformationActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
