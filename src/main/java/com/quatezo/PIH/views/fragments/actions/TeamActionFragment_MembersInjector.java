/*
 * Gives a TeamActionFragment its seven dependencies, taking each from a provider that this
 * injector keeps in a final field. injectMembers calls every provider's get once and hands the
 * result to a static setter, which assigns it directly to the fragment's field. The setters are
 * public and static, so they can also set a single field without going through the providers. The
 * direct assignment requires those fragment fields to be reachable from this package, which means
 * they cannot be private.
 */
package com.quatezo.PIH.views.fragments.actions;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class TeamActionFragment_MembersInjector implements MembersInjector<TeamActionFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Stores the providers unchanged. Values are fetched only later, in injectMembers, not at
   * construction.
   */
  public TeamActionFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * A static factory that returns a new injector built from exactly these providers. It keeps no
   * cache, so every call makes a separate instance.
   */
  public static MembersInjector<TeamActionFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new TeamActionFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Can be run more than once on the same fragment. Each run asks the providers again and replaces
   * all seven fields. A null from any provider is stored as is.
   */
  @Override
  public void injectMembers(TeamActionFragment instance) {
    // Each step is independent of the others. The sequence matters only if calling get on one
    // provider affects another.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Each setter performs a single field assignment and returns nothing. The same field can be set
   * again later.
   */
  public static void injectCommonMethods(TeamActionFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(TeamActionFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(TeamActionFragment instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(TeamActionFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(TeamActionFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionManager(TeamActionFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(TeamActionFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
