/*
 * Plain holder pairing an Int icon with a label and an optional value.
 */
package com.quatezo.PIH.model.exitpermit

class ReviewModel (
    var icon: Int,
    var name: String,
    var value: String?
)
