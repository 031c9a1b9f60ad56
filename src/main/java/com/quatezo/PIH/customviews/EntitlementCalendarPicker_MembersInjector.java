/*
 * Fills the dateTimeUtility field of an EntitlementCalendarPicker through Dagger's
 * MembersInjector. The stored Provider is only asked for a value when injectMembers runs, and the
 * result goes to a static setter that writes the field directly.
 */
package com.quatezo.PIH.customviews;

import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntitlementCalendarPicker_MembersInjector
    implements MembersInjector<EntitlementCalendarPicker> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  public EntitlementCalendarPicker_MembersInjector(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
  }

  public static MembersInjector<EntitlementCalendarPicker> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider) {
    return new EntitlementCalendarPicker_MembersInjector(dateTimeUtilityProvider);
  }

  @Override
  public void injectMembers(EntitlementCalendarPicker instance) {
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
  }

  public static void injectDateTimeUtility(EntitlementCalendarPicker instance,
      DateTimeUtility dateTimeUtility) {
    // No null check: whatever the caller passes, including null, becomes the picker's
    // dateTimeUtility.
    instance.dateTimeUtility = dateTimeUtility;
  }
}
