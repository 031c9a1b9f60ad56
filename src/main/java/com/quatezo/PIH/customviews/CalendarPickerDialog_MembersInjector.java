/*
 * Fills the dateTimeUtility field of a CalendarPickerDialog through Dagger's MembersInjector.
 * injectMembers asks the stored Provider for a DateTimeUtility and hands it to the static setter,
 * which assigns the field directly.
 */
package com.quatezo.PIH.customviews;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPickerDialog_MembersInjector implements MembersInjector<CalendarPickerDialog> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public CalendarPickerDialog_MembersInjector(Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<CalendarPickerDialog> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new CalendarPickerDialog_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(CalendarPickerDialog instance) {
    // get() runs on each injection, so whether dialogs share one instance depends on the
    // provider's binding.
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
  }

  public static void injectDateTimeUtility(CalendarPickerDialog instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }
}
