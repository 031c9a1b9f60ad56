/*
 * Gson-mapped absence entry with a display name, a numeric type id and a category, each nullable
 * and null when its key is missing.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Absence {
    @SerializedName("NAME")
    @Expose
    var name: String? = null

    @SerializedName("ABSENCE_ATTENDANCE_TYPE_ID")
    @Expose
    var absenceattendancetypeid: Int? = null

    @SerializedName("ABSENCE_CATEGORY")
    @Expose
    var absencecategory: String? = null


}
