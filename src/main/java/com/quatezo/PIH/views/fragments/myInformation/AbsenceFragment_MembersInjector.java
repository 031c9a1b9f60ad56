/*
 * Sets the dateTimeUtility, commonMethods and gson fields of an AbsenceFragment from three
 * Providers captured by the constructor or create. injectMembers resolves each provider once per
 * call and passes the value to a static setter that assigns the field directly. Those fields must
 * therefore be visible from this package.
 */
package com.quatezo.PIH.views.fragments.myInformation;

import com.google.gson.Gson;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsenceFragment_MembersInjector implements MembersInjector<AbsenceFragment> {
  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public AbsenceFragment_MembersInjector(
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AbsenceFragment> create(
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new AbsenceFragment_MembersInjector(dateTimeUtilityProvider, commonMethodsProvider, gsonProvider);
  }

  /**
   * Order is dateTimeUtility, commonMethods, gson; if one get() throws, the fields after it are
   * left untouched.
   */
  @Override
  public void injectMembers(AbsenceFragment instance) {
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Plain assignment with no null check. It can also be called on its own to set this one field
   * without touching the others.
   */
  public static void injectDateTimeUtility(AbsenceFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  public static void injectCommonMethods(AbsenceFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(AbsenceFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
