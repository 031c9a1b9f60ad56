/*
 * Wraps an employees array; Employee nests this again for subordinates.
 */
package com.quatezo.PIH.model.myteamModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyTeams {

    @SerializedName("employees")
    @Expose
    var employees: List<Employee>? = null

}
