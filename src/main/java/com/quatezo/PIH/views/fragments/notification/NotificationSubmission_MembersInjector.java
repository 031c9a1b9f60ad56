/*
 * Gives a NotificationSubmission its eight collaborators by assigning them directly to its fields.
 * Construction, usually through create, captures one Provider per field. injectMembers asks each
 * provider for a value in a fixed order and passes it to a static setter that writes one field.
 * Because get is called on every injectMembers call, the identity and lifetime of the injected
 * objects come from how each provider is bound. These direct field writes require the fields to be
 * visible within this package.
 */
package com.quatezo.PIH.views.fragments.notification;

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

public final class NotificationSubmission_MembersInjector implements MembersInjector<NotificationSubmission> {
  /**
   * Kept as providers so that no dependency is obtained until injection; each maps to the
   * same-named field of the target and never changes after construction.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public NotificationSubmission_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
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
   * Static factory with the same parameter order as the constructor; it only forwards the
   * providers and returns the result under the MembersInjector interface.
   */
  public static MembersInjector<NotificationSubmission> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CustomDialog> customDialogProvider) {
    return new NotificationSubmission_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * The calls follow the field list in order. A provider that throws stops the sequence, leaving
   * the fields before it set and those after it untouched; for example, a failure in the
   * apiService provider leaves commonMethods, dateTimeUtility and hashMap already assigned.
   */
  @Override
  public void injectMembers(NotificationSubmission instance) {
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
   * Each static setter performs a single unchecked assignment, so a null value is stored as given;
   * a caller may use one alone to set a single field without touching the others.
   */
  public static void injectCommonMethods(NotificationSubmission instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(NotificationSubmission instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(NotificationSubmission instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(NotificationSubmission instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(NotificationSubmission instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(NotificationSubmission instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(NotificationSubmission instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(NotificationSubmission instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
