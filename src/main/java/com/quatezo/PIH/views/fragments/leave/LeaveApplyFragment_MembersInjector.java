/*
 * Fills the dependency fields of a LeaveApplyFragment, using the same provider-per-field scheme as
 * the other fragment injectors. Nine providers are stored at construction, and each one maps to
 * exactly one field. injectMembers calls each provider's get() in turn and hands the result to a
 * static setter that assigns the matching field. Among the fragments here, only this one also
 * receives a RunTimePermission and a CustomListDialog alongside the CustomDialog.
 */
package com.quatezo.PIH.views.fragments.leave;

import com.google.gson.Gson;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.DateTimeUtility;
import com.quatezo.PIH.utils.RunTimePermission;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class LeaveApplyFragment_MembersInjector
    implements MembersInjector<LeaveApplyFragment> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<DateTimeUtility> dateTimeUtilityProvider;

  /**
   * This provider feeds only the hashMap field, unlike the exit submission injector where one map
   * provider fills two fields.
   */
  private final Provider<HashMap<String, Object>> hashMapProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomListDialog> customListDialogProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * The matching setter is the last one run by injectMembers, so the permission helper is the
   * final field set on the fragment.
   */
  private final Provider<RunTimePermission> runTimePermissionProvider;

  /**
   * Keeps the nine providers as given, with no null check; a null provider surfaces as a
   * NullPointerException only during injectMembers.
   */
  public LeaveApplyFragment_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.dateTimeUtilityProvider = dateTimeUtilityProvider;
    this.hashMapProvider = hashMapProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customListDialogProvider = customListDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customDialogProvider = customDialogProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order, so adding or moving a dependency
   * means changing both signatures together.
   */
  public static MembersInjector<LeaveApplyFragment> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<DateTimeUtility> dateTimeUtilityProvider,
      Provider<HashMap<String, Object>> hashMapProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomListDialog> customListDialogProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomDialog> customDialogProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new LeaveApplyFragment_MembersInjector(commonMethodsProvider,
        dateTimeUtilityProvider,
        hashMapProvider,
        apiServiceProvider,
        gsonProvider,
        customListDialogProvider,
        sessionManagerProvider,
        customDialogProvider,
        runTimePermissionProvider);
  }

  /**
   * Values are obtained only when this runs, so each fragment instance gets whatever its providers
   * return at that moment. Fields are written top to bottom, and calling it again replaces all
   * nine fields.
   */
  @Override
  public void injectMembers(LeaveApplyFragment instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDateTimeUtility(instance, dateTimeUtilityProvider.get());
    injectHashMap(instance, hashMapProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomListDialog(instance, customListDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectRunTimePermission(instance, runTimePermissionProvider.get());
  }

  public static void injectCommonMethods(LeaveApplyFragment instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDateTimeUtility(LeaveApplyFragment instance,
      DateTimeUtility dateTimeUtility) {
    instance.dateTimeUtility = dateTimeUtility;
  }

  /**
   * The map is assigned by reference, so changes the fragment makes to it are seen by anyone else
   * holding the same provided instance.
   */
  public static void injectHashMap(LeaveApplyFragment instance, HashMap<String, Object> hashMap) {
    instance.hashMap = hashMap;
  }

  public static void injectApiService(LeaveApplyFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(LeaveApplyFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Each setter here is a plain field assignment; it can be used on its own to replace one
   * dependency without touching the others.
   */
  public static void injectCustomListDialog(LeaveApplyFragment instance,
      CustomListDialog customListDialog) {
    instance.customListDialog = customListDialog;
  }

  public static void injectSessionManager(LeaveApplyFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The fragment holds this alongside the list dialog; the two types come from separate providers
   * and are set independently.
   */
  public static void injectCustomDialog(LeaveApplyFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * The field must be accessible from this package for the direct assignment to compile.
   */
  public static void injectRunTimePermission(LeaveApplyFragment instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
