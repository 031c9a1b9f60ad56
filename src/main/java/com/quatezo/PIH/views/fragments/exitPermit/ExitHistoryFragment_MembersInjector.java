/*
 * Fills the eight dependency fields of an ExitHistoryFragment. It keeps one provider per field
 * and, on each injectMembers call, fetches a value from each and hands it to a static setter that
 * assigns the fragment's field directly. Here the providers come in a different sequence from the
 * other injectors in this package, starting with the API service, and the constructor, create and
 * injectMembers all follow that same sequence. The setters can also be used alone to set one
 * field. The fragment's fields must not be private, because they are written from this class.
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

public final class ExitHistoryFragment_MembersInjector implements MembersInjector<ExitHistoryFragment> {
  /**
   * The field order here matches the constructor's parameter order, not that of the other
   * injectors in this package.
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
   * Callers must pass providers in this specific sequence: API service, common methods, Gson, map,
   * dialog, list dialog, date-time utility, session manager. The types all differ, so a misordered
   * call fails to compile rather than binding the wrong object.
   */
  public ExitHistoryFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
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
   * Forwards to the constructor unchanged and returns a new injector on each call.
   */
  public static MembersInjector<ExitHistoryFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider, Provider<HashMap<String, Object>> hashMapProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ExitHistoryFragment_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, customDialogProvider, customListDialogProvider, dateTimeUtilityProvider, sessionManagerProvider);
  }

  /**
   * Asks each provider for a value on every run, so repeated runs overwrite all eight fields. A
   * null from a provider is stored without a check.
   */
  @Override
  public void injectMembers(ExitHistoryFragment instance) {
    // The fields are independent. This order only decides when each provider's get is called,
    // which matters only if those calls have side effects.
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
   * Each setter only assigns its argument. There is no null check and no guard against being
   * called twice.
   */
  public static void injectApiService(ExitHistoryFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(ExitHistoryFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(ExitHistoryFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHashMap(ExitHistoryFragment instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectCustomDialog(ExitHistoryFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectCustomListDialog(ExitHistoryFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectDateTimeUtility(ExitHistoryFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectSessionManager(ExitHistoryFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
