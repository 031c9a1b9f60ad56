/*
 * Fills six fields of a RequestInfoActivity: the helper methods, session manager, map, API
 * service, Gson and dialog. The constructor or create keeps the providers. injectMembers asks each
 * provider for one value and passes it to its static setter, which assigns the activity field
 * directly, so those fields must be reachable from this package.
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

public final class RequestInfoActivity_MembersInjector implements MembersInjector<RequestInfoActivity> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Only keeps references to the providers, so a null provider fails later, when injectMembers
   * calls get on it.
   */
  public RequestInfoActivity_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * A factory equal to the constructor, typed as MembersInjector<RequestInfoActivity> so the
   * caller needs only the interface.
   */
  public static MembersInjector<RequestInfoActivity> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    return new RequestInfoActivity_MembersInjector(commonMethodsProvider, sessionManagerProvider, hashMapProvider, apiServiceProvider, gsonProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(RequestInfoActivity instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * These setters store their argument without checks, so a null is written to the field, and each
   * can be called alone to set a single field.
   */
  public static void injectCommonMethods(RequestInfoActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(RequestInfoActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectHashMap(RequestInfoActivity instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(RequestInfoActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(RequestInfoActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(RequestInfoActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
