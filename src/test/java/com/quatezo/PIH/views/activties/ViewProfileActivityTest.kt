/*
 * Tests the profile screen, which is reached by tapping the photo on the home screen. It must show
 * the signed-in person's details from the test server and upload a newly picked photo. openProfile
 * drives that path: it builds home, runs pending looper work, taps the photo, checks the started
 * intent and uses it to build the profile activity. It returns only after the details list has an
 * adapter, so callers can read the rows at once. Each test resets CustomDialog.shown and signs in
 * before any screen is built.
 */
package com.quatezo.PIH.views.activties

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.views.fragments.myInformation.texts
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayInputStream

/**
 * These lookups fail the test right here if the view is missing, instead of later with a less
 * clear error.
 */
internal fun Activity.text(id: Int) = findViewById<TextView>(id)!!

internal fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!

/** Opens the profile as the user does, from the photo on the home screen, once its details are shown. */
internal fun openProfile(home: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): ViewProfileActivity {
    val main = home.get()
    // Runs pending main-looper tasks so the home screen has finished setting up before its photo
    // is clicked.
    shadowOf(Looper.getMainLooper()).idle()
    main.findViewById<View>(R.id.civ_home_profile)!!.performClick()
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(ViewProfileActivity::class.java.name, intent.component!!.className)
    val profile = Robolectric.buildActivity(ViewProfileActivity::class.java, intent).setup().get()
    // The details arrive asynchronously, so waitFor polls until the list has an adapter before the
    // profile is returned.
    TestServer.waitFor { profile.list(R.id.rvProfileDetails).adapter != null }
    return profile
}

/** The profile screen against the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewProfileActivityTest : ServerTest() {

    private val session get() = CommonMethods().sessionManager

    @Before
    fun signIn() {
        // CustomDialog.shown is shared state that outlives a single test, so it is cleared to keep
        // an earlier test's dialog from carrying over.
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
    }

    @Test
    fun theHomePhotoOpensTheProfile() {
        val profile = openProfile()

        assertEquals("MR. Ahmed Ali", profile.text(R.id.tvProfileName).text.toString())
        // Pairs each row's label (textview1) with its value (textview2) into a map keyed by label.
        // If a label repeats, only its last value is kept.
        val details = profile.list(R.id.rvProfileDetails).texts(R.id.textview1).zip(profile.list(R.id.rvProfileDetails).texts(R.id.textview2)).toMap()
        assertEquals("E1001", details["Employee Number"])
        assertEquals("Sara Khan", details["Supervisor"])
        assertEquals("Married", details["Marital Status"])
        assertEquals("Villa 12, Street 340, Al Sadd, Doha, 2345, QA", details["Address"])
        assertEquals("Huda Ali +97455509876", details["Emergency Contact"])
    }

    @Test
    fun aNewPhotoIsUploadedAndShownAfterwards() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val profile = openProfile(main)
        val home = main.get().findViewById<View>(R.id.civ_home_profile)!!
        // The home photo's tag is captured before the upload so the final check can expect a
        // different object there after home resumes.
        val homeLoad = home.tag
        profile.findViewById<View>(R.id.civProfile)!!.performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://photos/me.png")
        val bytes = byteArrayOf(1, 2, 3, 4)
        // The shadow content resolver serves these exact bytes for the picked uri, so the upload
        // sends known content to compare against.
        shadowOf(profile.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))

        // Delivers the picker result as if the user had chosen the photo, which starts the upload.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        // refreshImgPersonId taking the person's id is the signal that the upload has finished.
        TestServer.waitFor { session.refreshImgPersonId == "1001" }

        // Fetches the stored image directly from the server with the session's bearer token,
        // outside the app, and expects exactly the bytes that were sent.
        val served = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/ords/api/mobile/profile/image?personid=1001")
                .header("Authorization", "Bearer ${session.token}").build()).execute().body()!!.bytes()
        assertArrayEquals(bytes, served)
        // Back on the home screen its photo loads again.
        main.pause().resume()
        // assertNotSame compares identity, so a new tag object passes even if it equals the old
        // one.
        assertNotSame(homeLoad, home.tag)
    }
}
