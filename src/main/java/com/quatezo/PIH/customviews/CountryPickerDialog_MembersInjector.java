/*
 * Fills seven fields of a CountryPickerDialog through Dagger's MembersInjector. The constructor or
 * create() only stores one Provider per dependency, and nothing is resolved until injectMembers
 * runs. injectMembers calls get() on each provider once and passes the result to a matching static
 * setter. Those setters assign the dialog's fields directly, so the fields must be visible from
 * this package, and each setter can also be called alone to set one field.
 */
package com.quatezo.PIH.customviews;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class CountryPickerDialog_MembersInjector
    implements MembersInjector<CountryPickerDialog> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * The dialog receives whatever HashMap the provider returns; whether it is a new map or one
   * shared with other dialogs depends on that binding.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers only; a null provider shows up later as a NullPointerException in
   * injectMembers.
   */
  public CountryPickerDialog_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory equal to calling the constructor, with the providers passed in the same order.
   */
  public static MembersInjector<CountryPickerDialog> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CountryPickerDialog_MembersInjector(commonMethodsProvider, dateTimeUtilityProvider, 
        hashMapProvider, apiServiceProvider, gsonProvider, customDialogProvider, 
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(CountryPickerDialog instance) {
    // Fields are set in this fixed order, with one get() per provider. Calling injectMembers again
    // on the same dialog replaces all seven fields with the providers' new results. A provider
    // that throws stops injection and leaves the later fields unset.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Writes straight into the field with no null check, so a null argument leaves the field null.
   */
  public static void injectCommonMethods(CountryPickerDialog instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(CountryPickerDialog instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectHashMap(CountryPickerDialog instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(CountryPickerDialog instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(CountryPickerDialog instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(CountryPickerDialog instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectSessionManager(CountryPickerDialog instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
