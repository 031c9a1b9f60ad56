/*
 * Writes a CommonMethods and a Gson into a PerformanceFragment. The two Providers are held from
 * construction or create, and injectMembers resolves each once per call and hands the value to a
 * static setter that assigns the field directly.
 */
package com.quatezo.PIH.views.fragments.myInformation;

import com.google.gson.Gson;
import com.quatezo.PIH.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceFragment_MembersInjector implements MembersInjector<PerformanceFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public PerformanceFragment_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PerformanceFragment> create(
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new PerformanceFragment_MembersInjector(commonMethodsProvider, gsonProvider);
  }

  /**
   * commonMethods is resolved before gson; a failure in the first get() leaves both fields
   * unchanged.
   */
  @Override
  public void injectMembers(PerformanceFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectCommonMethods(PerformanceFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(PerformanceFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
