/*
 * Sets the dateTimeUtility field on an existing DelegatePersonAdapter under Dagger's
 * MembersInjector contract. The constructor or create keeps the provider, and each injectMembers
 * call asks it for a value. The static setter skips the provider and writes the value it is given.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelegatePersonAdapter_MembersInjector implements MembersInjector<DelegatePersonAdapter> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public DelegatePersonAdapter_MembersInjector(Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<DelegatePersonAdapter> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new DelegatePersonAdapter_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(DelegatePersonAdapter instance) {
    // This direct write requires dateTimeUtility to be non-private, and a null instance throws
    // NullPointerException here.
    instance.dateTimeUtility = dateTimeUtilityProvider.get();
  }

  public static void injectDateTimeUtility(
      DelegatePersonAdapter instance, DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
