/*
 * Element of the LeaveDelegate list, holding a numeric person id plus name, job and email strings;
 * each field stays null when its key is missing.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DelegatePerson {
    @SerializedName("PERSON_ID")
    @Expose
    var personid: Int? = null

    @SerializedName("PERSON_NAME")
    @Expose
    var personname: String? = null

    @SerializedName("JOB_NAME")
    @Expose
    var jobname: String? = null

    @SerializedName("EMAIL_ADDRESS")
    @Expose
    var emailaddress: String? = null

}
