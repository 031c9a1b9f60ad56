/*
 * Injects a DateTimeUtility into an EmployeeAdapter after the adapter is built, using Dagger's
 * MembersInjector interface. The stored provider is asked for a value on every injectMembers call,
 * while the static method assigns whatever value it is passed.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeAdapter_MembersInjector implements MembersInjector<EmployeeAdapter> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public EmployeeAdapter_MembersInjector(Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<EmployeeAdapter> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new EmployeeAdapter_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(EmployeeAdapter instance) {
    // Each call writes the field again, so injecting the same adapter twice replaces the first
    // value with a new provider result.
    instance.dateTimeUtility = dateTimeUtilityProvider.get();
  }

  public static void injectDateTimeUtility(
      EmployeeAdapter instance, DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
