/*
 * Declares the Dagger component that builds the app's singleton dependency graph from the network,
 * application and container modules, with one inject overload for each adapter, dialog, service,
 * receiver, activity and fragment listed. Dagger generates an implementation of this interface.
 * Kotlin picks the inject overload at compile time from the static type of the argument a caller
 * passes. For each abstract overload, generated member-injection code fills the target's
 * injectable members from the graph, so the target must make that call before it reads those
 * members.
 */
package com.quatezo.PIH.dependencies.component

import com.quatezo.PIH.adapter.DelegatePersonAdapter
import com.quatezo.PIH.adapter.EmployeeAdapter
import com.quatezo.PIH.adapter.EmployeeDetailsAdapter
import com.quatezo.PIH.adapter.ExitHistoryAdapter
import com.quatezo.PIH.adapter.GridViewAdapter
import com.quatezo.PIH.adapter.LeaveHistoryAdapter
import com.quatezo.PIH.adapter.MyTeamELAdapter
import com.quatezo.PIH.adapter.NotificationApplyAdapter
import com.quatezo.PIH.adapter.NotificationHistoryAdapter
import com.quatezo.PIH.adapter.TeamExitAdapter
import com.quatezo.PIH.adapter.TeamLeaveAdapter
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CalendarPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.customviews.DialogFilePreview
import com.quatezo.PIH.customviews.EntitlementCalendarPicker
import com.quatezo.PIH.customviews.LeaveCalendarPicker
import com.quatezo.PIH.customviews.LeaveFilterCalendarPicker
import com.quatezo.PIH.customviews.MyTeamDailog
import com.quatezo.PIH.customviews.MyTeamMoreActionDialog
import com.quatezo.PIH.dependencies.module.AppContainerModule
import com.quatezo.PIH.dependencies.module.ApplicationModule
import com.quatezo.PIH.dependencies.module.NetworkModule
import com.quatezo.PIH.fcm.MyFirebaseMessagingService
import com.quatezo.PIH.receiver.NotificationCountReceiver
import com.quatezo.PIH.service.ReadNotificationService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RunTimePermission
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.Base.BaseFragmentNoABarListener
import com.quatezo.PIH.views.activties.EditProfileActivity
import com.quatezo.PIH.views.activties.ForgotPassword
import com.quatezo.PIH.views.activties.IntroActivity
import com.quatezo.PIH.views.activties.LoginActivtiy
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.RequestInfoActivity
import com.quatezo.PIH.views.activties.SplashActivity
import com.quatezo.PIH.views.activties.ViewInformationActivity
import com.quatezo.PIH.views.activties.ViewProfileActivity
import com.quatezo.PIH.views.fragments.EmployeeDetailsDailog
import com.quatezo.PIH.views.fragments.HomePageFragment
import com.quatezo.PIH.views.fragments.TimeSheet.TimeSheetDetailAdapter
import com.quatezo.PIH.views.fragments.TimeSheet.myTeam.TimeSheetOnBehalfFragment
import com.quatezo.PIH.views.fragments.actions.ActionHistoryFragment
import com.quatezo.PIH.views.fragments.actions.ActionHistoryReview
import com.quatezo.PIH.views.fragments.actions.ActionRequestReview
import com.quatezo.PIH.views.fragments.actions.ActionRequestsFrag
import com.quatezo.PIH.views.fragments.actions.TeamActionFragment
import com.quatezo.PIH.views.fragments.exitPermit.ExitApplyFragment
import com.quatezo.PIH.views.fragments.exitPermit.ExitHistoryFragment
import com.quatezo.PIH.views.fragments.exitPermit.ExitPermitFragment
import com.quatezo.PIH.views.fragments.exitPermit.ExitSubmissionFragment
import com.quatezo.PIH.views.fragments.leave.LeaveApplyFragment
import com.quatezo.PIH.views.fragments.leave.LeaveDelegateFragment
import com.quatezo.PIH.views.fragments.leave.LeaveHistoryFragment
import com.quatezo.PIH.views.fragments.leave.LeaveMangementFragment
import com.quatezo.PIH.views.fragments.leave.LeaveSubmissionFragment
import com.quatezo.PIH.views.fragments.leave.LeavefilterFragment
import com.quatezo.PIH.views.fragments.leave.TeamLeaveFragment
import com.quatezo.PIH.views.fragments.letterRequest.LetterRequestFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterReqOnBehalf.MyTeamLetterReqFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster.LetterRequestMasterFragment
import com.quatezo.PIH.views.fragments.myInformation.AbsenceFragment
import com.quatezo.PIH.views.fragments.myInformation.EmploymentFragment
import com.quatezo.PIH.views.fragments.myInformation.MyInformationFragment
import com.quatezo.PIH.views.fragments.myInformation.PerformanceFragment
import com.quatezo.PIH.views.fragments.myInformation.SalaryFragment
import com.quatezo.PIH.views.fragments.myteam.MyTeamFragment
import com.quatezo.PIH.views.fragments.myteamExit.MyTeamExitFragment
import com.quatezo.PIH.views.fragments.notification.NotificationAppliedFragment
import com.quatezo.PIH.views.fragments.notification.NotificationFilter
import com.quatezo.PIH.views.fragments.notification.NotificationFragment
import com.quatezo.PIH.views.fragments.notification.NotificationHistoryFragment
import com.quatezo.PIH.views.fragments.notification.NotificationReview
import com.quatezo.PIH.views.fragments.termination.myTeam.MyTeamTerminationFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class, ApplicationModule::class,AppContainerModule::class])
interface AppComponent {

