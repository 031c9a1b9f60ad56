/*
 * Fills the dependency fields of a MyTeamLetterReqFragment from six javax.inject Providers held by
 * one MembersInjector. The providers are captured once, through the constructor or the static
 * create factory. Each injectMembers call then asks every provider for a value and writes it
 * straight into the matching field of the given fragment. The static inject methods are the single
 * place each field is assigned, so injectMembers and any outside caller perform the same writes.
 * The fragment's fields must be reachable from this package, because they are set directly rather
 * than through setters.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterReqOnBehalf;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class MyTeamLetterReqFragment_MembersInjector implements MembersInjector<MyTeamLetterReqFragment> {
  /**
   * Providers are stored, not resolved, and nothing is fetched until injectMembers runs. A null
   * provider therefore only fails there, with a NullPointerException.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Whether each call yields a fresh map or a shared one is decided by the binding behind this
   * provider, not here.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public MyTeamLetterReqFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<MyTeamLetterReqFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new MyTeamLetterReqFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  /**
   * Calls get() on every provider once per call, in the order sessionManager, apiService,
   * commonMethods, gson, hashMap, customDialog. Injecting the same fragment twice overwrites every
   * field with the providers' newer results.
   */
  @Override
  public void injectMembers(MyTeamLetterReqFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Assigns without checks: a null value leaves the field null, and a null instance throws
   * NullPointerException.
   */
  public static void injectSessionManager(MyTeamLetterReqFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(MyTeamLetterReqFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(MyTeamLetterReqFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(MyTeamLetterReqFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHashMap(MyTeamLetterReqFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(MyTeamLetterReqFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
