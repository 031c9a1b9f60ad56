/*
 * Populates six fields of a MyInformationFragment: session manager, API service, common methods,
 * Gson, a String-to-Object HashMap and a custom dialog. The Providers for them are captured once
 * by the constructor or create. Each injectMembers call resolves every provider and writes the
 * result through one static setter per field. Those setters assign directly, so the fragment's
 * fields must be reachable from this package.
 */
package com.quatezo.PIH.views.fragments.myInformation;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class MyInformationFragment_MembersInjector implements MembersInjector<MyInformationFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The map the fragment receives is whatever this provider yields; whether two fragments share it
   * depends on the provider's binding.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public MyInformationFragment_MembersInjector(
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

  /**
   * Static factory matching the constructor's parameter order and returning the injector as a
   * MembersInjector.
   */
  public static MembersInjector<MyInformationFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new MyInformationFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  /**
   * Makes six get() calls in a fixed order, sessionManager through customDialog. An exception from
   * any provider aborts the rest, so a partly injected fragment keeps its old values in the
   * remaining fields.
   */
  @Override
  public void injectMembers(MyInformationFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(MyInformationFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(MyInformationFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(MyInformationFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(MyInformationFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the reference, not a copy, so later changes to the map through either holder are seen
   * by both.
   */
  public static void injectHashMap(MyInformationFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(MyInformationFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
