/*
 * Sets the dateTimeUtility field of a TimeSheetDetailAdapter. injectMembers calls the stored
 * provider's get() once and passes the result to the static setter. A caller holding a ready value
 * can also use that setter directly.
 */
package com.quatezo.PIH.views.fragments.TimeSheet;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSheetDetailAdapter_MembersInjector implements MembersInjector<TimeSheetDetailAdapter> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public TimeSheetDetailAdapter_MembersInjector(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<TimeSheetDetailAdapter> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new TimeSheetDetailAdapter_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(TimeSheetDetailAdapter instance) {
    // Each call makes a new get(), so injecting the same adapter twice may swap in a different
    // instance.
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
  }

  public static void injectDateTimeUtility(TimeSheetDetailAdapter instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
