/*
 * Supplies a NotificationReview with its eight collaborators by writing them straight into its
 * fields. The constructor or the static create factory stores one javax.inject Provider per field,
 * and injectMembers then calls get on each provider in a fixed order and hands the result to a
 * matching static setter. Values are pulled anew on every injectMembers call, so whether the
 * fragment receives fresh or shared objects depends on how each provider is bound, not on this
 * class. The target fields must be reachable from this package, because they are assigned
 * directly.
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

public final class NotificationReview_MembersInjector implements MembersInjector<NotificationReview> {
  /**
   * One provider per target field, held rather than resolved so that no lookup happens until
   * injectMembers runs; all are final and set only in the constructor.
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
   * Stores the providers without calling or null-checking them; a null provider shows up only
   * later, as a NullPointerException inside injectMembers.
   */
  public NotificationReview_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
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

  public static MembersInjector<NotificationReview> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CustomDialog> customDialogProvider) {
    return new NotificationReview_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customListDialogProvider, sessionManagerProvider, customDialogProvider);
  }

  /**
   * Each call queries every provider once, so injecting the same fragment twice overwrites all
   * eight fields with the second round of values. With a null instance the commonMethods provider
   * is still queried, and then the first assignment throws NullPointerException, so no field is
   * set.
   */
  @Override
  public void injectMembers(NotificationReview instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCommonMethods(NotificationReview instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(NotificationReview instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(NotificationReview instance,
      HashMap<String, Object> hashMap) {
    // The map reference is stored, not a copy, so anything else holding the same map sees the
    // fragment's changes to it.
    instance.hashMap = hashMap;
  }

  public static void injectApiService(NotificationReview instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(NotificationReview instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomListDialog(NotificationReview instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(NotificationReview instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(NotificationReview instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
