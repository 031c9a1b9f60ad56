/*
 * Gives a TeamLeaveFragment its six dependencies under Dagger's MembersInjector contract.
 * Providers go in through the constructor or create and are held unused. Each injectMembers call
 * asks every provider for a value and passes it to a static setter that assigns the fragment's
 * field of the same name. Unlike the other leave fragments, this one receives no DateTimeUtility,
 * and the session manager is injected first.
 */
package com.quatezo.PIH.views.fragments.leave;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * Stateless apart from the six final providers, so reusing one injector across fragment instances
 * carries nothing over between them.
 */
public final class TeamLeaveFragment_MembersInjector implements MembersInjector<TeamLeaveFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Keeps the providers without calling get(). Any failure in a binding therefore shows up only
   * during injectMembers, not here.
   */
  public TeamLeaveFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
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

  public static MembersInjector<TeamLeaveFragment> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new TeamLeaveFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(TeamLeaveFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(TeamLeaveFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(TeamLeaveFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(TeamLeaveFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(TeamLeaveFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns the map the binding returns. The fragment holds that reference, not a copy made here.
   */
  public static void injectHashMap(TeamLeaveFragment instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(TeamLeaveFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
