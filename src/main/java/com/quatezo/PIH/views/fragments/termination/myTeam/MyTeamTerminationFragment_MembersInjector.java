/*
 * Injects six collaborators into a MyTeamTerminationFragment by writing them into its fields. The
 * constructor or create keeps one Provider per field. injectMembers pulls a value from each
 * provider, starting with the session manager, and routes it through a static setter that assigns
 * the field. Providers are queried on every injectMembers call, so whether objects are shared
 * between fragments follows from their bindings.
 */
package com.quatezo.PIH.views.fragments.termination.myTeam;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class MyTeamTerminationFragment_MembersInjector implements MembersInjector<MyTeamTerminationFragment> {
  /**
   * Set once in the constructor and final thereafter; the declaration order here is also the order
   * in which injectMembers fills the fields.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Parameters are taken in the same order as in create and stored unchecked; a null provider
   * fails only when injectMembers calls get on it.
   */
  public MyTeamTerminationFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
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

  public static MembersInjector<MyTeamTerminationFragment> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<CustomDialog> customDialogProvider) {
    return new MyTeamTerminationFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  /**
   * If instance is null, the sessionManager provider is still queried, and the first assignment
   * then throws NullPointerException. Running this twice on one fragment replaces all six fields
   * with new results from the providers.
   */
  @Override
  public void injectMembers(MyTeamTerminationFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(MyTeamTerminationFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(MyTeamTerminationFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(MyTeamTerminationFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(MyTeamTerminationFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHashMap(MyTeamTerminationFragment instance,
      HashMap<String, Object> hashMap) {
    // Only the reference is stored, so the fragment and any other holder of this map share its
    // contents.
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(MyTeamTerminationFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
