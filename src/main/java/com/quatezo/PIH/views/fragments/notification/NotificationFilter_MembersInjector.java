/*
 * Supplies a NotificationFilter with the same eight dependency types as the
 * NotificationAppliedFragment injector, but in a different order. Here CustomDialog comes before
 * SessionManager, and CustomListDialog comes last. Providers are captured once in the constructor.
 * Each injectMembers call resolves all of them, in declaration order, and routes every value
 * through a static method that assigns one field of the filter. Since the static setters touch
 * only their own field, callers may also use them one at a time without creating this injector.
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

public final class NotificationFilter_MembersInjector implements MembersInjector<NotificationFilter> {
  /**
   * The provider itself is kept; its get() is deferred until injectMembers, so each injection
   * obtains a value at that time.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  public NotificationFilter_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomListDialog> customListDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customListDialogProvider = customListDialogProvider;
  }

  /**
   * Arguments must follow this class's own order, not the one used by the
   * NotificationAppliedFragment injector. Mismatches are caught at compile time because the eight
   * types are distinct.
   */
  public static MembersInjector<NotificationFilter> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomListDialog> customListDialogProvider) {
    return new NotificationFilter_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, hashMapProvider, apiServiceProvider, gsonProvider, customDialogProvider, sessionManagerProvider, customListDialogProvider);
  }

  @Override
  public void injectMembers(NotificationFilter instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
  }

  public static void injectCommonMethods(NotificationFilter instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(NotificationFilter instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(NotificationFilter instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(NotificationFilter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(NotificationFilter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(NotificationFilter instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectSessionManager(NotificationFilter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The last field set by injectMembers. It is written directly, with no validation of the value.
   */
  public static void injectCustomListDialog(NotificationFilter instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }
}
