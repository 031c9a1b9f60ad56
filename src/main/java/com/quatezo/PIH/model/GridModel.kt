/*
 * Pairs an integer image value with a name; both stay mutable after construction.
 */
package com.quatezo.PIH.model

class GridModel(
    image: Int,
    name: String) {
    var image: Int = image
    var name: String = name
}
