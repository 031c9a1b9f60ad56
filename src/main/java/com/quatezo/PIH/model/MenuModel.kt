/*
 * Menu entry with a name, a url, and mutable flags for grouping and children.
 */
package com.quatezo.PIH.model

class MenuModel(menuName: String, isGroup: Boolean, hasChildren: Boolean,
                url: String
) {
    var menuName: String? = menuName
    var url: String? = url
    var hasChildren: Boolean = hasChildren
    var isGroup: Boolean = isGroup
}
