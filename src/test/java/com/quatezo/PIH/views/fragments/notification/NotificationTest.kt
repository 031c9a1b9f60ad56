/*
 * Robolectric tests for the approvals inbox and its related screens, checked against the
 * in-process HR server exposed as server. A test signs in, builds MainActivity, switches to a
 * screen by tag and lays out lists so their rows exist as child views. It then taps rows and
 * action buttons and fills in the comment dialog. Results are checked both on screen and in
 * server.transactions and the per-employee unread counts, so the fixture's transactions, their
 * approver chains and their current step decide the expected numbers. The last test binds adapters
 * directly to check how rows behave when a view holder is reused.
 */
package com.quatezo.PIH.views.fragments.notification

import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.adapter.EditApprovalAdapter
import com.quatezo.PIH.adapter.LetterRequestCountryListAdapter
import com.quatezo.PIH.adapter.NotiAprroverListAdapter
import com.quatezo.PIH.adapter.NotificationApplyAdapter
import com.quatezo.PIH.adapter.NotificationHistoryAdapter
import com.quatezo.PIH.adapter.RequestInfoListAdapter
import com.quatezo.PIH.adapter.ReviewAdapter
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.exitpermit.ReviewModel
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.model.myinformation.Approver
import com.quatezo.PIH.model.notificationmodel.ApprovalX005FX0020History
import com.quatezo.PIH.model.notificationmodel.NHistory
import com.quatezo.PIH.model.notificationmodel.RequestInfoItem
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ReadNotificationService
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.RequestInfoActivity
import com.quatezo.PIH.views.activties.shownDialogText
import com.quatezo.PIH.views.fragments.actions.ActionHistoryFragment
import com.quatezo.PIH.views.fragments.actions.ActionRequestReview
import com.quatezo.PIH.views.fragments.actions.ActionRequestsFrag
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Approvals inbox, review and actions, the request-info thread, history and its filter, and the user's own requests. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest : ServerTest() {

    @Before
    fun noDialogUp() {
        // Clears the class-level flag so state from an earlier test in the same process does not
        // carry over.
        CustomDialog.shown = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in and opens a screen as its home tile does. */
    private fun open(user: String, tag: String = Constant.NOTIFICATIONS): MainActivity {
        // Signs in on every call, so a test can open the app a second time as another user.
        TestServer.signIn(user, "Welcome1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchFragments(tag, null, false, false)
        idle()
        return main
    }

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)!!

    /** Every row of a loaded list, laid out. */
    private fun laidOut(rv: RecyclerView): List<View> {
        // The adapter is attached only once the server has replied.
        TestServer.waitFor { rv.adapter != null }
        // RecyclerView creates children only for rows that fit the laid-out area. A fixed, tall,
        // exact size therefore brings the fixture's rows on screen together.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 9000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Finds the one tab fragment of type T inside the shown screen and returns its list rows;
     * single() fails if that tab is missing or appears twice.
     */
    private inline fun <reified T : Fragment> rows(main: MainActivity) =
            laidOut(shown(main).childFragmentManager.fragments.filterIsInstance<T>().single().view!!.findViewById(R.id.rv_history)!!)

    /**
     * first() throws when no row carries that text, which fails the test.
     */
    private fun List<View>.withText(id: Int, text: String) = first { it.findViewById<TextView>(id)!!.text == text }

    private fun text(fragment: Fragment, id: Int) = fragment.view!!.findViewById<TextView>(id)!!.text.toString()

    /** Opens a pending item of the inbox and waits for its details. */
    private fun review(main: MainActivity, subject: String): Fragment {
        rows<NotificationAppliedFragment>(main).withText(R.id.tv_subject, subject).performClick()
        idle()
        val review = shown(main)
        // Details load after the screen is shown, so this waits for the title to match instead of
        // reading it straight away.
        TestServer.waitFor { text(review, R.id.tv_review_title) == subject }
        return review
    }

    /** Types the comment into the comment dialog and submits it. */
    private fun comment(text: String) {
        // The most recent dialog is the comment dialog opened by the action clicked just before.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_comment)!!.setText(text)
        dialog.findViewById<View>(R.id.acb_next)!!.performClick()
        idle()
    }

    /**
     * Counts transactions that are pending and whose approver at the current step is this person.
     * This is how many items that person's inbox should show.
     */
    private fun pendingFor(personId: String) = server.transactions.values.count { it.status == HrServer.PENDING && it.approvers[it.step] == personId }

    @Test
    fun anApproverOpensAPendingRequestWhichIsReadThenApprovesItOnToHr() {
        val main = open("sara.khan")
        // The approver's inbox holds exactly the transactions waiting at their step.
        assertEquals(pendingFor("1000"), rows<NotificationAppliedFragment>(main).size)
        val unread = server.employee("1000")!!.unreadNotifications
        val hr = server.employee("1003")!!.unreadNotifications

        val review = review(main, "Leave request of Mona Saleh")
        assertTrue(text(review, R.id.tv_review_details).contains("Leave type: Annual Leave\nStart date: 2026-12-21\nEnd date: 2026-12-23\nDays: 3"))
        assertEquals(3, review.view!!.findViewById<RecyclerView>(R.id.rv_review_history)!!.adapter!!.itemCount)
        // Robolectric records started services without running them. The read-marking intent is
        // taken here, its item key is checked, and it is run by hand.
        val read = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(900, read.getIntExtra("itemkey", 0))
        Robolectric.buildIntentService(ReadNotificationService::class.java, read).create().handleIntent()
        // Running the service marks the item read, so the approver's unread count drops by one.
        TestServer.waitFor { server.employee("1000")!!.unreadNotifications == unread - 1 }

        review.view!!.findViewById<View>(R.id.tv_approve)!!.performClick()
        comment("Enjoy")
        TestServer.waitFor { shownDialogText(main) == "Your action was recorded" }
        val trx = server.transactions[900]!!
        // Approving moves the transaction from step 0 to step 1.
        assertEquals(1, trx.step)
        // Only these three keys of the last history entry are compared, because the entry may
        // carry other keys too.
        assertEquals(mapOf("ACTION" to "Approved", "NOTE" to "Enjoy", "NAME" to "Sara Khan"), trx.history.last().filterKeys { it in setOf("ACTION", "NOTE", "NAME") })
        assertEquals(unread - 1, server.employee("1000")!!.unreadNotifications)
        // The approver at the next step is notified, so their unread count goes up by one while
        // the current approver's stays lowered.
        assertEquals(hr + 1, server.employee("1003")!!.unreadNotifications)
        assertTrue(shown(main) is NotificationFragment)
    }

    @Test
    fun theLastApprovalCompletesTheRequest() {
        val main = open("layla.noor")
        review(main, "Termination request of Mona Saleh").view!!.findViewById<View>(R.id.tv_approve)!!.performClick()
        comment("Agreed")
        // This user is the last approver in the chain, so approving completes the transaction
        // instead of moving it to a later step.
        TestServer.waitFor { server.transactions[904]!!.status == HrServer.APPROVED }
    }

    @Test
    fun aCommentIsNeededToRejectAndARejectionEndsTheRequest() {
        val main = open("sara.khan")
        review(main, "Exit Permit request of Mona Saleh").view!!.findViewById<View>(R.id.tv_reject)!!.performClick()
        val next = ShadowDialog.getLatestDialog().findViewById<View>(R.id.acb_next)!!
        // The submit button stays disabled while the comment is empty.
        assertFalse(next.isEnabled)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_comment)!!.setText("   ")
        // A comment made only of whitespace also leaves submit disabled.
        assertFalse(next.isEnabled)
        comment("Busy week")
        // A rejection ends the request right away by setting its status, not by moving it to a
        // later step.
        TestServer.waitFor { server.transactions[901]!!.status == "Rejected" }
    }

    @Test
    fun reassigningHandsTheRequestToAChosenTeamMember() {
        val main = open("sara.khan")
        val ahmed = server.employee("1001")!!.unreadNotifications
        review(main, "Letter Request request of Mona Saleh").view!!.findViewById<View>(R.id.tv_reassign)!!.performClick()
        // The list of people to reassign to is filled from a server call, so this waits for the
        // AlertDialog before picking its first entry.
        TestServer.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        idle()
        comment("Ahmed knows this one")
        // Reassigning writes the chosen member's id over the approver at step 0 and sends that
        // member a notification.
        TestServer.waitFor { server.transactions[902]!!.approvers[0] == "1001" }
        assertEquals(ahmed + 1, server.employee("1001")!!.unreadNotifications)
    }

    @Test
    fun anApproverAsksForMoreInformationAndTheRequesterAnswersInTheThread() {
        val review = review(open("sara.khan"), "Resignation request of Mona Saleh")
        review.view!!.findViewById<View>(R.id.tv_request_info)!!.performClick()
        comment("Which date is your last day?")
        // The question becomes the transaction's first history entry.
        TestServer.waitFor { server.transactions[903]!!.history.isNotEmpty() }

        val main = open("mona.saleh")
        val asked = review(main, "Resignation request of Mona Saleh")
        // The requester sees the same review screen, but without the approve and reject actions.
        assertEquals(View.GONE, asked.view!!.findViewById<View>(R.id.llt_review_actions)!!.visibility)
        // History row 1 is the question. Tapping its type label starts the thread activity, whose
        // intent is captured and then built by hand.
        laidOut(asked.view!!.findViewById(R.id.rv_review_history)!!)[1].findViewById<View>(R.id.tvApproverType)!!.performClick()
        val thread = Robolectric.buildActivity(RequestInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rv = thread.findViewById<RecyclerView>(R.id.rv_request_info)!!
        val question = laidOut(rv).single()
        assertEquals("Which date is your last day?", question.findViewById<TextView>(R.id.tv_request_comment)!!.text.toString())
        question.findViewById<View>(R.id.btn_reply)!!.performClick()
        comment("The first of February")
        val trx = server.transactions[903]!!
        // The reply adds a second history entry with ACTION ANSWER, and the thread list reloads to
        // show two items.
        TestServer.waitFor { trx.history.size == 2 }
        assertEquals("ANSWER", trx.history[1]["ACTION"])
        TestServer.waitFor { rv.adapter!!.itemCount == 2 }
    }

    @Test
    fun theHistoryListsWhatTheApproverActedOnFiltersByTypeAndOpensReadOnly() {
        // Adds two rejected transactions of different kinds whose history names this approver's
        // id. The history list then has at least two items and the filter has more than one type
        // to choose from.
        for (kind in listOf("EXIT", "PROFILE")) server.newTransaction(kind, "XXPIH", "1002", "1002").apply {
            status = "Rejected"
            fields.putAll(mapOf("CITY" to "Dammam", "ADDRESS_LINE1" to "Villa 3", "EMERGENCY_CONTACT_FNAME" to "Huda", "EMERGENCY_CONTACT_LNAME" to "Ali"))
            history.add(mapOf("ACTION" to "Rejected", "NAME" to "Sara Khan", "USER_ORIG_SYSTEM_ID" to "1000"))
        }
        val main = open("sara.khan")
        // Page 1 of the pager is the history tab.
        main.findViewById<ViewPager>(R.id.vp_letter_request)!!.currentItem = 1
        assertTrue(rows<NotificationHistoryFragment>(main).size >= 2)
        // The right icon in the toolbar opens the filter screen.
        main.findViewById<View>(R.id.iv_right_icon)!!.performClick()
        idle()
        shown(main).view!!.findViewById<View>(R.id.edt_request_type)!!.performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The type is picked by its label rather than its index, so the order of the list does not
        // matter.
        types.performItemClick(null, (0 until types.adapter.count).first { types.adapter.getItem(it) == "Profile Update" }, 0)
        shown(main).view!!.findViewById<View>(R.id.acb_apply_filter)!!.performClick()
        idle()

        // The filter has taken effect once every remaining row shows the chosen type.
        TestServer.waitFor { rows<NotificationHistoryFragment>(main).map { it.findViewById<TextView>(R.id.tv_time_req_type)!!.text }.toSet() == setOf("Profile Update") }
        rows<NotificationHistoryFragment>(main)[0].performClick()
        idle()
        val detail = shown(main)
        // Profile changes are shown as JSON with renamed keys. ADDRESS_LINE1 appears as ADDRESS1,
        // and the emergency contact's first and last names are joined into one
        // EMERGENCY_CONTACT_NAME value.
        TestServer.waitFor { text(detail, R.id.tv_review_details).contains("Changes: {\"ADDRESS1\":\"Villa 3\",\"CITY\":\"Dammam\",\"EMERGENCY_CONTACT_NAME\":\"Huda Ali\"}") }
        // Items opened from history are read-only, so the action bar is hidden.
        assertEquals(View.GONE, detail.view!!.findViewById<View>(R.id.llt_review_actions)!!.visibility)
    }

    @Test
    fun theRequesterSeesTheirPendingAndFinishedRequestsWithDetails() {
        // Adds a finished transaction so the requester's history tab is not empty.
        server.newTransaction("LEAVE", "XXPIH_LEAVE", "1002", "1002").status = "Rejected"
        val main = open("mona.saleh", Constant.APPROVALS)
        rows<ActionRequestsFrag>(main).withText(R.id.tvSubject, "Letter Request request of Mona Saleh").performClick()
        idle()
        val review = shown(main) as ActionRequestReview
        TestServer.waitFor { text(review, R.id.tv_review_details).contains("Letter: British Embassy") }
        // The details view also shows the name of the file attached to the request.
        assertEquals("passport.pdf", text(review, R.id.tv_review_attachment))
        main.onBackPressed()
        idle()
        // Finished means any status other than saved or pending; the history tab must list exactly
        // those transactions for this requester.
        val finished = server.transactions.values.count { it.personId == "1002" && it.status !in setOf(HrServer.SAVED, HrServer.PENDING) }
        assertEquals(finished, rows<ActionHistoryFragment>(main).size)
    }

    @Test
    fun aPushShowsANotificationThatOpensItsItemAndTheServersRefusalIsShown() {
        TestServer.signIn("sara.khan", "Welcome1")
        // Two transactions are created and submitted, so both wait for this approver.
        val (trx, later) = List(2) { server.newTransaction("LEAVE", "XXPIH_LEAVE", "1002", "1002").also { server.submit(it) } }
        // Seeds the stored badge count. The notification from the first push then carries 5, as
        // the assertion below expects.
        com.quatezo.PIH.utils.CommonMethods().sessionManager.notificationCount = "4"
        val fcm = Robolectric.buildService(com.quatezo.PIH.fcm.MyFirebaseMessagingService::class.java).create().get()
        // Each push is posted under the notid it carries and points to the transaction named by
        // itemkey.
        for (t in listOf(trx, later)) fcm.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("pih").addData("title", "Leave request")
                .addData("body", "Mona Saleh asks for leave").addData("notid", "${t.notificationId}").addData("itemkey", "${t.trxId}").build())
        val app = RuntimeEnvironment.getApplication()
        // The earlier notification still opens its own item.
        val note = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(trx.notificationId)
        assertEquals("Mona Saleh asks for leave", shadowOf(note).contentText)
        assertEquals(5, note.number)
        // Both pushes are posted on one notification channel.
        assertEquals(1, app.getSystemService(android.app.NotificationManager::class.java)!!.notificationChannels.size)
        // The intent wrapped by the PendingIntent is what a tap would deliver; its extras are used
        // below to launch MainActivity.
        val tap = shadowOf(note.contentIntent).savedIntents.last()
        assertEquals(trx.notificationId, tap.getIntExtra("notid", 0))

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(tap)).setup().get()
        idle()
        // Launching with the tap's extras opens the activity straight on that item's review
        // screen.
        val review = shown(main) as NotificationReview
        TestServer.waitFor { text(review, R.id.tv_review_title) == "Leave request of Mona Saleh" }
        // Changing the status after the review has loaded makes the server refuse the approval.
        // The test then expects the refusal message to be shown.
        trx.status = "Rejected"
        review.view!!.findViewById<View>(R.id.tv_approve)!!.performClick()
        comment("Fine")
        TestServer.waitFor { shownDialogText(main) == "This request is not waiting for your action" }
    }

    /** A row view bound again blanks what its new item lacks, and a tap on a row that has no position is dropped. */
    @Test
    fun aReboundRowShowsOnlyItsOwnItemAndATapOnARowWithNoPositionIsDropped() {
        val main = open("sara.khan")
        val parent = FrameLayout(main)
        // Any call to this listener throws, so a test that reaches it fails.
        val clicks = object : OnItemClickListener { override fun onItemClick(position: Any?) = error("no row") }
        // Creates one holder, binds item first and then item then into it, the way a recycled row
        // is bound again.
        fun <H : RecyclerView.ViewHolder> RecyclerView.Adapter<H>.rebound(first: Int = 0, then: Int = 1): H =
                onCreateViewHolder(parent, 0).also { onBindViewHolder(it, first); onBindViewHolder(it, then) }
        fun View.shows(vararg ids: Int) = ids.map { findViewById<TextView>(it)!!.text.toString() }

        // The second item is empty, so every field must be blank rather than still showing the
        // first item's text.
        assertEquals(listOf("", "", ""), NotificationHistoryAdapter(main, listOf(NHistory().apply { fromuser = "Mona Saleh"; subject = "Leave"; requestname = "Leave" }, NHistory()), clicks)
                .rebound().itemView.shows(R.id.tv_name, R.id.tv_subject, R.id.tv_time_req_type))
        assertEquals(listOf("", ""), EditApprovalAdapter(main, listOf(Approver().apply { name = "Sara Khan"; approvercategory = "Manager" }, Approver()))
                .rebound().itemView.shows(R.id.tvApproverName, R.id.tvApproverType))
        // A null value must clear the field that the first binding filled.
        assertEquals(listOf(""), ReviewAdapter(main, listOf(ReviewModel(R.drawable.start_date2, "City", "Dubai"), ReviewModel(R.drawable.start_date2, "Note", null)))
                .rebound().itemView.shows(R.id.tvValue_review))
        val picked = mutableListOf<Int>()
        val countries = LetterRequestCountryListAdapter(main, listOf(Item("AE", "United Arab Emirates"), Item("XX", null)), object : LetterRequestCountryListAdapter.DataListListener {
            override fun onDataItemChoosed(adapterPosition: Int, popupName: String) { picked.add(adapterPosition) }
        }, "country").rebound()
        assertEquals(listOf(""), countries.itemView.shows(R.id.list_item_txt))
        // The holder is not attached to any list, so its adapter position is NO_POSITION; the
        // callback receives that value rather than the position of the first binding.
        countries.itemView.performClick()
        // The row reports its own position, which a detached row doesn't have, not the earlier row's 0.
        assertEquals(listOf(RecyclerView.NO_POSITION), picked)
        val thread = RequestInfoListAdapter(main, arrayListOf(RequestInfoItem(notifyId = 7, fromUser = "Sara Khan", action = "QUESTION", userComment = "When?"),
                RequestInfoItem(notifyId = 7, action = "QUESTION")), 7, clicks).rebound()
        assertEquals(listOf("", ""), thread.itemView.shows(R.id.tv_request_comment, R.id.tv_questioner_name))
        // The listener throws, so this tap passes only if a tap from a holder with no position is
        // ignored.
        thread.itemView.findViewById<View>(R.id.btn_reply)!!.performClick()

        val steps = MutableList(2) { ApprovalX005FX0020History().apply { name = "Sara Khan"; action = "QUESTION"; personId = 1000 } }
        // Binds position 1 twice; the tap that follows must not reach the throwing listener.
        val approver = NotiAprroverListAdapter(main, steps, "NOTIFICATIONS", clicks).rebound(1, 1)
        approver.itemView.findViewById<View>(R.id.tvApproverType)!!.performClick()
        // The inbox's own adapter is taken from the parent of a laid-out row. Its rebound,
        // detached root is tapped, and the test passes if nothing throws.
        val inbox = rows<NotificationAppliedFragment>(main)[0].parent as RecyclerView
        (inbox.adapter as NotificationApplyAdapter).rebound(0, 0).root.performClick()
    }
}
