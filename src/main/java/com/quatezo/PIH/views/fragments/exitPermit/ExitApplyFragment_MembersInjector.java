/*
 * Fills the eight dependency fields of an ExitApplyFragment. The constructor keeps one provider
 * per field. injectMembers then takes a value from each provider in turn and passes it to a static
 * setter, which writes the field directly. Because the setters are static and public, code holding
 * a ready value can set just one field without the providers. Direct assignment means those
 * fragment fields must be visible from this package rather than private.
 */
package com.quatezo.PIH.views.fragments.exitPermit;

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

public final class ExitApplyFragment_MembersInjector implements MembersInjector<ExitApplyFragment> {
  /**
   * All eight providers are final, so the sources cannot change after construction.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Only copies the references. No provider is called here, so building the injector does not
   * create any dependency.
   */
  public ExitApplyFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CustomDialog> customDialogProvider) {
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
   * Delegates straight to the constructor with the same argument order. Each call returns a new
   * injector.
   */
  public static MembersInjector<ExitApplyFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CustomDialog> customDialogProvider) {
    return new ExitApplyFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Calls get on every provider each time it runs, so running it again on the same fragment
   * replaces all eight fields. Whether the values are shared or new depends on the providers. No
   * null check is made.
   */
  @Override
  public void injectMembers(ExitApplyFragment instance) {
    // These lines do not depend on one another's results. Only the order in which the providers
    // are asked differs if they are reordered.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Each setter is a bare assignment with no validation. A later call overwrites the earlier
   * value.
   */
  public static void injectCommonMethods(ExitApplyFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ExitApplyFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ExitApplyFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ExitApplyFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ExitApplyFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(ExitApplyFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(ExitApplyFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ExitApplyFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
