/*
 * Fills the dependency fields of a LeaveHistoryFragment through Dagger's MembersInjector contract.
 * Eight providers, one per field, are captured at construction. injectMembers resolves each
 * provider and writes the result to the fragment through a static setter. Unlike the sibling
 * injectors, this one takes the ApiService provider first, and it uses both a CustomDialog and a
 * CustomListDialog.
 */
package com.quatezo.PIH.views.fragments.leave;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class LeaveHistoryFragment_MembersInjector
    implements MembersInjector<LeaveHistoryFragment> {
  /**
   * The ApiService provider comes first here, so constructor, create and injectMembers all start
   * with it rather than with CommonMethods.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Takes providers in a different order from the other leave injectors. Callers must follow this
   * order, although the distinct generic types make a swapped argument fail to compile.
   */
  public LeaveHistoryFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.customDialogProvider = customDialogProvider;
    this.customListDialogProvider = customListDialogProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<LeaveHistoryFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LeaveHistoryFragment_MembersInjector(apiServiceProvider,
        commonMethodsProvider,
        gsonProvider,
        hashMapProvider,
        customDialogProvider,
        customListDialogProvider,
        dateTimeUtilityProvider,
        sessionManagerProvider);
  }

  /**
   * Providers are consulted only at injection time, and fields are set in the order of the calls.
   * ApiService is written first and SessionManager last, and a repeat call replaces all eight
   * fields.
   */
  @Override
  public void injectMembers(LeaveHistoryFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The setter assigns directly with no null check; a provider returning null leaves this field
   * null.
   */
  public static void injectApiService(LeaveHistoryFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(LeaveHistoryFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(LeaveHistoryFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The map reference is stored as is, so the fragment and any other holder of the same provided
   * map share its contents.
   */
  public static void injectHashMap(LeaveHistoryFragment instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(LeaveHistoryFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * Set separately from the CustomDialog field; each comes from its own provider.
   */
  public static void injectCustomListDialog(LeaveHistoryFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectDateTimeUtility(LeaveHistoryFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  /**
   * Like the other setters, this one can be called alone to set a single dependency, provided the
   * field is visible from this package.
   */
  public static void injectSessionManager(LeaveHistoryFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
