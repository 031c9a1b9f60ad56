/*
 * Fills the dependency fields of an ExitSubmissionFragment through Dagger's MembersInjector
 * contract. Seven providers are captured at construction and never replaced. injectMembers later
 * pulls a value from each provider and passes it to a static setter that writes one field of the
 * fragment. One HashMap provider feeds two fields, so eight fields are filled from seven
 * providers.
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

public final class ExitSubmissionFragment_MembersInjector
    implements MembersInjector<ExitSubmissionFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * Feeds both the hashMap and hashMapParams fields. get() runs once per field, so whether the two
   * fields share one map depends on the binding: a scoped binding returns the same map both times,
   * an unscoped one returns two separate maps.
   */
  private final Provider<HashMap<String, Object>> hashMapAndHashMapParamsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * fails, with a NullPointerException, once injectMembers calls get() on it.
   */
  public ExitSubmissionFragment_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapAndHashMapParamsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapAndHashMapParamsProvider = hashMapAndHashMapParamsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Forwards its arguments positionally to the constructor, so the two parameter lists must stay
   * in the same order.
   */
  public static MembersInjector<ExitSubmissionFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapAndHashMapParamsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ExitSubmissionFragment_MembersInjector(commonMethodsProvider,
        dateTimeUtilityProvider,
        hashMapAndHashMapParamsProvider,
        apiServiceProvider,
        gsonProvider,
        customDialogProvider,
        sessionManagerProvider);
  }

  /**
   * Providers are asked for values only here, at injection time, not when the injector is built. A
   * second call on the same fragment overwrites every field with newly provided values.
   */
  @Override
  public void injectMembers(ExitSubmissionFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapAndHashMapParamsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    // This is the second get() on the shared HashMap provider; whether it returns the same map as
    // the hashMap field depends on the provider's scoping.
    injectHashMapParams(instance, hashMapAndHashMapParamsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The setter assigns the field directly with no null check, so the fragment field must be
   * visible from this package; it can be called alone to set one dependency.
   */
  public static void injectCommonMethods(ExitSubmissionFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ExitSubmissionFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ExitSubmissionFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ExitSubmissionFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ExitSubmissionFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(ExitSubmissionFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectHashMapParams(ExitSubmissionFragment instance,
      HashMap<String, Object> hashMapParams) {
    // With the shared provider, a call to this setter alone leaves hashMap unchanged, so the two
    // maps can differ even under a scoped binding.
    instance.hashMapParams = hashMapParams;
  }

  public static void injectSessionManager(ExitSubmissionFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
