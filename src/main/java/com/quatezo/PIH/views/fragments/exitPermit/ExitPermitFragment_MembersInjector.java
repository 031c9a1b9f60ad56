/*
 * Fills the seven dependency fields of an ExitPermitFragment, which has no list-dialog field,
 * unlike the other exit-permit injectors. The providers are held in final fields from
 * construction. Each injectMembers call pulls a value from every provider and gives it to a static
 * setter, which writes the field directly. The setters are public and static, so they can also set
 * one field from a value the caller already has. The fragment's fields must be reachable from this
 * package for these assignments to compile.
 */
package com.quatezo.PIH.views.fragments.exitPermit;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class ExitPermitFragment_MembersInjector implements MembersInjector<ExitPermitFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Keeps the providers without calling them. Dependencies are obtained only when injectMembers
   * runs.
   */
  public ExitPermitFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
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
   * Creates a separate injector on every call. It only passes the providers through in the same
   * order.
   */
  public static MembersInjector<ExitPermitFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new ExitPermitFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Fetches from each of the seven providers on every call, replacing whatever the fields held
   * before. Nothing guards against null values.
   */
  @Override
  public void injectMembers(ExitPermitFragment instance) {
    // None of these steps reads another field. Reordering them changes only the sequence of
    // provider calls.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Each setter does a single assignment. Calling it again simply replaces the earlier value.
   */
  public static void injectCommonMethods(ExitPermitFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ExitPermitFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ExitPermitFragment instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ExitPermitFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ExitPermitFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionManager(ExitPermitFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ExitPermitFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
