/*
 * Team member entry with a name and a number plus mutable group and has-children flags; the number
 * is passed last.
 */
package com.quatezo.PIH.model

class MyTeamModel(empName: String, isGroup: Boolean, hasChildren: Boolean,
                  empNumber: String) {
    var empName: String? = empName
    var empNumber: String? = empNumber
    var hasChildren: Boolean = hasChildren
    var isGroup: Boolean = isGroup
}
