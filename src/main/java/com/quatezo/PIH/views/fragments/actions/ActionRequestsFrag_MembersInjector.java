/*
 * Fills the eight dependency fields of an ActionRequestsFrag from providers held by this injector.
 * The providers are stored once when the injector is built. Each call to injectMembers asks every
 * provider for a value and passes it to a matching static setter, which writes it straight into
 * the fragment's field. The setters can also be called on their own to set one field from a value
 * the caller already has. Because they assign fields directly, those fields must not be private on
 * the fragment, and this class must stay in the fragment's package.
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

public final class ActionRequestsFrag_MembersInjector implements MembersInjector<ActionRequestsFrag> {
  /**
   * The eight provider fields are final and set only in the constructor, so an injector always
   * draws from the same sources for its whole life.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public ActionRequestsFrag_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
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
   * Only forwards its arguments to the constructor in the same order. Each provider has a distinct
   * type, so passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<ActionRequestsFrag> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CustomDialog> customDialogProvider) {
    return new ActionRequestsFrag_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Every call fetches a value from each provider again. Whether that value is a new object or a
   * shared one depends on how each provider is bound. Nothing is checked for null, so a provider
   * that returns null leaves that field null.
   */
  @Override
  public void injectMembers(ActionRequestsFrag instance) {
    // The eight assignments do not depend on one another. Their order only fixes when each
    // provider's get is called, which matters only if a provider has side effects.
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
   * Like the other setters below, this holds nothing beyond the assignment. Calling it again just
   * overwrites the earlier value.
   */
  public static void injectCommonMethods(ActionRequestsFrag instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(ActionRequestsFrag instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(ActionRequestsFrag instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(ActionRequestsFrag instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(ActionRequestsFrag instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(ActionRequestsFrag instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(ActionRequestsFrag instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ActionRequestsFrag instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
