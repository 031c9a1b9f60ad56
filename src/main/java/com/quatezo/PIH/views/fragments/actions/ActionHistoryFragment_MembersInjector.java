/*
 * Sets eight fields of an existing ActionHistoryFragment from stored providers. The constructor or
 * create records one Provider per dependency. injectMembers then calls get() on each and passes
 * the result to a static setter that writes the fragment's field directly. These setters can be
 * used alone when a value is already at hand. Nothing is cached, so each injection pulls fresh
 * results from every provider.
 */
package com.quatezo.PIH.views.fragments.actions;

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

public final class ActionHistoryFragment_MembersInjector implements MembersInjector<ActionHistoryFragment> {
  /**
   * Holding providers defers the get() call until injection. Whether that call returns a new or
   * shared object depends on the provider's binding.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * With a shared binding, the same HashMap<String, Object> may reach several holders, so changes
   * through this field are visible to them.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The fragment receives a CustomListDialog and a CustomDialog, two separate fields each fed by
   * its own provider.
   */
  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * No argument is checked for null. A null provider fails with a NullPointerException only inside
   * injectMembers.
   */
  public ActionHistoryFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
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

  public static MembersInjector<ActionHistoryFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider) {
    // Arguments go through in the constructor's order. All eight types differ, so a misplaced
    // argument is a compile error.
    return new ActionHistoryFragment_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Each field is written right after its provider's get(). If one provider throws, the fields
   * before it are already set and the rest stay as they were. A repeat call replaces all eight
   * fields.
   */
  @Override
  public void injectMembers(ActionHistoryFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(ActionHistoryFragment instance,
      CommonMethods commonMethods) {
    // The write needs commonMethods to be non-private on ActionHistoryFragment, which shares this
    // package. A null value is stored as is.
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ActionHistoryFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ActionHistoryFragment instance,
      HashMap<String, Object> hashMap) {
    // The map reference is assigned, not copied.
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ActionHistoryFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ActionHistoryFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(ActionHistoryFragment instance,
      CustomListDialog customListDialog) {
    // Only assigns the field; the dialog is not shown or configured here.
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(ActionHistoryFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ActionHistoryFragment instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
