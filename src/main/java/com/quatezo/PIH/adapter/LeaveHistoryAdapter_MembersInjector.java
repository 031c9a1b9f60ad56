/*
 * Injects a DateTimeUtility and a CustomDialog into a LeaveHistoryAdapter that already exists,
 * following Dagger's MembersInjector interface. The constructor and the create factory only store
 * the two providers. injectMembers then assigns one value from each, the utility first. Static
 * helpers set either field on its own with a value the caller supplies.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveHistoryAdapter_MembersInjector implements MembersInjector<LeaveHistoryAdapter> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public LeaveHistoryAdapter_MembersInjector(
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<LeaveHistoryAdapter> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new LeaveHistoryAdapter_MembersInjector(dateTimeUtilityProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(LeaveHistoryAdapter instance) {
    // Both providers are asked again on every call, so whether the adapter shares instances or
    // gets its own depends on how the providers are bound.
    instance.dateTimeUtility = dateTimeUtilityProvider.get();
    instance.customDialog = customDialogProvider.get();
  }

  public static void injectDateTimeUtility(
      LeaveHistoryAdapter instance, DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectCustomDialog(
      LeaveHistoryAdapter instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
