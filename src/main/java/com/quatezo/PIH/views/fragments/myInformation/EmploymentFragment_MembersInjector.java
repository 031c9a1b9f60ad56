/*
 * Copies three dependencies, a DateTimeUtility, a CommonMethods and a Gson, into an
 * EmploymentFragment. The constructor or create stores the Providers. Every injectMembers call
 * pulls a value from each and writes it into the fragment through static setters that assign the
 * fields directly, which requires those fields to be visible from this package.
 */
package com.quatezo.PIH.views.fragments.myInformation;

import com.google.gson.Gson;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmploymentFragment_MembersInjector implements MembersInjector<EmploymentFragment> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are kept as given without null checks, so a null one surfaces only as a
   * NullPointerException inside injectMembers.
   */
  public EmploymentFragment_MembersInjector(
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EmploymentFragment> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new EmploymentFragment_MembersInjector(dateTimeUtilityProvider, commonMethodsProvider, gsonProvider);
  }

  /**
   * Injecting the same fragment again replaces all three fields with whatever the providers return
   * on that call.
   */
  @Override
  public void injectMembers(EmploymentFragment instance) {
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectDateTimeUtility(EmploymentFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectCommonMethods(EmploymentFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(EmploymentFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
