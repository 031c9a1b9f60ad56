/*
 * Assigns SessionManager's preferences field from a provider. injectMembers asks the provider for
 * a value on each call and passes it to injectSharedPreferences, which writes the package-private
 * field directly.
 */
package com.quatezo.PIH.configs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionManager_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SessionManager> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionManager_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SessionManager instance) {
    // Whether repeated calls get the same SharedPreferences depends on the provider passed to
    // create.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SessionManager instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
