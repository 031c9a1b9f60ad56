/*
 * Injects a LoginActivtiy's six dependencies for Dagger. The constructor or create keeps one
 * Provider per dependency. injectMembers asks each provider in turn and passes the value to a
 * public static setter that assigns the corresponding field, and these setters can also be called
 * directly with a given value.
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

/**
 * Reusable across activities, since its only state is the six final providers, and each injection
 * requests new values from them.
 */
public final class LoginActivtiy_MembersInjector implements MembersInjector<LoginActivtiy> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Parameter order must match what callers pass positionally; the providers are only stored here,
   * never invoked.
   */
  public LoginActivtiy_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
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

  public static MembersInjector<LoginActivtiy> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new LoginActivtiy_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, sessionManagerProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(LoginActivtiy instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectApiService(LoginActivtiy instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(LoginActivtiy instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(LoginActivtiy instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The HashMap is stored by reference, so changes the activity makes to it are seen by any other
   * holder of the same map object.
   */
  public static void injectHashMap(LoginActivtiy instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectSessionManager(LoginActivtiy instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(LoginActivtiy instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
