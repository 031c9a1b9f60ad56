package com.quatezo.PIH.interfaces

/**
 * Interface to avoid common click
 */
interface OnItemClickListener {

    /**
     * On click call back
     * @param position pass the clicked Item what it needs
     */
    fun onItemClick(position: Any?)

}
