/*
 * Fills eight fields of an existing HomePageFragment from stored providers. create or the
 * constructor captures one Provider per dependency. injectMembers then asks each provider for a
 * value and passes it to a matching static setter, which writes the fragment's field directly. The
 * static setters also work on their own, so a caller that already holds the values can set single
 * fields without the providers. Nothing is cached or validated here: every injectMembers call
 * draws a new get() from each provider.
 */
package com.quatezo.PIH.views.fragments;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.receiver.NotificationCountReceiver;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  /**
   * Providers are kept instead of values so that each injection reads them anew. Whether get()
   * hands back a fresh or a shared object depends on how each type is bound, not on this class.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The generic arguments are part of the type, so only a provider of HashMap<String, Object> fits
   * here. If that binding yields one shared map, entries one holder puts in stay visible to every
   * other holder.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<NotificationCountReceiver> notificationCountReceiverProvider;

  /**
   * Stores the providers exactly as given, with no null check. A null provider only shows up as a
   * NullPointerException once injectMembers calls get() on it.
   */
  public HomePageFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<Gson> gsonProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<NotificationCountReceiver> notificationCountReceiverProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.hashMapProvider = hashMapProvider;
    this.gsonProvider = gsonProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.notificationCountReceiverProvider = notificationCountReceiverProvider;
  }

  /**
   * Parameter order matches the constructor. Every parameter has a distinct type, so a misordered
   * argument fails to compile rather than wiring a field to the wrong value.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<Gson> gsonProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<NotificationCountReceiver> notificationCountReceiverProvider) {
    return new HomePageFragment_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider, apiServiceProvider, hashMapProvider, gsonProvider, dateTimeUtilityProvider, notificationCountReceiverProvider);
  }

  /**
   * Fields are set in a fixed order, with each get() made just before its own write. If a provider
   * throws, the fields already written keep their new values and the later ones are left
   * untouched. A second call replaces every field with newly obtained values.
   */
  @Override
  public void injectMembers(HomePageFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectGson(instance, gsonProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectNotificationCountReceiver(instance, notificationCountReceiverProvider.get());
  }

  public static void injectSessionManager(HomePageFragment instance,
      SessionManager sessionManager) {
    // A direct field write needs sessionManager to be non-private on HomePageFragment. This class
    // is in the same package, so package-private access is enough. A null argument is stored as
    // is.
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(HomePageFragment instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(HomePageFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectApiService(HomePageFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectHashMap(HomePageFragment instance, HashMap<String, Object> hashMap) {
    // Stores the map reference itself; nothing here copies or clears it.
    instance.hashMap = hashMap;
  }

  public static void injectGson(HomePageFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDateTimeUtility(HomePageFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectNotificationCountReceiver(HomePageFragment instance,
      NotificationCountReceiver notificationCountReceiver) {
    // Only assigns the field. The receiver is not registered or otherwise used here.
    instance.notificationCountReceiver = notificationCountReceiver;
  }
}
