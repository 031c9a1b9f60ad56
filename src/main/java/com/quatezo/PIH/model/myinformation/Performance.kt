/*
 * One performance entry whose seven values, dates included, all stay raw nullable strings.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Performance {

    /**
     * The property names mix camel case and underscores, but only the SerializedName strings
     * decide which JSON keys are read, so renaming a property does not change parsing.
     */
    @SerializedName("LAST_RATING")
    @Expose
    var lastRating: String? = null

    @SerializedName("NEXT_REVIEW_DATE")
    @Expose
    var next_review_date: String? = null

    @SerializedName("MAIN_APPRAISER")
    @Expose
    var main_appraiser: String? = null

    @SerializedName("PERIOD_START_DATE")
    @Expose
    var periodstartdate: String? = null

    @SerializedName("RELATED_EVENT")
    @Expose
    var related_event: String? = null

    @SerializedName("PERIOD_END_DATE")
    @Expose
    var periodenddate: String? = null

    @SerializedName("REVIEW_DATE")
    @Expose
    var review_date: String? = null
}
