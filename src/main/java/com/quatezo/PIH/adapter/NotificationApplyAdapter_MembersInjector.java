/*
 * Assigns five collaborators to a NotificationApplyAdapter after it is built, under Dagger's
 * MembersInjector contract: a String-to-Object HashMap, a Gson instance, a SessionManager,
 * CommonMethods and a DateTimeUtility. The constructor and create store one provider per field, in
 * the same order as their parameters. injectMembers reads each provider once and writes the
 * adapter's matching field in that same order. Five static methods each set one field from a value
 * the caller already holds.
 */
package com.quatezo.PIH.adapter;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class NotificationApplyAdapter_MembersInjector implements MembersInjector<NotificationApplyAdapter> {
  /**
   * Provides the adapter's hashMap field; whether each injection gets a new map or a shared one
   * depends on how this provider is bound.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public NotificationApplyAdapter_MembersInjector(
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.hashMapProvider = hashMapProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<NotificationApplyAdapter> create(
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new NotificationApplyAdapter_MembersInjector(
        hashMapProvider, gsonProvider, sessionManagerProvider, commonMethodsProvider, dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(NotificationApplyAdapter instance) {
    // If a provider throws partway, the fields already written keep their new values, while later
    // ones such as dateTimeUtility keep their previous values.
    instance.hashMap = hashMapProvider.get();
    instance.gson = gsonProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.commonMethods = commonMethodsProvider.get();
    instance.dateTimeUtility = dateTimeUtilityProvider.get();
  }

  /**
   * Stores the given map reference itself, so later changes made through that reference are seen
   * by the adapter.
   */
  public static void injectHashMap(
      NotificationApplyAdapter instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectGson(NotificationApplyAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionManager(
      NotificationApplyAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(
      NotificationApplyAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(
      NotificationApplyAdapter instance, DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
