/*
 * Fills the dateTimeUtility field of a LeaveCalendarPicker through Dagger's MembersInjector.
 * create() or the constructor keeps a Provider, and injectMembers takes one DateTimeUtility from
 * it and assigns it via the static setter.
 */
package com.quatezo.PIH.customviews;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveCalendarPicker_MembersInjector
    implements MembersInjector<LeaveCalendarPicker> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public LeaveCalendarPicker_MembersInjector(Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<LeaveCalendarPicker> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new LeaveCalendarPicker_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(LeaveCalendarPicker instance) {
    // Runs get() at every injection, so a second call replaces the picker's field with the
    // provider's next result.
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
  }

  public static void injectDateTimeUtility(LeaveCalendarPicker instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
