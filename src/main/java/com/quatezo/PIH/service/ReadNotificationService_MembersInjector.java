/*
 * Fills the apiService, hashMap and sessionManager fields of a ReadNotificationService instance
 * for Dagger. injectMembers takes one value from each provider, in that order, and hands it to a
 * static setter that assigns the field directly, so the fields must be reachable from this
 * package.
 */
package com.quatezo.PIH.service;

import com.quatezo.PIH.configs.SessionManager;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class ReadNotificationService_MembersInjector implements MembersInjector<ReadNotificationService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ReadNotificationService_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.hashMapProvider = hashMapProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ReadNotificationService> create(
      Provider<ApiService> apiServiceProvider, Provider<HashMap<String, Object>> hashMapProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ReadNotificationService_MembersInjector(apiServiceProvider, hashMapProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ReadNotificationService instance) {
    injectApiService(instance, apiServiceProvider.get());
    // The map object is stored as the provider hands it over, so whether two services share one
    // map depends on how that provider is bound.
    injectHashMap(instance, hashMapProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectApiService(ReadNotificationService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectHashMap(ReadNotificationService instance,
      HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  /**
   * These static setters can also be called alone to set a single field without touching the rest.
   */
  public static void injectSessionManager(ReadNotificationService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
