/*
 * Sets the sessionManager, commonMethods and gson fields of a MyFirebaseMessagingService instance
 * for Dagger. injectMembers reads the three providers once each and passes the values to the
 * static per-field setters, which write straight into the fields, so those fields must be visible
 * inside this package.
 */
package com.quatezo.PIH.fcm;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sessionManagerProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // If a provider throws, fields set earlier keep their new values and later ones are left as
    // they were.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(MyFirebaseMessagingService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(MyFirebaseMessagingService instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * No null check is done here; whatever value is passed in, including null, is stored as is.
   */
  public static void injectGson(MyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }
}
