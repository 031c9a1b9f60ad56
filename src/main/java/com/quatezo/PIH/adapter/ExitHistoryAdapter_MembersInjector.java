/*
 * Supplies an ExitHistoryAdapter with its DateTimeUtility through Dagger's MembersInjector. The
 * provider is captured at construction, and injectMembers copies one value from it into the
 * adapter's field. The static injectDateTimeUtility writes a given value directly.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExitHistoryAdapter_MembersInjector implements MembersInjector<ExitHistoryAdapter> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public ExitHistoryAdapter_MembersInjector(Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<ExitHistoryAdapter> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new ExitHistoryAdapter_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(ExitHistoryAdapter instance) {
    instance.dateTimeUtility = dateTimeUtilityProvider.get();
  }

  /**
   * Lets a caller that already holds a DateTimeUtility set the field without going through a
   * provider, and stores null unchanged if null is passed.
   */
  public static void injectDateTimeUtility(
      ExitHistoryAdapter instance, DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
