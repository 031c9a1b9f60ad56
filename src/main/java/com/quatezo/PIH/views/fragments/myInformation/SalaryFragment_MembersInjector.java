/*
 * Gives a SalaryFragment its commonMethods and gson fields by resolving two stored Providers on
 * every injectMembers call and assigning each value straight into the fragment through a static
 * setter.
 */
package com.quatezo.PIH.views.fragments.myInformation;

import com.google.gson.Gson;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Both providers are stored without checks and are not called until injectMembers, so construction
 * never fails on their values.
 */
public final class SalaryFragment_MembersInjector implements MembersInjector<SalaryFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public SalaryFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SalaryFragment> create(
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new SalaryFragment_MembersInjector(commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SalaryFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Overwrites the field unconditionally, including with null, so it can also be used to replace
   * this one dependency alone.
   */
  public static void injectCommonMethods(SalaryFragment instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(SalaryFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
