/*
 * Sets six fields of an existing TimeSheetOnBehalfFragment. The constructor keeps one Provider per
 * dependency, and injectMembers reads each provider in turn and hands the value to a static setter
 * that assigns the matching field. The setters can also be called alone with values obtained
 * elsewhere. No step depends on another, and a throwing provider stops the sequence with only the
 * earlier fields set.
 */
package com.quatezo.PIH.views.fragments.TimeSheet.myTeam;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class TimeSheetOnBehalfFragment_MembersInjector implements MembersInjector<TimeSheetOnBehalfFragment> {
  /**
   * Values are fetched lazily through get() at injection time, not when this injector is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * A provider of HashMap<String, Object> may give the same map to several holders, depending on
   * its binding. In that case, entries written through this field are seen by all of them.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Providers are stored without null checks. A null one fails only when injectMembers calls get()
   * on it.
   */
  public TimeSheetOnBehalfFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<TimeSheetOnBehalfFragment> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider) {
    // Arguments are passed in constructor order. Because each type is distinct, a swap would not
    // compile.
    return new TimeSheetOnBehalfFragment_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider);
  }

  /**
   * Runs in this fixed order, each get() immediately before its write. Calling it again overwrites
   * all six fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(TimeSheetOnBehalfFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(TimeSheetOnBehalfFragment instance,
      SessionManager sessionManager) {
    // Assigns the field directly, which relies on it being non-private and reachable from this
    // package. Null is stored unchanged.
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(TimeSheetOnBehalfFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(TimeSheetOnBehalfFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(TimeSheetOnBehalfFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHashMap(TimeSheetOnBehalfFragment instance,
      HashMap<String, Object> hashMap) {
    // Keeps the reference the caller passes; the map is neither copied nor emptied.
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(TimeSheetOnBehalfFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
