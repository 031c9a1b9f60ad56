/*
 * Builds the application's object graph. A Builder collects three modules, build() checks them and
 * creates the component, and initialize() links one provider per shared type so that every later
 * inject call can fill an object's fields from those providers. Every provider except the
 * application provider is wrapped in DoubleCheck, so its value is made on the first get() and the
 * same instance is returned for the rest of this component's life. The session manager, API
 * service, Gson, dialogs and the String-to-Object HashMap are therefore shared by every activity,
 * fragment, adapter and service injected here. Network objects form a chain: the logging
 * interceptor and session manager feed the OkHttp builder, which together with Gson feeds
 * Retrofit, which feeds ApiService.
 */
package com.quatezo.PIH.dependencies.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quatezo.PIH.adapter.DelegatePersonAdapter;
import com.quatezo.PIH.adapter.DelegatePersonAdapter_MembersInjector;
import com.quatezo.PIH.adapter.EmployeeAdapter;
import com.quatezo.PIH.adapter.EmployeeAdapter_MembersInjector;
import com.quatezo.PIH.adapter.EmployeeDetailsAdapter;
import com.quatezo.PIH.adapter.ExitHistoryAdapter;
import com.quatezo.PIH.adapter.ExitHistoryAdapter_MembersInjector;
import com.quatezo.PIH.adapter.GridViewAdapter;
import com.quatezo.PIH.adapter.GridViewAdapter_MembersInjector;
import com.quatezo.PIH.adapter.LeaveHistoryAdapter;
import com.quatezo.PIH.adapter.LeaveHistoryAdapter_MembersInjector;
import com.quatezo.PIH.adapter.MyTeamELAdapter;
import com.quatezo.PIH.adapter.MyTeamELAdapter_MembersInjector;
import com.quatezo.PIH.adapter.NotificationApplyAdapter;
import com.quatezo.PIH.adapter.NotificationApplyAdapter_MembersInjector;
import com.quatezo.PIH.adapter.NotificationHistoryAdapter;
import com.quatezo.PIH.adapter.TeamExitAdapter;
import com.quatezo.PIH.adapter.TeamExitAdapter_MembersInjector;
import com.quatezo.PIH.adapter.TeamLeaveAdapter;
import com.quatezo.PIH.adapter.TeamLeaveAdapter_MembersInjector;
import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.configs.SessionManager_MembersInjector;
import com.quatezo.PIH.customviews.AttachmentPickerDialog;
import com.quatezo.PIH.customviews.CalendarPickerDialog;
import com.quatezo.PIH.customviews.CalendarPickerDialog_MembersInjector;
import com.quatezo.PIH.customviews.CountryPickerDialog;
import com.quatezo.PIH.customviews.CountryPickerDialog_MembersInjector;
import com.quatezo.PIH.customviews.CustomDialog;
import com.quatezo.PIH.customviews.CustomListDialog;
import com.quatezo.PIH.customviews.DialogFilePreview;
import com.quatezo.PIH.customviews.DialogFilePreview_MembersInjector;
import com.quatezo.PIH.customviews.EditProfileDialog;
import com.quatezo.PIH.customviews.EntitlementCalendarPicker;
import com.quatezo.PIH.customviews.EntitlementCalendarPicker_MembersInjector;
import com.quatezo.PIH.customviews.LeaveCalendarPicker;
import com.quatezo.PIH.customviews.LeaveCalendarPicker_MembersInjector;
import com.quatezo.PIH.customviews.LeaveFilterCalendarPicker;
import com.quatezo.PIH.customviews.LeaveFilterCalendarPicker_MembersInjector;
import com.quatezo.PIH.customviews.MyTeamDailog;
import com.quatezo.PIH.customviews.MyTeamDailog_MembersInjector;
import com.quatezo.PIH.customviews.MyTeamMoreActionDialog;
import com.quatezo.PIH.dependencies.module.AppContainerModule;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesCommonMethodsFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesContextFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesCustomDialogFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesCustomListDialogFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesDateTimeUtilityFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesEditProfileDialogFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesJsonResp$app_releaseFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesLoggerFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesNotificationCountReceiverFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesRunTimePermissionFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesSessionManagerFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesSharedPreferenceFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesStringObjectsHashMapFactory;
import com.quatezo.PIH.dependencies.module.AppContainerModule_ProvidesValidatorFactory;
import com.quatezo.PIH.dependencies.module.ApplicationModule;
import com.quatezo.PIH.dependencies.module.ApplicationModule_ApplicationFactory;
import com.quatezo.PIH.dependencies.module.NetworkModule;
import com.quatezo.PIH.dependencies.module.NetworkModule_ProvidesApiServiceFactory;
import com.quatezo.PIH.dependencies.module.NetworkModule_ProvidesGson$app_releaseFactory;
import com.quatezo.PIH.dependencies.module.NetworkModule_ProvidesHttpLoggingInterceptor$app_releaseFactory;
import com.quatezo.PIH.dependencies.module.NetworkModule_ProvidesOkHttpClient$app_releaseFactory;
import com.quatezo.PIH.dependencies.module.NetworkModule_ProvidesRetrofitServiceFactory;
import com.quatezo.PIH.fcm.MyFirebaseMessagingService;
import com.quatezo.PIH.fcm.MyFirebaseMessagingService_MembersInjector;
import com.quatezo.PIH.model.common.JsonResp;
import com.quatezo.PIH.receiver.NotificationCountReceiver;
import com.quatezo.PIH.service.ApiService;
import com.quatezo.PIH.service.ReadNotificationService;
import com.quatezo.PIH.service.ReadNotificationService_MembersInjector;
import com.quatezo.PIH.utils.CommonMethods;
import com.quatezo.PIH.utils.CommonMethods_MembersInjector;
import com.quatezo.PIH.utils.DateTimeUtility;
import com.quatezo.PIH.utils.Logger;
import com.quatezo.PIH.utils.RequestCallback;
import com.quatezo.PIH.utils.RequestCallback_MembersInjector;
import com.quatezo.PIH.utils.RunTimePermission;
import com.quatezo.PIH.utils.Validator;
import com.quatezo.PIH.views.Base.BaseFragment;
import com.quatezo.PIH.views.Base.BaseFragmentNoABarListener;
import com.quatezo.PIH.views.Base.BaseFragmentNoABarListener_MembersInjector;
import com.quatezo.PIH.views.Base.BaseFragment_MembersInjector;
import com.quatezo.PIH.views.activties.EditProfileActivity;
import com.quatezo.PIH.views.activties.EditProfileActivity_MembersInjector;
import com.quatezo.PIH.views.activties.ForgotPassword;
import com.quatezo.PIH.views.activties.ForgotPassword_MembersInjector;
import com.quatezo.PIH.views.activties.IntroActivity;
import com.quatezo.PIH.views.activties.IntroActivity_MembersInjector;
import com.quatezo.PIH.views.activties.LoginActivtiy;
import com.quatezo.PIH.views.activties.LoginActivtiy_MembersInjector;
import com.quatezo.PIH.views.activties.MainActivity;
import com.quatezo.PIH.views.activties.MainActivity_MembersInjector;
import com.quatezo.PIH.views.activties.RequestInfoActivity;
import com.quatezo.PIH.views.activties.RequestInfoActivity_MembersInjector;
import com.quatezo.PIH.views.activties.SplashActivity;
import com.quatezo.PIH.views.activties.SplashActivity_MembersInjector;
import com.quatezo.PIH.views.activties.ViewInformationActivity;
import com.quatezo.PIH.views.activties.ViewInformationActivity_MembersInjector;
import com.quatezo.PIH.views.activties.ViewProfileActivity;
import com.quatezo.PIH.views.activties.ViewProfileActivity_MembersInjector;
import com.quatezo.PIH.views.fragments.EmployeeDetailsDailog;
import com.quatezo.PIH.views.fragments.HomePageFragment;
import com.quatezo.PIH.views.fragments.HomePageFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.TimeSheet.TimeSheetDetailAdapter;
import com.quatezo.PIH.views.fragments.TimeSheet.TimeSheetDetailAdapter_MembersInjector;
import com.quatezo.PIH.views.fragments.TimeSheet.myTeam.TimeSheetOnBehalfFragment;
import com.quatezo.PIH.views.fragments.TimeSheet.myTeam.TimeSheetOnBehalfFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.actions.ActionHistoryFragment;
import com.quatezo.PIH.views.fragments.actions.ActionHistoryFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.actions.ActionHistoryReview;
import com.quatezo.PIH.views.fragments.actions.ActionHistoryReview_MembersInjector;
import com.quatezo.PIH.views.fragments.actions.ActionRequestReview;
import com.quatezo.PIH.views.fragments.actions.ActionRequestReview_MembersInjector;
import com.quatezo.PIH.views.fragments.actions.ActionRequestsFrag;
import com.quatezo.PIH.views.fragments.actions.ActionRequestsFrag_MembersInjector;
import com.quatezo.PIH.views.fragments.actions.TeamActionFragment;
import com.quatezo.PIH.views.fragments.actions.TeamActionFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.exitPermit.ExitApplyFragment;
import com.quatezo.PIH.views.fragments.exitPermit.ExitApplyFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.exitPermit.ExitHistoryFragment;
import com.quatezo.PIH.views.fragments.exitPermit.ExitHistoryFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.exitPermit.ExitPermitFragment;
import com.quatezo.PIH.views.fragments.exitPermit.ExitPermitFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.exitPermit.ExitSubmissionFragment;
import com.quatezo.PIH.views.fragments.exitPermit.ExitSubmissionFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.LeaveApplyFragment;
import com.quatezo.PIH.views.fragments.leave.LeaveApplyFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.LeaveDelegateFragment;
import com.quatezo.PIH.views.fragments.leave.LeaveDelegateFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.LeaveHistoryFragment;
import com.quatezo.PIH.views.fragments.leave.LeaveHistoryFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.LeaveMangementFragment;
import com.quatezo.PIH.views.fragments.leave.LeaveMangementFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.LeaveSubmissionFragment;
import com.quatezo.PIH.views.fragments.leave.LeaveSubmissionFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.LeavefilterFragment;
import com.quatezo.PIH.views.fragments.leave.LeavefilterFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.leave.TeamLeaveFragment;
import com.quatezo.PIH.views.fragments.leave.TeamLeaveFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.letterRequest.LetterRequestFragment;
import com.quatezo.PIH.views.fragments.letterRequest.letterReqOnBehalf.MyTeamLetterReqFragment;
import com.quatezo.PIH.views.fragments.letterRequest.letterReqOnBehalf.MyTeamLetterReqFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster.LetterRequestMasterFragment;
import com.quatezo.PIH.views.fragments.myInformation.AbsenceFragment;
import com.quatezo.PIH.views.fragments.myInformation.AbsenceFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.myInformation.EmploymentFragment;
import com.quatezo.PIH.views.fragments.myInformation.EmploymentFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.myInformation.MyInformationFragment;
import com.quatezo.PIH.views.fragments.myInformation.MyInformationFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.myInformation.PerformanceFragment;
import com.quatezo.PIH.views.fragments.myInformation.PerformanceFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.myInformation.SalaryFragment;
import com.quatezo.PIH.views.fragments.myInformation.SalaryFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.myteam.MyTeamFragment;
import com.quatezo.PIH.views.fragments.myteam.MyTeamFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.myteamExit.MyTeamExitFragment;
import com.quatezo.PIH.views.fragments.myteamExit.MyTeamExitFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.notification.NotificationAppliedFragment;
import com.quatezo.PIH.views.fragments.notification.NotificationAppliedFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.notification.NotificationFilter;
import com.quatezo.PIH.views.fragments.notification.NotificationFilter_MembersInjector;
import com.quatezo.PIH.views.fragments.notification.NotificationFragment;
import com.quatezo.PIH.views.fragments.notification.NotificationFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.notification.NotificationHistoryFragment;
import com.quatezo.PIH.views.fragments.notification.NotificationHistoryFragment_MembersInjector;
import com.quatezo.PIH.views.fragments.notification.NotificationReview;
import com.quatezo.PIH.views.fragments.notification.NotificationReview_MembersInjector;
import com.quatezo.PIH.views.fragments.termination.myTeam.MyTeamTerminationFragment;
import com.quatezo.PIH.views.fragments.termination.myTeam.MyTeamTerminationFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one provider per injectable type and copying provider values
 * into the fields of objects passed to its inject overloads. The only way to get an instance is
 * builder().build(), which calls the private constructor. Each component owns its own providers,
 * so each component has its own set of cached objects. Two components never share a cached
 * SessionManager, map or dialog.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the application object from ApplicationModule. Unlike the other fields it is not
   * wrapped in DoubleCheck, so each get() goes back to the module. It is read only as an input by
   * the SharedPreferences, RunTimePermission and Context providers. Their own caching means each
   * of them asks it at most once.
   */
  private ApplicationModule_ApplicationFactory applicationProvider;

  /**
   * Cached SharedPreferences built by the module from the application provider. Its only consumer
   * in this component is inject(SessionManager).
   */
  private Provider<SharedPreferences> providesSharedPreferenceProvider;

  /**
   * Cached SessionManager. The OkHttp builder provider takes it as input, and many inject helpers
   * set it. Its factory receives only the module, so this component supplies the instance's
   * SharedPreferences only when inject(SessionManager) is called on it.
   */
  private Provider<SessionManager> providesSessionManagerProvider;

  /**
   * Holds an OkHttpClient.Builder rather than a finished client, and only the Retrofit provider
   * reads it. Because the value is cached, any later reader would get the same builder object
   * Retrofit was given.
   */
  private Provider<OkHttpClient.Builder> providesOkHttpClient$app_releaseProvider;

  /**
   * Cached Gson. It is both an input to the Retrofit provider and a field value handed directly to
   * many screens, so all of them share one Gson object.
   */
  private Provider<Gson> providesGson$app_releaseProvider;

  /**
   * Cached Retrofit built from the OkHttp builder and Gson providers. Only the ApiService provider
   * reads it.
   */
  private Provider<Retrofit> providesRetrofitServiceProvider;

  /**
   * Cached ApiService. Its first get() pulls Retrofit, which pulls the OkHttp builder, logging
   * interceptor, SessionManager and Gson, creating whichever of them does not exist yet.
   */
  private Provider<ApiService> providesApiServiceProvider;

  /**
   * Cached CommonMethods made from the module alone. This component sets its SessionManager field
   * only if inject(CommonMethods) is called with it.
   */
  private Provider<CommonMethods> providesCommonMethodsProvider;

  /**
   * Cached HashMap<String, Object>. Since there is a single instance, every field filled from this
   * provider, in every injected object, refers to the same map. Entries written by one screen stay
   * visible to all others until something removes them.
   */
  private Provider<HashMap<String, Object>> providesStringObjectsHashMapProvider;

  /**
   * Cached CustomDialog. Every class that receives it, from activities to RequestCallback and
   * LeaveHistoryAdapter, holds the same dialog object.
   */
  private Provider<CustomDialog> providesCustomDialogProvider;

  /**
   * Cached DateTimeUtility. It is the only value several adapters and calendar pickers receive,
   * and it also goes to many fragments.
   */
  private Provider<DateTimeUtility> providesDateTimeUtilityProvider;

  /**
   * Cached EditProfileDialog. EditProfileActivity and GridViewAdapter receive the same instance.
   */
  private Provider<EditProfileDialog> providesEditProfileDialogProvider;

  /**
   * Cached Validator, handed only to EditProfileActivity and ForgotPassword.
   */
  private Provider<Validator> providesValidatorProvider;

  /**
   * Cached Logger, handed to EditProfileActivity, ForgotPassword and RequestCallback.
   */
  private Provider<Logger> providesLoggerProvider;

  /**
   * Cached CustomListDialog, shared by the fragments and review screens that receive it. Calling
   * inject(CustomListDialog) itself sets nothing.
   */
  private Provider<CustomListDialog> providesCustomListDialogProvider;

  /**
   * Cached NotificationCountReceiver. Only HomePageFragment receives it, and
   * inject(NotificationCountReceiver) sets no fields.
   */
  private Provider<NotificationCountReceiver> providesNotificationCountReceiverProvider;

  /**
   * Cached RunTimePermission built from the application provider. MainActivity, LeaveApplyFragment
   * and the BaseFragment and BaseFragmentNoABarListener injections receive it.
   */
  private Provider<RunTimePermission> providesRunTimePermissionProvider;

  /**
   * Cached Context produced by the module from the application provider. RequestCallback is its
   * only consumer here.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Cached JsonResp. RequestCallback is its only consumer, so every RequestCallback injected by
   * this component holds the same JsonResp object.
   */
  private Provider<JsonResp> providesJsonResp$app_releaseProvider;

  /**
   * Cached HttpLoggingInterceptor. The field is declared last, but initialize assigns it before
   * the OkHttp builder provider that reads it, and that assignment order is what matters.
   */
  private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptor$app_releaseProvider;

  /**
   * Reached only from Builder.build(). By then the two required modules are checked non-null and
   * the optional one is defaulted, so initialize reads the builder's fields without further
   * checks.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  /**
   * Starts configuration. ApplicationModule and NetworkModule must be supplied before build();
   * AppContainerModule may be left out.
   */
  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Wires every provider once. Each factory keeps the provider objects passed to it at this
   * moment, so a provider must be assigned before any factory that takes it is created; otherwise
   * that factory would hold null. No dependency is built here, because DoubleCheck defers each
   * factory call to the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerAppComponent.Builder builder) {

    // Assigned first because three later factories (SharedPreferences, RunTimePermission and
    // Context) take it as input.
    this.applicationProvider = ApplicationModule_ApplicationFactory.create(builder.applicationModule);

    // Needs applicationProvider, so it must come after that field's assignment.
    this.providesSharedPreferenceProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesSharedPreferenceFactory.create(
                builder.appContainerModule, applicationProvider));

    // Assigned before the OkHttp builder provider, which takes it as input.
    this.providesSessionManagerProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesSessionManagerFactory.create(builder.appContainerModule));

    // Must come before the OkHttp builder provider below, which receives this field.
    this.providesHttpLoggingInterceptor$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesHttpLoggingInterceptor$app_releaseFactory.create(
                builder.networkModule));

    // Combines the logging interceptor and SessionManager providers, and both must already be
    // assigned. Neither is asked for a value until this provider's first get().
    this.providesOkHttpClient$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClient$app_releaseFactory.create(
                builder.networkModule,
                providesHttpLoggingInterceptor$app_releaseProvider,
                providesSessionManagerProvider));

    // Depends on no other provider. It only has to be assigned before Retrofit, which takes it.
    this.providesGson$app_releaseProvider =
        DoubleCheck.provider(NetworkModule_ProvidesGson$app_releaseFactory.create(builder.networkModule));

    // Takes the OkHttp builder and Gson providers, so both fields must already be non-null here.
    this.providesRetrofitServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitServiceFactory.create(
                builder.networkModule,
                providesOkHttpClient$app_releaseProvider,
                providesGson$app_releaseProvider));

    // Last link of the network chain. On the first ApiService.get(), this provider asks Retrofit,
    // Retrofit asks the OkHttp builder and Gson, and the builder asks the interceptor and
    // SessionManager. Each value is created once, and every later get() returns the cached
    // ApiService without revisiting the chain.
    this.providesApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesApiServiceFactory.create(
                builder.networkModule, providesRetrofitServiceProvider));

    // From here on, each factory takes only the AppContainerModule, or that module plus
    // applicationProvider, so the order of these assignments among themselves has no effect.
    this.providesCommonMethodsProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesCommonMethodsFactory.create(builder.appContainerModule));

    // Because of DoubleCheck the module's map factory runs once per component, and no fresh map is
    // made for each injected object.
    this.providesStringObjectsHashMapProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesStringObjectsHashMapFactory.create(
                builder.appContainerModule));

    // The cached dialog is handed to activities, fragments, RequestCallback and an adapter alike.
    this.providesCustomDialogProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesCustomDialogFactory.create(builder.appContainerModule));

    // DateTimeUtility needs no other provider and is created on first use by whichever consumer is
    // injected first.
    this.providesDateTimeUtilityProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesDateTimeUtilityFactory.create(builder.appContainerModule));

    // The EditProfileActivity and GridViewAdapter injections both read this provider and get the
    // one cached dialog.
    this.providesEditProfileDialogProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesEditProfileDialogFactory.create(builder.appContainerModule));

    // Validator is read by two helpers only, so it stays unbuilt until one of them runs.
    this.providesValidatorProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesValidatorFactory.create(builder.appContainerModule));

    // Logger is read by three helpers, each of which receives the same cached object.
    this.providesLoggerProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesLoggerFactory.create(builder.appContainerModule));

    // CustomListDialog is shared across the list-picking fragments through this one cached
    // instance.
    this.providesCustomListDialogProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesCustomListDialogFactory.create(builder.appContainerModule));

    // The receiver is first created when HomePageFragment is injected, because that helper is its
    // only reader.
    this.providesNotificationCountReceiverProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesNotificationCountReceiverFactory.create(
                builder.appContainerModule));

    // Takes applicationProvider, which was assigned at the top of this method.
    this.providesRunTimePermissionProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesRunTimePermissionFactory.create(
                builder.appContainerModule, applicationProvider));

    // Also takes applicationProvider; its cached Context is later read only by the RequestCallback
    // injection.
    this.providesContextProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesContextFactory.create(
                builder.appContainerModule, applicationProvider));

    // JsonResp needs only the module; its single cached object is what every RequestCallback
    // receives.
    this.providesJsonResp$app_releaseProvider =
        DoubleCheck.provider(
            AppContainerModule_ProvidesJsonResp$app_releaseFactory.create(
                builder.appContainerModule));
  }

  /**
   * Each public inject overload forwards to a private helper of matching name and discards the
   * helper's return value. The helper reads providers in a fixed order, and the first get() on any
   * provider may create that value along with its inputs.
   */
  @Override
  public void inject(LoginActivtiy loginActivtiy) {
    injectLoginActivtiy(loginActivtiy);
  }

  @Override
  public void inject(ViewProfileActivity viewProfileActivity) {
    injectViewProfileActivity(viewProfileActivity);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    injectEditProfileActivity(editProfileActivity);
  }

  @Override
  public void inject(ForgotPassword forgotPassword) {
    injectForgotPassword(forgotPassword);
  }

  @Override
  public void inject(ViewInformationActivity viewInformationActivity) {
    injectViewInformationActivity(viewInformationActivity);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    injectIntroActivity(introActivity);
  }

  /**
   * Java picks among these overloads by the argument's compile-time type. A fragment held in a
   * variable of a supertype reaches the supertype's overload, not the one for its own class.
   */
  @Override
  public void inject(ActionRequestsFrag fragment) {
    injectActionRequestsFrag(fragment);
  }

  /**
   * Forwards to the helper that is the only place the notification count receiver is handed out.
   */
  @Override
  public void inject(HomePageFragment fragment) {
    injectHomePageFragment(fragment);
  }

  @Override
  public void inject(LeaveMangementFragment fragment) {
    injectLeaveMangementFragment(fragment);
  }

  @Override
  public void inject(MyTeamExitFragment fragment) {
    injectMyTeamExitFragment(fragment);
  }

  /**
   * Forwards to the helper that gives LeaveApplyFragment its nine fields.
   */
  @Override
  public void inject(LeaveApplyFragment fragment) {
    injectLeaveApplyFragment(fragment);
  }

  @Override
  public void inject(LeaveHistoryFragment fragment) {
    injectLeaveHistoryFragment(fragment);
  }

  @Override
  public void inject(EmploymentFragment fragment) {
    injectEmploymentFragment(fragment);
  }

  @Override
  public void inject(ActionHistoryFragment fragment) {
    injectActionHistoryFragment(fragment);
  }

  @Override
  public void inject(SalaryFragment fragment) {
    injectSalaryFragment(fragment);
  }

  @Override
  public void inject(AbsenceFragment fragment) {
    injectAbsenceFragment(fragment);
  }

  @Override
  public void inject(PerformanceFragment fragment) {
    injectPerformanceFragment(fragment);
  }

  @Override
  public void inject(MyInformationFragment fragment) {
    injectMyInformationFragment(fragment);
  }

  @Override
  public void inject(LeaveDelegateFragment fragment) {
    injectLeaveDelegateFragment(fragment);
  }

  @Override
  public void inject(LeaveSubmissionFragment fragment) {
    injectLeaveSubmissionFragment(fragment);
  }

  @Override
  public void inject(MyTeamFragment fragment) {
    injectMyTeamFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  @Override
  public void inject(NotificationAppliedFragment fragment) {
    injectNotificationAppliedFragment(fragment);
  }

  @Override
  public void inject(NotificationHistoryFragment fragment) {
    injectNotificationHistoryFragment(fragment);
  }

  @Override
  public void inject(ExitPermitFragment fragment) {
    injectExitPermitFragment(fragment);
  }

  @Override
  public void inject(ExitApplyFragment fragment) {
    injectExitApplyFragment(fragment);
  }

  @Override
  public void inject(ExitHistoryFragment fragment) {
    injectExitHistoryFragment(fragment);
  }

  @Override
  public void inject(ExitSubmissionFragment fragment) {
    injectExitSubmissionFragment(fragment);
  }

  @Override
  public void inject(TeamActionFragment fragment) {
    injectTeamActionFragment(fragment);
  }

  @Override
  public void inject(NotificationReview notificationReview) {
    injectNotificationReview(notificationReview);
  }

  @Override
  public void inject(ActionRequestReview actionRequestReview) {
    injectActionRequestReview(actionRequestReview);
  }

  @Override
  public void inject(ActionHistoryReview actionHistoryReview) {
    injectActionHistoryReview(actionHistoryReview);
  }

  @Override
  public void inject(LetterRequestFragment fragment) {
    injectLetterRequestFragment(fragment);
  }

  /**
   * A fragment whose static type is BaseFragment gets only BaseFragment's eight fields here, even
   * when its runtime class has its own overload above, because overload choice happens at compile
   * time.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Uses a separate injector from BaseFragment, so an object typed as BaseFragmentNoABarListener
   * does not receive BaseFragment's fields through this call.
   */
  @Override
  public void inject(BaseFragmentNoABarListener baseFragmentNoABarListener) {
    injectBaseFragmentNoABarListener(baseFragmentNoABarListener);
  }

  @Override
  public void inject(LetterRequestMasterFragment fragment) {
    injectLetterRequestMasterFragment(fragment);
  }

  @Override
  public void inject(MyTeamTerminationFragment fragment) {
    injectMyTeamTerminationFragment(fragment);
  }

  @Override
  public void inject(MyTeamLetterReqFragment fragment) {
    injectMyTeamLetterReqFragment(fragment);
  }

  @Override
  public void inject(TimeSheetOnBehalfFragment timeSheetOnBehalfFragment) {
    injectTimeSheetOnBehalfFragment(timeSheetOnBehalfFragment);
  }

  /**
   * Sets only SharedPreferences. The cached SessionManager's factory is given no preferences, so
   * code that needs them filled from this graph must call this overload on that instance.
   */
  @Override
  public void inject(SessionManager sessionManager) {
    injectSessionManager(sessionManager);
  }

  /**
   * Gives RequestCallback its eight fields, including the only uses of the JsonResp and Context
   * providers.
   */
  @Override
  public void inject(RequestCallback requestCallback) {
    injectRequestCallback(requestCallback);
  }

  @Override
  public void inject(LeaveHistoryAdapter leaveHistoryAdapter) {
    injectLeaveHistoryAdapter(leaveHistoryAdapter);
  }

  @Override
  public void inject(EmployeeAdapter employeeAdapter) {
    injectEmployeeAdapter(employeeAdapter);
  }

  /**
   * Sets nothing: the argument is left unchanged, so an EmployeeDetailsAdapter receives no values
   * from this component.
   */
  @Override
  public void inject(EmployeeDetailsAdapter employeeDetailsAdapter) {}

  @Override
  public void inject(ExitHistoryAdapter exitHistoryAdapter) {
    injectExitHistoryAdapter(exitHistoryAdapter);
  }

  @Override
  public void inject(TimeSheetDetailAdapter timeSheetDetailAdapter) {
    injectTimeSheetDetailAdapter(timeSheetDetailAdapter);
  }

  /**
   * Body is empty; a NotificationHistoryAdapter passed here keeps whatever field values it already
   * had.
   */
  @Override
  public void inject(NotificationHistoryAdapter notificationHistoryAdapter) {}

  @Override
  public void inject(CalendarPickerDialog calendarPickerDialog) {
    injectCalendarPickerDialog(calendarPickerDialog);
  }

  /**
   * No provider is read and no field is assigned for AttachmentPickerDialog.
   */
  @Override
  public void inject(AttachmentPickerDialog attachmentPickerDialog) {}

  @Override
  public void inject(DelegatePersonAdapter delegatePersonAdapter) {
    injectDelegatePersonAdapter(delegatePersonAdapter);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(RequestInfoActivity requestInfoActivity) {
    injectRequestInfoActivity(requestInfoActivity);
  }

  @Override
  public void inject(LeavefilterFragment leavefilterFragment) {
    injectLeavefilterFragment(leavefilterFragment);
  }

  @Override
  public void inject(MyTeamDailog myTeamDailog) {
    injectMyTeamDailog(myTeamDailog);
  }

  @Override
  public void inject(TeamLeaveFragment teamLeaveFragment) {
    injectTeamLeaveFragment(teamLeaveFragment);
  }

  @Override
  public void inject(NotificationFilter notificationFilter) {
    injectNotificationFilter(notificationFilter);
  }

  @Override
  public void inject(GridViewAdapter gridViewAdapter) {
    injectGridViewAdapter(gridViewAdapter);
  }

  @Override
  public void inject(CountryPickerDialog countryPickerDialog) {
    injectCountryPickerDialog(countryPickerDialog);
  }

  @Override
  public void inject(DialogFilePreview dialogFilePreview) {
    injectDialogFilePreview(dialogFilePreview);
  }

  @Override
  public void inject(NotificationApplyAdapter notificationApplyAdapter) {
    injectNotificationApplyAdapter(notificationApplyAdapter);
  }

  /**
   * The service receives the ApiService, so injecting it on a fresh component builds the network
   * chain.
   */
  @Override
  public void inject(ReadNotificationService readNotificationService) {
    injectReadNotificationService(readNotificationService);
  }

  @Override
  public void inject(
      EntitlementCalendarPicker entitlementCalendarPicker) {
    injectEntitlementCalendarPicker(entitlementCalendarPicker);
  }

  @Override
  public void inject(LeaveCalendarPicker leaveCalendarPicker) {
    injectLeaveCalendarPicker(leaveCalendarPicker);
  }

  @Override
  public void inject(LeaveFilterCalendarPicker leaveFilterCalendarPicker) {
    injectLeaveFilterCalendarPicker(leaveFilterCalendarPicker);
  }

  /**
   * Fills three fields of the messaging service; it receives no ApiService and so creates no
   * network objects beyond Gson.
   */
  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  /**
   * CommonMethods gets only its SessionManager here. The cached CommonMethods in
   * providesCommonMethodsProvider is not passed through this method by anything in initialize.
   */
  @Override
  public void inject(CommonMethods commonMethods) {
    injectCommonMethods(commonMethods);
  }

  /**
   * Empty body: EmployeeDetailsDailog receives nothing from this component.
   */
  @Override
  public void inject(EmployeeDetailsDailog employeeDetailsDailog) {}

  @Override
  public void inject(TeamExitAdapter teamExitAdapter) {
    injectTeamExitAdapter(teamExitAdapter);
  }

  /**
   * Empty body, so the cached receiver handed to HomePageFragment gets no fields from this graph
   * either.
   */
  @Override
  public void inject(NotificationCountReceiver notificationCountReceiver) {}

  @Override
  public void inject(MyTeamELAdapter myTeamELAdapter) {
    injectMyTeamELAdapter(myTeamELAdapter);
  }

  @Override
  public void inject(TeamLeaveAdapter teamLeaveAdapter) {
    injectTeamLeaveAdapter(teamLeaveAdapter);
  }

  /**
   * No fields are set; the shared CustomListDialog other classes hold is not filled through this
   * call.
   */
  @Override
  public void inject(CustomListDialog customListDialog) {}

  /**
   * Empty body; MyTeamMoreActionDialog is left as passed.
   */
  @Override
  public void inject(MyTeamMoreActionDialog myTeamMoreActionDialog) {}

  /**
   * Sets nothing, so the cached RunTimePermission is used as the module built it.
   */
  @Override
  public void inject(RunTimePermission runTimePermission) {}

  /**
   * Sets six fields: ApiService, CommonMethods, Gson, the shared HashMap, SessionManager and
   * CustomDialog. ApiService is read first, so on a component with no ApiService yet, this call
   * builds the whole network chain before the other five values are read.
   */
  private LoginActivtiy injectLoginActivtiy(LoginActivtiy instance) {
    LoginActivtiy_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    LoginActivtiy_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LoginActivtiy_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    LoginActivtiy_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LoginActivtiy_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    LoginActivtiy_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Seven fields, the LoginActivtiy set plus DateTimeUtility. DateTimeUtility is read first, so it
   * may be created before the network chain.
   */
  private ViewProfileActivity injectViewProfileActivity(ViewProfileActivity instance) {
    ViewProfileActivity_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ViewProfileActivity_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ViewProfileActivity_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ViewProfileActivity_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    ViewProfileActivity_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ViewProfileActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ViewProfileActivity_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Twelve fields. HashMap, HashMapContact, HashMapAdress and HashMapEmergency all come from the
   * one cached provider, so the four fields hold the same map object: a key put through any one is
   * present in all four, and clearing one clears all.
   */
  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    EditProfileActivity_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    EditProfileActivity_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    EditProfileActivity_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    EditProfileActivity_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    EditProfileActivity_MembersInjector.injectHashMapContact(
        instance, providesStringObjectsHashMapProvider.get());
    EditProfileActivity_MembersInjector.injectHashMapAdress(
        instance, providesStringObjectsHashMapProvider.get());
    EditProfileActivity_MembersInjector.injectHashMapEmergency(
        instance, providesStringObjectsHashMapProvider.get());
    EditProfileActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    EditProfileActivity_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    EditProfileActivity_MembersInjector.injectEditProfileDialog(
        instance, providesEditProfileDialogProvider.get());
    EditProfileActivity_MembersInjector.injectValidator(instance, providesValidatorProvider.get());
    EditProfileActivity_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    return instance;
  }

  /**
   * Eight fields; Validator and Logger are the two beyond the LoginActivtiy set, and Validator is
   * read first.
   */
  private ForgotPassword injectForgotPassword(ForgotPassword instance) {
    ForgotPassword_MembersInjector.injectValidator(instance, providesValidatorProvider.get());
    ForgotPassword_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    ForgotPassword_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ForgotPassword_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    ForgotPassword_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ForgotPassword_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ForgotPassword_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    ForgotPassword_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    return instance;
  }

  /**
   * Same six providers as injectLoginActivtiy, read in the same order, so both activities end up
   * holding identical objects.
   */
  private ViewInformationActivity injectViewInformationActivity(
      ViewInformationActivity instance) {
    ViewInformationActivity_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ViewInformationActivity_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ViewInformationActivity_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ViewInformationActivity_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ViewInformationActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ViewInformationActivity_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Only SessionManager is set, so IntroActivity causes no network object, dialog or map to be
   * created.
   */
  private IntroActivity injectIntroActivity(IntroActivity instance) {
    IntroActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields including CustomListDialog. ActionHistoryFragment, the three review screens,
   * LeavefilterFragment and several notification and exit fragments take the same eight providers,
   * though some read them in another order.
   */
  private ActionRequestsFrag injectActionRequestsFrag(ActionRequestsFrag instance) {
    ActionRequestsFrag_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ActionRequestsFrag_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ActionRequestsFrag_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ActionRequestsFrag_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ActionRequestsFrag_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ActionRequestsFrag_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    ActionRequestsFrag_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ActionRequestsFrag_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields. This is the only helper that reads NotificationCountReceiver, so that receiver
   * is created no earlier than the first HomePageFragment injection.
   */
  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    HomePageFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    HomePageFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    HomePageFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    HomePageFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    HomePageFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    HomePageFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    HomePageFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    HomePageFragment_MembersInjector.injectNotificationCountReceiver(
        instance, providesNotificationCountReceiverProvider.get());
    return instance;
  }

  /**
   * Seven fields: the ActionRequestsFrag set without CustomListDialog.
   */
  private LeaveMangementFragment injectLeaveMangementFragment(
      LeaveMangementFragment instance) {
    LeaveMangementFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LeaveMangementFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeaveMangementFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LeaveMangementFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    LeaveMangementFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    LeaveMangementFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    LeaveMangementFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Six fields with no DateTimeUtility. The same six serve MyTeamFragment, MyInformationFragment,
   * TeamLeaveFragment, MyTeamTerminationFragment, MyTeamLetterReqFragment and
   * TimeSheetOnBehalfFragment.
   */
  private MyTeamExitFragment injectMyTeamExitFragment(MyTeamExitFragment instance) {
    MyTeamExitFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MyTeamExitFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    MyTeamExitFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyTeamExitFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    MyTeamExitFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    MyTeamExitFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Nine fields: the ActionRequestsFrag set plus RunTimePermission. On a fresh component, that
   * provider's first get() also asks the application provider.
   */
  private LeaveApplyFragment injectLeaveApplyFragment(LeaveApplyFragment instance) {
    LeaveApplyFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LeaveApplyFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeaveApplyFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LeaveApplyFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    LeaveApplyFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    LeaveApplyFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    LeaveApplyFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    LeaveApplyFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    LeaveApplyFragment_MembersInjector.injectRunTimePermission(
        instance, providesRunTimePermissionProvider.get());
    return instance;
  }

  /**
   * Eight fields, the same providers as injectActionRequestsFrag in another order. Order does not
   * change the values, because each provider returns its cached object.
   */
  private LeaveHistoryFragment injectLeaveHistoryFragment(LeaveHistoryFragment instance) {
    LeaveHistoryFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    LeaveHistoryFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LeaveHistoryFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    LeaveHistoryFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LeaveHistoryFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    LeaveHistoryFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    LeaveHistoryFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeaveHistoryFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Three fields and no ApiService, SessionManager or HashMap, so apart from Gson it needs none of
   * the network providers.
   */
  private EmploymentFragment injectEmploymentFragment(EmploymentFragment instance) {
    EmploymentFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    EmploymentFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    EmploymentFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    return instance;
  }

  /**
   * Same eight providers as injectActionRequestsFrag, so both action fragments share the same map
   * and dialogs.
   */
  private ActionHistoryFragment injectActionHistoryFragment(ActionHistoryFragment instance) {
    ActionHistoryFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ActionHistoryFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ActionHistoryFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ActionHistoryFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ActionHistoryFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ActionHistoryFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    ActionHistoryFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ActionHistoryFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Two fields only, CommonMethods and Gson; PerformanceFragment gets the same pair.
   */
  private SalaryFragment injectSalaryFragment(SalaryFragment instance) {
    SalaryFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    SalaryFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    return instance;
  }

  /**
   * Three fields, the same as EmploymentFragment, in the same order.
   */
  private AbsenceFragment injectAbsenceFragment(AbsenceFragment instance) {
    AbsenceFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    AbsenceFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    AbsenceFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    return instance;
  }

  /**
   * Two fields, matching SalaryFragment.
   */
  private PerformanceFragment injectPerformanceFragment(PerformanceFragment instance) {
    PerformanceFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    PerformanceFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    return instance;
  }

  /**
   * Six fields; the HashMap it holds is the same object every other map-receiving screen holds.
   */
  private MyInformationFragment injectMyInformationFragment(
      MyInformationFragment instance) {
    MyInformationFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MyInformationFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    MyInformationFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyInformationFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    MyInformationFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    MyInformationFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Seven fields; LeaveSubmissionFragment receives the same seven in the same order.
   */
  private LeaveDelegateFragment injectLeaveDelegateFragment(LeaveDelegateFragment instance) {
    LeaveDelegateFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LeaveDelegateFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeaveDelegateFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LeaveDelegateFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    LeaveDelegateFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    LeaveDelegateFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    LeaveDelegateFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Seven fields. The HashMap it receives is the one LeaveApplyFragment and LeaveDelegateFragment
   * also hold, so values those fragments leave in it are present here.
   */
  private LeaveSubmissionFragment injectLeaveSubmissionFragment(
      LeaveSubmissionFragment instance) {
    LeaveSubmissionFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LeaveSubmissionFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeaveSubmissionFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LeaveSubmissionFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    LeaveSubmissionFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    LeaveSubmissionFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    LeaveSubmissionFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Six fields, the same set as MyTeamExitFragment.
   */
  private MyTeamFragment injectMyTeamFragment(MyTeamFragment instance) {
    MyTeamFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MyTeamFragment_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    MyTeamFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyTeamFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    MyTeamFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    MyTeamFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Seven fields: the NotificationAppliedFragment set without CustomListDialog.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    NotificationFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    NotificationFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    NotificationFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    NotificationFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    NotificationFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    NotificationFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields; it shares CustomListDialog and CustomDialog objects with the other notification
   * screens.
   */
  private NotificationAppliedFragment injectNotificationAppliedFragment(
      NotificationAppliedFragment instance) {
    NotificationAppliedFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    NotificationAppliedFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    NotificationAppliedFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    NotificationAppliedFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    NotificationAppliedFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    NotificationAppliedFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    NotificationAppliedFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    NotificationAppliedFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields, the same providers and order as NotificationAppliedFragment.
   */
  private NotificationHistoryFragment injectNotificationHistoryFragment(
      NotificationHistoryFragment instance) {
    NotificationHistoryFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    NotificationHistoryFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    NotificationHistoryFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    NotificationHistoryFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    NotificationHistoryFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    NotificationHistoryFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    NotificationHistoryFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    NotificationHistoryFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Seven fields. ExitApplyFragment, ExitHistoryFragment and ExitSubmissionFragment get the same
   * HashMap object, so the exit-permit screens share one map.
   */
  private ExitPermitFragment injectExitPermitFragment(ExitPermitFragment instance) {
    ExitPermitFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ExitPermitFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ExitPermitFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ExitPermitFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ExitPermitFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    ExitPermitFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ExitPermitFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields, the ActionRequestsFrag set in the same order.
   */
  private ExitApplyFragment injectExitApplyFragment(ExitApplyFragment instance) {
    ExitApplyFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ExitApplyFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ExitApplyFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ExitApplyFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ExitApplyFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    ExitApplyFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    ExitApplyFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ExitApplyFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields, the LeaveHistoryFragment set in the same order.
   */
  private ExitHistoryFragment injectExitHistoryFragment(ExitHistoryFragment instance) {
    ExitHistoryFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ExitHistoryFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ExitHistoryFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ExitHistoryFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ExitHistoryFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    ExitHistoryFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    ExitHistoryFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ExitHistoryFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields. hashMap and hashMapParams both come from the one cached provider, so they are
   * the same map: entries written through one are read through the other.
   */
  private ExitSubmissionFragment injectExitSubmissionFragment(
      ExitSubmissionFragment instance) {
    ExitSubmissionFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ExitSubmissionFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ExitSubmissionFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ExitSubmissionFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ExitSubmissionFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ExitSubmissionFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    ExitSubmissionFragment_MembersInjector.injectHashMapParams(
        instance, providesStringObjectsHashMapProvider.get());
    ExitSubmissionFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Seven fields, without CustomListDialog.
   */
  private TeamActionFragment injectTeamActionFragment(TeamActionFragment instance) {
    TeamActionFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    TeamActionFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    TeamActionFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    TeamActionFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    TeamActionFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    TeamActionFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    TeamActionFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields, the same providers and order as the two action review helpers below.
   */
  private NotificationReview injectNotificationReview(NotificationReview instance) {
    NotificationReview_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    NotificationReview_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    NotificationReview_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    NotificationReview_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    NotificationReview_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    NotificationReview_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    NotificationReview_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    NotificationReview_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields; see injectNotificationReview for the same set.
   */
  private ActionRequestReview injectActionRequestReview(ActionRequestReview instance) {
    ActionRequestReview_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ActionRequestReview_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ActionRequestReview_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ActionRequestReview_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ActionRequestReview_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ActionRequestReview_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    ActionRequestReview_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ActionRequestReview_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields, identical in providers and order to injectActionRequestReview.
   */
  private ActionHistoryReview injectActionHistoryReview(ActionHistoryReview instance) {
    ActionHistoryReview_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    ActionHistoryReview_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    ActionHistoryReview_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ActionHistoryReview_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ActionHistoryReview_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    ActionHistoryReview_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    ActionHistoryReview_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    ActionHistoryReview_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Uses BaseFragment's injector, so it sets the same eight fields as injectBaseFragment and
   * nothing through a LetterRequestFragment injector; no HashMap is given.
   */
  private LetterRequestFragment injectLetterRequestFragment(LetterRequestFragment instance) {
    BaseFragment_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    BaseFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    BaseFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    BaseFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    BaseFragment_MembersInjector.injectRunTimePermission(
        instance, providesRunTimePermissionProvider.get());
    return instance;
  }

  /**
   * Eight fields with RunTimePermission and CustomListDialog but no HashMap.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    BaseFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    BaseFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    BaseFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    BaseFragment_MembersInjector.injectRunTimePermission(
        instance, providesRunTimePermissionProvider.get());
    return instance;
  }

  /**
   * Has its own injector, yet reads the same eight providers in the same order as
   * injectBaseFragment, so both base types hold identical objects.
   */
  private BaseFragmentNoABarListener injectBaseFragmentNoABarListener(
      BaseFragmentNoABarListener instance) {
    BaseFragmentNoABarListener_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    BaseFragmentNoABarListener_MembersInjector.injectRunTimePermission(
        instance, providesRunTimePermissionProvider.get());
    return instance;
  }

  /**
   * Like injectLetterRequestFragment, this goes through BaseFragment's injector and sets the same
   * eight fields.
   */
  private LetterRequestMasterFragment injectLetterRequestMasterFragment(
      LetterRequestMasterFragment instance) {
    BaseFragment_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    BaseFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    BaseFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    BaseFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    BaseFragment_MembersInjector.injectRunTimePermission(
        instance, providesRunTimePermissionProvider.get());
    return instance;
  }

  /**
   * Six fields, the same set as MyTeamExitFragment.
   */
  private MyTeamTerminationFragment injectMyTeamTerminationFragment(
      MyTeamTerminationFragment instance) {
    MyTeamTerminationFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MyTeamTerminationFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    MyTeamTerminationFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyTeamTerminationFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    MyTeamTerminationFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    MyTeamTerminationFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Six fields, matching the other team helpers.
   */
  private MyTeamLetterReqFragment injectMyTeamLetterReqFragment(MyTeamLetterReqFragment instance) {
    MyTeamLetterReqFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MyTeamLetterReqFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    MyTeamLetterReqFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyTeamLetterReqFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    MyTeamLetterReqFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    MyTeamLetterReqFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Six fields, in the same order as MyTeamTerminationFragment.
   */
  private TimeSheetOnBehalfFragment injectTimeSheetOnBehalfFragment(
      TimeSheetOnBehalfFragment instance) {
    TimeSheetOnBehalfFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    TimeSheetOnBehalfFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    TimeSheetOnBehalfFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    TimeSheetOnBehalfFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    TimeSheetOnBehalfFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    TimeSheetOnBehalfFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * The only reader of the SharedPreferences provider. Its first call also makes the preferences
   * factory ask the application provider.
   */
  private SessionManager injectSessionManager(SessionManager instance) {
    SessionManager_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * Eight fields and the only consumer of the JsonResp and Context providers. Because JsonResp is
   * cached, every RequestCallback injected from this component holds the same JsonResp object.
   */
  private RequestCallback injectRequestCallback(RequestCallback instance) {
    RequestCallback_MembersInjector.injectJsonResp(
        instance, providesJsonResp$app_releaseProvider.get());
    RequestCallback_MembersInjector.injectContext(instance, providesContextProvider.get());
    RequestCallback_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    RequestCallback_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    RequestCallback_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    RequestCallback_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    RequestCallback_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    RequestCallback_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    return instance;
  }

  /**
   * Two fields: DateTimeUtility and the shared CustomDialog.
   */
  private LeaveHistoryAdapter injectLeaveHistoryAdapter(LeaveHistoryAdapter instance) {
    LeaveHistoryAdapter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeaveHistoryAdapter_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Only DateTimeUtility. ExitHistoryAdapter, TimeSheetDetailAdapter, DelegatePersonAdapter,
   * CalendarPickerDialog and the three calendar pickers also get just this one field.
   */
  private EmployeeAdapter injectEmployeeAdapter(EmployeeAdapter instance) {
    EmployeeAdapter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * One field, DateTimeUtility.
   */
  private ExitHistoryAdapter injectExitHistoryAdapter(ExitHistoryAdapter instance) {
    ExitHistoryAdapter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * One field, DateTimeUtility.
   */
  private TimeSheetDetailAdapter injectTimeSheetDetailAdapter(TimeSheetDetailAdapter instance) {
    TimeSheetDetailAdapter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * One field; the picker reads the same DateTimeUtility as the fragments.
   */
  private CalendarPickerDialog injectCalendarPickerDialog(CalendarPickerDialog instance) {
    CalendarPickerDialog_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * One field, DateTimeUtility.
   */
  private DelegatePersonAdapter injectDelegatePersonAdapter(DelegatePersonAdapter instance) {
    DelegatePersonAdapter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * Two fields, CommonMethods then SessionManager; no network provider is read.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    SplashActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Seven fields including RunTimePermission. ApiService is read last, so on a fresh component the
   * network chain is built after the other six values.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MainActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
    MainActivity_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    MainActivity_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MainActivity_MembersInjector.injectRuntimePermission(
        instance, providesRunTimePermissionProvider.get());
    MainActivity_MembersInjector.injectHashMap(instance, providesStringObjectsHashMapProvider.get());
    MainActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    return instance;
  }

  /**
   * Six fields, the LoginActivtiy set in another order.
   */
  private RequestInfoActivity injectRequestInfoActivity(RequestInfoActivity instance) {
    RequestInfoActivity_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    RequestInfoActivity_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    RequestInfoActivity_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    RequestInfoActivity_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    RequestInfoActivity_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    RequestInfoActivity_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields, with CustomListDialog.
   */
  private LeavefilterFragment injectLeavefilterFragment(LeavefilterFragment instance) {
    LeavefilterFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    LeavefilterFragment_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    LeavefilterFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    LeavefilterFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    LeavefilterFragment_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    LeavefilterFragment_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    LeavefilterFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    LeavefilterFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Two fields, CommonMethods and SessionManager.
   */
  private MyTeamDailog injectMyTeamDailog(MyTeamDailog instance) {
    MyTeamDailog_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyTeamDailog_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Six fields, the same set as MyTeamExitFragment.
   */
  private TeamLeaveFragment injectTeamLeaveFragment(TeamLeaveFragment instance) {
    TeamLeaveFragment_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    TeamLeaveFragment_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    TeamLeaveFragment_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    TeamLeaveFragment_MembersInjector.injectGson(instance, providesGson$app_releaseProvider.get());
    TeamLeaveFragment_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    TeamLeaveFragment_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    return instance;
  }

  /**
   * Eight fields; CustomListDialog is read last here.
   */
  private NotificationFilter injectNotificationFilter(NotificationFilter instance) {
    NotificationFilter_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    NotificationFilter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    NotificationFilter_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    NotificationFilter_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    NotificationFilter_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    NotificationFilter_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    NotificationFilter_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    NotificationFilter_MembersInjector.injectCustomListDialog(
        instance, providesCustomListDialogProvider.get());
    return instance;
  }

  /**
   * Two fields. The EditProfileDialog passed to injectEditCustomDailog is the same object
   * EditProfileActivity holds.
   */
  private GridViewAdapter injectGridViewAdapter(GridViewAdapter instance) {
    GridViewAdapter_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    GridViewAdapter_MembersInjector.injectEditCustomDailog(
        instance, providesEditProfileDialogProvider.get());
    return instance;
  }

  /**
   * Seven fields, including ApiService and the shared HashMap.
   */
  private CountryPickerDialog injectCountryPickerDialog(CountryPickerDialog instance) {
    CountryPickerDialog_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    CountryPickerDialog_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    CountryPickerDialog_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    CountryPickerDialog_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    CountryPickerDialog_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    CountryPickerDialog_MembersInjector.injectCustomDialog(
        instance, providesCustomDialogProvider.get());
    CountryPickerDialog_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Two fields, CommonMethods and SessionManager.
   */
  private DialogFilePreview injectDialogFilePreview(DialogFilePreview instance) {
    DialogFilePreview_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    DialogFilePreview_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Five fields and no ApiService, though the adapter gets the shared HashMap and Gson.
   */
  private NotificationApplyAdapter injectNotificationApplyAdapter(
      NotificationApplyAdapter instance) {
    NotificationApplyAdapter_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    NotificationApplyAdapter_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    NotificationApplyAdapter_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    NotificationApplyAdapter_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    NotificationApplyAdapter_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * Three fields. The service holds the same HashMap as the screens, so keys they leave in it are
   * visible here.
   */
  private ReadNotificationService injectReadNotificationService(
      ReadNotificationService instance) {
    ReadNotificationService_MembersInjector.injectApiService(
        instance, providesApiServiceProvider.get());
    ReadNotificationService_MembersInjector.injectHashMap(
        instance, providesStringObjectsHashMapProvider.get());
    ReadNotificationService_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * One field, DateTimeUtility.
   */
  private EntitlementCalendarPicker injectEntitlementCalendarPicker(
      EntitlementCalendarPicker instance) {
    EntitlementCalendarPicker_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * One field, DateTimeUtility.
   */
  private LeaveCalendarPicker injectLeaveCalendarPicker(LeaveCalendarPicker instance) {
    LeaveCalendarPicker_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * One field, DateTimeUtility.
   */
  private LeaveFilterCalendarPicker injectLeaveFilterCalendarPicker(
      LeaveFilterCalendarPicker instance) {
    LeaveFilterCalendarPicker_MembersInjector.injectDateTimeUtility(
        instance, providesDateTimeUtilityProvider.get());
    return instance;
  }

  /**
   * Three fields: SessionManager, CommonMethods and Gson.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectGson(
        instance, providesGson$app_releaseProvider.get());
    return instance;
  }

  /**
   * One field; see inject(CommonMethods) for when this runs.
   */
  private CommonMethods injectCommonMethods(CommonMethods instance) {
    CommonMethods_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Two fields, CommonMethods and SessionManager.
   */
  private TeamExitAdapter injectTeamExitAdapter(TeamExitAdapter instance) {
    TeamExitAdapter_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    TeamExitAdapter_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Two fields, the same pair as TeamExitAdapter.
   */
  private MyTeamELAdapter injectMyTeamELAdapter(MyTeamELAdapter instance) {
    MyTeamELAdapter_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    MyTeamELAdapter_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Two fields, the same pair as TeamExitAdapter.
   */
  private TeamLeaveAdapter injectTeamLeaveAdapter(TeamLeaveAdapter instance) {
    TeamLeaveAdapter_MembersInjector.injectCommonMethods(
        instance, providesCommonMethodsProvider.get());
    TeamLeaveAdapter_MembersInjector.injectSessionManager(
        instance, providesSessionManagerProvider.get());
    return instance;
  }

  /**
   * Collects the modules for one component. Setters may be called in any order and more than once,
   * and the last value set is the one used.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private NetworkModule networkModule;

    /**
     * Required: build() checks it before the other two.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional: build() stores a new AppContainerModule here when none was set.
     */
    private AppContainerModule appContainerModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Preconditions.checkNotNull throws a NullPointerException for null, so a null module is
     * rejected here rather than at build().
     */
    public DaggerAppComponent.Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rule as networkModule; a second call replaces the first module.
     */
    public DaggerAppComponent.Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Passing a module here overrides the default that build() would otherwise create.
     */
    public DaggerAppComponent.Builder appContainerModule(AppContainerModule appContainerModule) {
      this.appContainerModule = Preconditions.checkNotNull(appContainerModule);
      return this;
    }

    /**
     * Checks in this order: ApplicationModule, then defaults AppContainerModule, then
     * NetworkModule. With both required modules unset, the exception names ApplicationModule. With
     * only NetworkModule missing, a default AppContainerModule is already stored in this builder
     * when the exception is thrown.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The default is written into the builder, so a later build() on the same builder reuses
      // this module.
      if (appContainerModule == null) {
        this.appContainerModule = new AppContainerModule();
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Each build() yields a new component with its own providers and caches. Two components
      // built from one builder share module objects but not cached values.
      return new DaggerAppComponent(this);
    }
  }
}
