/*
 * Injects an EditProfileActivity's dependencies for Dagger from nine providers into twelve fields.
 * One HashMap<String, Object> provider feeds four separate map fields, while each other provider
 * feeds exactly one field. The constructor or create stores the providers, and injectMembers asks
 * each one in turn and passes the result to a public static setter that assigns the field. The
 * static setters can also be used on their own to place a specific value into a single field.
 */
package com.quatezo.PIH.views.activties;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.EditProfileDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.Logger;
import com.quatezo.PIH.utils.Validator;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Single provider shared by the hashMap, hashMapContact, hashMapAdress and hashMapEmergency
   * fields; its long name lists those four uses.
   */
  private final Provider<HashMap<String, Object>> hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<EditProfileDialog> editProfileDialogProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Nine providers in, stored unchanged; none is called until injectMembers, so binding errors
   * show up only when an activity is injected.
   */
  public EditProfileActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<EditProfileDialog> editProfileDialogProvider,
      Provider<Validator> validatorProvider,
      Provider<Logger> loggerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider = hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
    this.editProfileDialogProvider = editProfileDialogProvider;
    this.validatorProvider = validatorProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Same as the constructor, exposed through the MembersInjector interface type.
   */
  public static MembersInjector<EditProfileActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider,
      Provider<HashMap<String, Object>> hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<EditProfileDialog> editProfileDialogProvider,
      Provider<Validator> validatorProvider,
      Provider<Logger> loggerProvider) {
    return new EditProfileActivity_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider, hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider, sessionManagerProvider, customDialogProvider, editProfileDialogProvider, validatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHashMap(instance, hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider.get());
    injectHashMapContact(instance, hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider.get());
    injectHashMapAdress(instance, hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider.get());
    injectHashMapEmergency(instance, hashMapAndHashMapAdressAndHashMapContactAndHashMapEmergencyProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectEditProfileDialog(instance, editProfileDialogProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectApiService(EditProfileActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(EditProfileActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(EditProfileActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The four map setters differ only in the field they write, so passing a map to the wrong one
   * silently fills the wrong section without any type error.
   */
  public static void injectHashMap(EditProfileActivity instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectHashMapContact(EditProfileActivity instance,
      HashMap<String, Object> hashMapContact) {
    instance.hashMapContact = hashMapContact;
  }

  public static void injectHashMapAdress(EditProfileActivity instance,
      HashMap<String, Object> hashMapAdress) {
    instance.hashMapAdress = hashMapAdress;
  }

  public static void injectHashMapEmergency(EditProfileActivity instance,
      HashMap<String, Object> hashMapEmergency) {
    instance.hashMapEmergency = hashMapEmergency;
  }

  public static void injectSessionManager(EditProfileActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomDialog(EditProfileActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectEditProfileDialog(EditProfileActivity instance,
      EditProfileDialog editProfileDialog) {
    instance.editProfileDialog = editProfileDialog;
  }

  /**
   * Like every setter here, this assigns with no null check, and the write compiles only because
   * the activity's field is visible to this package.
   */
  public static void injectValidator(EditProfileActivity instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectLogger(EditProfileActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
