/*
 * Fills seven fields of a MainActivity with objects taken from providers: the session manager,
 * dialog, Gson, helper methods, permission helper, map and API service. The constructor or the
 * static create factory stores one provider for each dependency. injectMembers then calls get once
 * on each provider and passes the result to the matching static setter. Each setter writes
 * straight to the activity's field, so those fields must be visible to this package.
 */
package com.quatezo.PIH.views.activties;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.RunTimePermission;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<RunTimePermission> runtimePermissionProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until injectMembers
   * runs. A null provider is caught only there, as a NullPointerException from get.
   */
  public MainActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<RunTimePermission> runtimePermissionProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.runtimePermissionProvider = runtimePermissionProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Does the same as the constructor but returns the result as a MembersInjector, so callers
   * depend only on that interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<RunTimePermission> runtimePermissionProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider) {
    return new MainActivity_MembersInjector(sessionManagerProvider, customDialogProvider, gsonProvider, commonMethodsProvider, runtimePermissionProvider, hashMapProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectRuntimePermission(instance, runtimePermissionProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Each static setter is a plain assignment that can set one field without building an injector,
   * and a null argument is stored as is.
   */
  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(MainActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(MainActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectRuntimePermission(MainActivity instance,
      RunTimePermission runtimePermission) {
    instance.runtimePermission = runtimePermission;
  }

  public static void injectHashMap(MainActivity instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(MainActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
