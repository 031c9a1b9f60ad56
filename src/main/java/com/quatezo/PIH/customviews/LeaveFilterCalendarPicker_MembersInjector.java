/*
 * Fills the dateTimeUtility field of a LeaveFilterCalendarPicker through Dagger's MembersInjector.
 * The Provider stored at construction is asked for a DateTimeUtility only when injectMembers runs,
 * and the static setter then assigns it to the field.
 */
package com.quatezo.PIH.customviews;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveFilterCalendarPicker_MembersInjector
    implements MembersInjector<LeaveFilterCalendarPicker> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public LeaveFilterCalendarPicker_MembersInjector(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<LeaveFilterCalendarPicker> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new LeaveFilterCalendarPicker_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(LeaveFilterCalendarPicker instance) {
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
  }

  /**
   * Can be called without the injector to set the field directly; this needs the field to be
   * non-private and visible from this package.
   */
  public static void injectDateTimeUtility(LeaveFilterCalendarPicker instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
