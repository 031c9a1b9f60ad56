/*
 * Populates eight fields of a RequestCallback for Dagger. The constructor, reached directly or
 * through create(), stores one provider per field, and injectMembers later pulls a value from each
 * provider and passes it to the matching static setter, which assigns the field directly.
 * Injection results live only in the RequestCallback; the injector keeps nothing between calls, so
 * one injector can serve many instances.
 */
package com.quatezo.PIH.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.model.common.JsonResp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestCallback_MembersInjector implements MembersInjector<RequestCallback> {
  private final Provider<JsonResp> jsonRespProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public RequestCallback_MembersInjector(Provider<JsonResp> jsonRespProvider,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<CustomDialog> customDialogProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.jsonRespProvider = jsonRespProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.customDialogProvider = customDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static entry point used in place of the constructor; it returns the interface type, so callers
   * depend only on MembersInjector<RequestCallback>.
   */
  public static MembersInjector<RequestCallback> create(Provider<JsonResp> jsonRespProvider,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<CustomDialog> customDialogProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new RequestCallback_MembersInjector(jsonRespProvider, contextProvider, loggerProvider, customDialogProvider, sessionManagerProvider, dateTimeUtilityProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RequestCallback instance) {
    // Values are fetched and assigned one at a time in this order, so a failing provider leaves
    // the fields before it set and the ones after it unchanged.
    injectJsonResp(instance, jsonRespProvider.get());
    // The Context comes from its provider like the other values; no lifetime check is made here,
    // so the RequestCallback holds whatever Context object that provider returns.
    injectContext(instance, contextProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectJsonResp(RequestCallback instance, JsonResp jsonResp) {
    instance.jsonResp = jsonResp;
  }

  /**
   * Each setter assigns one field and nothing else, so it can be called alone to replace a single
   * dependency.
   */
  public static void injectContext(RequestCallback instance, Context context) {
    instance.context = context;
  }

  public static void injectLogger(RequestCallback instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectCustomDialog(RequestCallback instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectSessionManager(RequestCallback instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDateTimeUtility(RequestCallback instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectCommonMethods(RequestCallback instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(RequestCallback instance, Gson gson) {
    instance.gson = gson;
  }
}