    fun inject(delegatePersonAdapter: DelegatePersonAdapter) {}
    fun inject(employeeAdapter: EmployeeAdapter) {}
    fun inject(employeeDetailsAdapter: EmployeeDetailsAdapter) {}
    fun inject(exitHistoryAdapter: ExitHistoryAdapter) {}
    fun inject(gridViewAdapter: GridViewAdapter) {}
    fun inject(leaveHistoryAdapter: LeaveHistoryAdapter) {}
    fun inject(myTeamELAdapter: MyTeamELAdapter)
    fun inject(notificationApplyAdapter: NotificationApplyAdapter) {}
    fun inject(notificationHistoryAdapter: NotificationHistoryAdapter) {}
    /**
     * The caller passes an already constructed TeamExitAdapter, so Dagger only fills its members
     * here and never creates the adapter itself. Injection therefore happens after the constructor
     * has run, not during it.
     */
    fun inject(teamExitAdapter: TeamExitAdapter)
    /**
     * Generated member injection for TeamLeaveAdapter works the same way as for the other abstract
     * adapter overloads. Injected members become usable only after the adapter hands itself to
     * this call.
     */
    fun inject(teamLeaveAdapter: TeamLeaveAdapter)

    fun inject(sessionManager: SessionManager) {}
    fun inject(attachmentPickerDialog: AttachmentPickerDialog) {}
    fun inject(calendarPickerDialog: CalendarPickerDialog) {}
    fun inject(countryPickerDialog: CountryPickerDialog) {}
    fun inject(customListDialog: CustomListDialog) {}
    fun inject(dialogFilePreview: DialogFilePreview) {}
    fun inject(entitlementCalendarPicker: EntitlementCalendarPicker) {}
    fun inject(leaveCalendarPicker: LeaveCalendarPicker) {}
    fun inject(leaveFilterCalendarPicker: LeaveFilterCalendarPicker) {}
    fun inject(myTeamDailog: MyTeamDailog) {}
    fun inject(myTeamMoreActionDialog: MyTeamMoreActionDialog) {}
    fun inject(myFirebaseMessagingService: MyFirebaseMessagingService) {}
    /**
     * Dagger never constructs the NotificationCountReceiver here. The receiver instance has to
     * pass itself to this method before it touches any injected member, because until then those
     * members are unset.
     */
    fun inject(notificationCountReceiver: NotificationCountReceiver)
    fun inject(readNotificationService: ReadNotificationService) {}
    /**
     * The overload is fixed by the argument's declared type. A subclass of CommonMethods passed
     * here gets only the members declared by CommonMethods and its supertypes, not those added by
     * the subclass.
     */
    fun inject(commonMethods: CommonMethods)
    fun inject(requestCallback: RequestCallback) {}
    fun inject(runTimePermission: RunTimePermission) {}
    /**
     * A fragment subclass with no overload of its own resolves to this BaseFragment overload
     * through Kotlin's compile-time overload choice, because its static type matches BaseFragment.
     */
    fun inject(baseFragment: BaseFragment) {}
    fun inject(baseFragmentNoABarListener: BaseFragmentNoABarListener) {}

