/*
 * Plain holder of ten nullable strings with no Gson annotations, so any Gson mapping uses these
 * property names as its JSON keys.
 */
package com.quatezo.PIH.model.myinformation

class EditProfile {

    var firstname: String? = null
    var lastname: String? = null
    var title: String? = null
    var profileid: String? = null
    var address: String? = null
    var maritalstatus: String? = null
    var personalmobile: String? = null
    var workmobile: String? = null
    var emergencyno: String? = null
    var personalemail: String? = null


}
