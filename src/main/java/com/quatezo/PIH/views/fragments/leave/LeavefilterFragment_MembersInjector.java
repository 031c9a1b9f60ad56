/*
 * Supplies a LeavefilterFragment with its eight dependencies, using the same Dagger
 * MembersInjector pattern as the other fragment injectors. The constructor and create only keep
 * the providers. Each injectMembers call resolves every provider through get() and hands the value
 * to a static setter, which assigns the matching fragment field. Next to the shared helpers, this
 * fragment also receives a CustomListDialog in addition to a CustomDialog. Each setter is public
 * and static, so one field can be set on its own without building the injector.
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

/**
 * Keeps eight final providers and no per-fragment state. A single instance can therefore inject
 * many fragments, one after another.
 */
public final class LeavefilterFragment_MembersInjector implements MembersInjector<LeavefilterFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Only stores the providers; none of them is invoked here. Building the injector has no effect
   * on the bindings until injectMembers is called.
   */
  public LeavefilterFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customListDialogProvider = customListDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Returns a new injector built from the same eight providers, taken in the constructor's
   * parameter order.
   */
  public static MembersInjector<LeavefilterFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new LeavefilterFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(LeavefilterFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(LeavefilterFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(LeavefilterFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(LeavefilterFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(LeavefilterFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(LeavefilterFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Writes the list dialog field directly, which requires that field to be reachable from this
   * package. Passing null clears whatever object was there before.
   */
  public static void injectCustomListDialog(LeavefilterFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(LeavefilterFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Runs last in injectMembers, so the customDialog field is the final one to be filled on each
   * injection.
   */
  public static void injectCustomDialog(LeavefilterFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
