/*
 * Describes a named entry with an id, an integer icon and an optional list of child entries of the
 * same type, so entries can nest into a tree. writeToParcel writes name, id, icon and children in
 * that order, and CREATOR rebuilds an entry through the Parcel constructor, which reads them back
 * in the same order.
 */
package com.quatezo.PIH.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.com.google.gson.annotations.SerializedName

data class LetterRequestModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("childData")
    val childData: List<LetterRequestModel>?,
):Parcelable {
    /**
     * Reads must keep writeToParcel's order; a null name or id throws on the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createTypedArrayList(LetterRequestModel.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeInt(icon)
        // A null child list is written as a null list and is read back as null.
        parcel.writeTypedList(childData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LetterRequestModel> {
        override fun createFromParcel(parcel: Parcel): LetterRequestModel {
            return LetterRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<LetterRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
