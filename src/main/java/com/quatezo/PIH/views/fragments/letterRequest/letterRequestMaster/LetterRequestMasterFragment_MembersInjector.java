/*
 * Injects eight dependencies into a LetterRequestMasterFragment but owns no setters of its own.
 * injectMembers hands each provider's value to the matching static method of
 * BaseFragment_MembersInjector, so the fields written are the ones that injector assigns. The
 * fragment must therefore be accepted by those methods' parameter types. Providers are captured at
 * construction or through create, and each is resolved only when injectMembers runs, once per
 * call.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;
import com.quatezo.PIH.utils.RunTimePermission;
import com.quatezo.PIH.views.Base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LetterRequestMasterFragment_MembersInjector implements MembersInjector<LetterRequestMasterFragment> {
  /**
   * Each provider type is distinct, so an argument passed in the wrong position of the constructor
   * or create is rejected at compile time rather than injected into the wrong field.
   */
  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  public LetterRequestMasterFragment_MembersInjector(
      Provider<CustomDialog> customDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    this.customDialogProvider = customDialogProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customListDialogProvider = customListDialogProvider;
    this.gsonProvider = gsonProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as its MembersInjector
   * interface.
   */
  public static MembersInjector<LetterRequestMasterFragment> create(
      Provider<CustomDialog> customDialogProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new LetterRequestMasterFragment_MembersInjector(customDialogProvider, dateTimeUtilityProvider, commonMethodsProvider, sessionManagerProvider, apiServiceProvider, customListDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  /**
   * Resolves the providers in declaration order, customDialog first and runTimePermission last. A
   * provider that throws stops injection there, leaving the later fields at their earlier values.
   */
  @Override
  public void injectMembers(LetterRequestMasterFragment instance) {
    // Routing through the base injector means any change to how one of these fields is assigned is
    // made there, not here.
    BaseFragment_MembersInjector.injectCustomDialog(instance, customDialogProvider.get());
    BaseFragment_MembersInjector.injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    BaseFragment_MembersInjector.injectCommonMethods(instance, commonMethodsProvider.get());
    BaseFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    BaseFragment_MembersInjector.injectCustomListDialog(instance, customListDialogProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectRunTimePermission(instance, runTimePermissionProvider.get());
  }
}
