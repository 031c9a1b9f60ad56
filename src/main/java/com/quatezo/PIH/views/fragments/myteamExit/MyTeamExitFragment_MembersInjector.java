/*
 * Fills the six dependency fields of an existing MyTeamExitFragment from providers captured at
 * construction. injectMembers calls get() on each provider in turn and passes the result to a
 * static setter that writes one field. Those setters can also be called on their own to set a
 * single field without building the injector. The same six types are filled here as in the
 * MyTeamFragment injector, and in the same order.
 */
package com.quatezo.PIH.views.fragments.myteamExit;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class MyTeamExitFragment_MembersInjector implements MembersInjector<MyTeamExitFragment> {
  /**
   * Resolved lazily. get() is called once per injectMembers call, so each injected fragment gets
   * whatever the provider returns at that moment.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public MyTeamExitFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider, Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Delegates straight to the constructor. The argument order here must match it, and the distinct
   * parameter types make the compiler check that.
   */
  public static MembersInjector<MyTeamExitFragment> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new MyTeamExitFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(MyTeamExitFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(MyTeamExitFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(MyTeamExitFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(MyTeamExitFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(MyTeamExitFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns the provided map as is, without a copy. Whether it is shared with other fragments
   * depends entirely on the provider's binding.
   */
  public static void injectHashMap(MyTeamExitFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(MyTeamExitFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
