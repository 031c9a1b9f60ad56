/*
 * Supplies a ForgotPassword activity with its eight dependencies through Dagger's MembersInjector.
 * Providers are captured once by the constructor or create. injectMembers then resolves them in
 * declaration order, starting with the validator and ending with the logger, and routes each value
 * through a public static setter that writes the matching field. Unlike the edit-profile injector,
 * its single HashMap provider fills only one field.
 */
package com.quatezo.PIH.views.activties;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.Logger;
import com.quatezo.PIH.utils.Validator;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * Keeps only final providers, so it can be applied to any number of ForgotPassword instances, each
 * receiving values requested anew.
 */
public final class ForgotPassword_MembersInjector implements MembersInjector<ForgotPassword> {
  private final Provider<Validator> validatorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores providers without resolving them; an unresolvable dependency surfaces at the first
   * injectMembers call.
   */
  public ForgotPassword_MembersInjector(Provider<Validator> validatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<Logger> loggerProvider) {
    this.validatorProvider = validatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapProvider = hashMapProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ForgotPassword> create(Provider<Validator> validatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<Logger> loggerProvider) {
    return new ForgotPassword_MembersInjector(validatorProvider, apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapProvider, sessionManagerProvider, customDialogProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ForgotPassword instance) {
    injectValidator(instance, validatorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectValidator(ForgotPassword instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectApiService(ForgotPassword instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(ForgotPassword instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(ForgotPassword instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The map is stored as received, so the activity and whoever supplied the map hold the same
   * object; the provider's binding decides whether that map is fresh or shared between activities.
   */
  public static void injectHashMap(ForgotPassword instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectSessionManager(ForgotPassword instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(ForgotPassword instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectLogger(ForgotPassword instance, Logger logger) {
    instance.logger = logger;
  }
}
