/*
 * Parses hand-written JSON with a plain Gson into the login, push and OAuth models, and checks
 * that each field maps from its server key.
 */
package com.quatezo.PIH.model

import com.google.gson.Gson
import com.quatezo.PIH.model.common.NotificationModel
import com.quatezo.PIH.model.login.Login
import com.quatezo.PIH.model.oauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's JSON as the login job reads it, through the committed Gson models. */
@RunWith(RobolectricTestRunner::class)
class ModelParsingTest {

    private val gson = Gson()

    @Test
    fun loginDetailsParseUnderTheirServerKeys() {
        // The keys are the server's own, including the space in Login Details and the upper-case
        // field names.
        val login = gson.fromJson("""{"Login Details":[{"PERSON_ID":"1001","USER_NAME":"ahmed","FULL_NAME":"Ahmed Ali"}]}""",
                Login::class.java)
        val detail = login.loginDetails!!.single()
        assertEquals("1001", detail.personid)
        assertEquals("ahmed", detail.username)
        assertEquals("Ahmed Ali", detail.fullname)
        // A key absent from the JSON leaves the field null.
        assertNull(detail.dob)
    }

    @Test
    fun aPushPayloadKeepsItsChannel() {
        // The channel arrives under android_channel_id.
        assertEquals("pih", gson.fromJson("""{"android_channel_id":"pih","title":"Leave"}""", NotificationModel::class.java).channelId)
    }

    @Test
    fun tokenResponseReadsTheOAuthFields() {
        val token = gson.fromJson("""{"access_token":"a1","refresh_token":"r1","token_type":"bearer","expires_in":3600}""",
                TokenResponse::class.java)
        assertEquals("a1", token.accessToken)
        assertEquals("r1", token.refreshToken)
        // expires_in is read as the number 3600.
        assertEquals(3600, token.expiresIn)
    }
}
