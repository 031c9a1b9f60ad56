/*
 * Fills the dependency fields of a LeaveDelegateFragment through Dagger's MembersInjector
 * contract. Seven providers are stored at construction, each tied to one field. injectMembers
 * pulls a value from each provider and writes it to the fragment via a static setter. The
 * fragment's fields are thus set only when injection runs, not when the injector is created.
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

public final class LeaveDelegateFragment_MembersInjector
    implements MembersInjector<LeaveDelegateFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * This provider is used for the hashMap field only.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers without calling them; no null check is done here, so a null provider
   * fails later in injectMembers.
   */
  public LeaveDelegateFragment_MembersInjector(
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
   * Forwards its arguments positionally to the constructor, so the two parameter lists must stay
   * aligned.
   */
  public static MembersInjector<LeaveDelegateFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LeaveDelegateFragment_MembersInjector(commonMethodsProvider,
        dateTimeUtilityProvider,
        hashMapProvider,
        apiServiceProvider,
        gsonProvider,
        customDialogProvider,
        sessionManagerProvider);
  }

  /**
   * Each get() happens at injection time, so providers' own dependencies are resolved then.
   * Calling this twice on one fragment overwrites all seven fields.
   */
  @Override
  public void injectMembers(LeaveDelegateFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The setter writes the field directly with no null check; it can be called alone to set just
   * this dependency.
   */
  public static void injectCommonMethods(LeaveDelegateFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(LeaveDelegateFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  /**
   * The provided map is stored by reference, not copied.
   */
  public static void injectHashMap(LeaveDelegateFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(LeaveDelegateFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(LeaveDelegateFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Like the other setters, this one requires the fragment field to be reachable from this
   * package.
   */
  public static void injectCustomDialog(LeaveDelegateFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * The session manager is the last field written by injectMembers.
   */
  public static void injectSessionManager(LeaveDelegateFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
