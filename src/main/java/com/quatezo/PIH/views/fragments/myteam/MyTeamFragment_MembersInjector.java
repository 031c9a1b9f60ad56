/*
 * Writes six dependencies into the fields of a MyTeamFragment that was built elsewhere. The
 * constructor keeps one Provider per dependency. Each injectMembers call asks every provider for a
 * value and hands it to the matching static injectX method, which assigns one field. Whether two
 * fragments share the same SessionManager, Gson or HashMap depends on how each Provider was bound,
 * not on this class.
 */
package com.quatezo.PIH.views.fragments.myteam;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class MyTeamFragment_MembersInjector implements MembersInjector<MyTeamFragment> {
  /**
   * Only the provider is stored here. get() runs when injectMembers is called, so values are
   * fetched at each injection rather than at construction.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public MyTeamFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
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
   * Static factory that takes its arguments in the same order as the constructor. Each parameter
   * has its own type, so passing them in the wrong order fails to compile instead of wiring the
   * wrong dependency.
   */
  public static MembersInjector<MyTeamFragment> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new MyTeamFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(MyTeamFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(MyTeamFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(MyTeamFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(MyTeamFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(MyTeamFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The map is stored by reference, with no copy. Whatever the fragment later puts into it lands
   * in the object the provider returned.
   */
  public static void injectHashMap(MyTeamFragment instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(MyTeamFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