    fun inject(editProfileActivity: EditProfileActivity) {}
    fun inject(forgotPassword: ForgotPassword) {}
    fun inject(introActivity: IntroActivity) {}
    fun inject(loginActivtiy: LoginActivtiy) {}
    fun inject(mainActivity: MainActivity) {}
    fun inject(requestInfoActivity: RequestInfoActivity)
    fun inject(splashActivity: SplashActivity) {}
    fun inject(viewInformationActivity: ViewInformationActivity) {}
    fun inject(viewProfileActivity: ViewProfileActivity) {}

    fun inject(employeeDetailsDailog: EmployeeDetailsDailog) {}
    fun inject(homePageFragment: HomePageFragment) {}

    /**
     * TimeSheetDetailAdapter sits in the time sheet fragments package but uses the same
     * members-injection pattern as the other adapters. Its argument must be the concrete class
     * whose members should be filled.
     */
    fun inject(timeSheetDetailAdapter: TimeSheetDetailAdapter)
    fun inject(timeSheetOnBehalfFragment: TimeSheetOnBehalfFragment) {}

    fun inject(actionHistoryFragment: ActionHistoryFragment) {}
    fun inject(actionHistoryReview: ActionHistoryReview) {}
    fun inject(actionRequestReview: ActionRequestReview) {}
    fun inject(actionRequestsFrag: ActionRequestsFrag) {}
    fun inject(teamActionFragment: TeamActionFragment) {}

    fun inject(exitApplyFragment: ExitApplyFragment) {}
    fun inject(exitHistoryFragment: ExitHistoryFragment) {}
    fun inject(exitPermitFragment: ExitPermitFragment) {}
    fun inject(exitSubmissionFragment: ExitSubmissionFragment) {}

    fun inject(leaveApplyFragment: LeaveApplyFragment) {}
    fun inject(leaveDelegateFragment: LeaveDelegateFragment) {}
    fun inject(leaveHistoryFragment: LeaveHistoryFragment) {}
    fun inject(leaveMangementFragment: LeaveMangementFragment) {}
    /**
     * Overloads are told apart only by parameter type. Adding a second overload for the same
     * class, even under another parameter name, is a redeclaration error in Kotlin.
     */
    fun inject(leaveSubmissionFragment: LeaveSubmissionFragment){}
    fun inject(leavefilterFragment: LeavefilterFragment) {}
    fun inject(teamLeaveFragment: TeamLeaveFragment) {}

    fun inject(letterRequestFragment: LetterRequestFragment) {}
    fun inject(myTeamLetterReqFragment: MyTeamLetterReqFragment) {}
    fun inject(letterRequestMasterFragment: LetterRequestMasterFragment) {}

    fun inject(absenceFragment: AbsenceFragment) {}
    fun inject(employmentFragment: EmploymentFragment) {}
    fun inject(myInformationFragment: MyInformationFragment) {}
    fun inject(performanceFragment: PerformanceFragment) {}
    fun inject(salaryFragment: SalaryFragment) {}

    fun inject(myTeamFragment: MyTeamFragment) {}
    fun inject(myTeamExitFragment: MyTeamExitFragment) {}
    fun inject(notificationAppliedFragment: NotificationAppliedFragment) {}
    fun inject(notificationFilter: NotificationFilter) {}
    fun inject(notificationFragment: NotificationFragment) {}
    fun inject(notificationHistoryFragment: NotificationHistoryFragment) {}
    fun inject(notificationReview: NotificationReview) {}
    /**
     * Supporting a new injectable class means adding another overload for its concrete type here,
     * with the class imported above. Dagger then regenerates the component to cover the new
     * target.
     */
    fun inject(myTeamTerminationFragment: MyTeamTerminationFragment){}


}
