/*
 * Fills the dependency fields of a LeaveSubmissionFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, stores one javax.inject Provider per
 * dependency without calling any of them. Later, injectMembers calls get() on each provider and
 * passes the result to a matching static setter, which writes it straight into the fragment's
 * field. The static setters also work on their own, so a caller can place one chosen object into a
 * single field. Between injections the class keeps only the seven provider references.
 */
package com.quatezo.PIH.views.fragments.leave;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * Holds only final provider references and never keeps an injected object. One injector can
 * therefore serve any number of fragment instances, and each call starts from the providers again.
 */
public final class LeaveSubmissionFragment_MembersInjector implements MembersInjector<LeaveSubmissionFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LeaveSubmissionFragment_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that returns a new injector on every call. It adds no checks or caching beyond
   * what the constructor does.
   */
  public static MembersInjector<LeaveSubmissionFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LeaveSubmissionFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customDialogProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LeaveSubmissionFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible to this package and cannot
   * be private. A null argument is stored as is.
   */
  public static void injectCommonMethods(LeaveSubmissionFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(LeaveSubmissionFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  /**
   * Stores whatever map the binding supplies. Whether two fragments end up sharing one map depends
   * on that binding, not on this class.
   */
  public static void injectHashMap(LeaveSubmissionFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(LeaveSubmissionFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(LeaveSubmissionFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(LeaveSubmissionFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectSessionManager(LeaveSubmissionFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
