/*
 * Holds one nullable start date, kept as a plain String without parsing.
 */
package com.quatezo.PIH.model.exitpermit

class ExitApply {
    var startdate: String? =null
}
