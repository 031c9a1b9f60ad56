/*
 * Holds one letter request history record, decoded by Gson from upper-case JSON keys, and carries
 * it between Android components as a Parcelable. writeToParcel and the secondary constructor must
 * handle the fields in the same order, and CREATOR passes each incoming parcel to that
 * constructor. getLetterType turns the record's process name into a display label.
 */
package com.quatezo.PIH.model.letterRequest.History

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, but a JSON null or a null read back from a parcel
 * still gives null, not the default.
 */
data class LetterHistoryDetail(
    @SerializedName("ANALYSIS_CRITERIA_ID")
    val aNALYSISCRITERIAID: Int? = 0,
    @SerializedName("ITEM_KEY")
    val iTEMKEY: String? = "",
    @SerializedName("PERSON_ID")
    val pERSONID: Int? = 0,
    @SerializedName("PROCESS_NAME")
    val pROCESSNAME: String? = "",
    @SerializedName("SEGMENT1")
    val sEGMENT1: String? = "",
    @SerializedName("SEGMENT10")
    val sEGMENT10: String? = "",
    @SerializedName("SEGMENT2")
    val sEGMENT2: String? = "",
    @SerializedName("SEGMENT3")
    val sEGMENT3: String? = "",
    @SerializedName("SEGMENT4")
    val sEGMENT4: String? = "",
    @SerializedName("SEGMENT5")
    val sEGMENT5: String? = "",
    @SerializedName("SEGMENT6")
    val sEGMENT6: String? = "",
    @SerializedName("SEGMENT7")
    val sEGMENT7: String? = "",
    @SerializedName("SEGMENT8")
    val sEGMENT8: String? = "",
    @SerializedName("SEGMENT9")
    val sEGMENT9: String? = "",
    @SerializedName("SEGMENT2_MEANING")
    val segment2Meaning: String? = "",
    @SerializedName("SEGMENT3_MEANING")
    val segment3Meaning: String? = "",
    @SerializedName("SEGMENT4_MEANING")
    val segment4Meaning: String? = "",
    @SerializedName("SEGMENT5_MEANING")
    val segment5Meaning: String? = "",
    @SerializedName("SEGMENT9_MEANING")
    val segment9Meaning: String? = "",
    @SerializedName("STATUS")
    val sTATUS: String? = "",
    @SerializedName("COMMENTS")
    val cOMMENTS: String? = "",
    @SerializedName("ATTACHMENT_NAME")
    val aTTACHMENT_NAME: String? = "",
    @SerializedName("TRANSACTION_ID")
    val tRANSACTIONID: Int? = 0
) : Parcelable {
    // Reads the fields in the exact order writeToParcel writes them, so moving, adding or removing
    // a field on one side only shifts every later value into the wrong property. The three Int
    // fields use readValue so a null written earlier comes back as null, and `as? Int` gives null
    // rather than throwing if the stored value is not an Int.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, which lets a null Int be written and read
        // back, unlike writeInt.
        parcel.writeValue(aNALYSISCRITERIAID)
        parcel.writeString(iTEMKEY)
        parcel.writeValue(pERSONID)
        parcel.writeString(pROCESSNAME)
        parcel.writeString(sEGMENT1)
        // SEGMENT10 comes straight after SEGMENT1 because this order follows the constructor
        // parameters, not the segment numbers.
        parcel.writeString(sEGMENT10)
        parcel.writeString(sEGMENT2)
        parcel.writeString(sEGMENT3)
        parcel.writeString(sEGMENT4)
        parcel.writeString(sEGMENT5)
        parcel.writeString(sEGMENT6)
        parcel.writeString(sEGMENT7)
        parcel.writeString(sEGMENT8)
        parcel.writeString(sEGMENT9)
        // Only the meanings for segments 2, 3, 4, 5 and 9 are declared, so only these five are
        // written.
        parcel.writeString(segment2Meaning)
        parcel.writeString(segment3Meaning)
        parcel.writeString(segment4Meaning)
        parcel.writeString(segment5Meaning)
        parcel.writeString(segment9Meaning)
        parcel.writeString(sTATUS)
        parcel.writeString(cOMMENTS)
        parcel.writeString(aTTACHMENT_NAME)
        parcel.writeValue(tRANSACTIONID)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static field that Android looks up by reflection
    // when it rebuilds this class from a parcel.
    companion object CREATOR : Parcelable.Creator<LetterHistoryDetail> {
        override fun createFromParcel(parcel: Parcel): LetterHistoryDetail {
            return LetterHistoryDetail(parcel)
        }

        override fun newArray(size: Int): Array<LetterHistoryDetail?> {
            // The array comes back filled with nulls, and the caller fills its slots.
            return arrayOfNulls(size)
        }
    }

    // Both the process name and every case label are lower-cased, so matching ignores case. For
    // example, "xxpih_car_loan_ar_proc" and "XXPIH_CAR_LOAN_EN_PROC" both give "Car Loan". Names
    // that differ only in the EN/AR suffix share a label.
    fun getLetterType() : String
    {
        // The !! throws NullPointerException when pROCESSNAME is null, for example after a JSON
        // null or a parcel null.
        when(pROCESSNAME!!.toLowerCase()){
            "XXPIH_CAR_LOAN_EN_PROC".toLowerCase()->return "Car Loan"
            "XXPIH_CAR_LOAN_AR_PROC".toLowerCase()->return "Car Loan"
            "XXPIH_CREDIT_CARD_EN_PROC".toLowerCase()->return "Credit Card"
            "XXPIH_CREDIT_CARD_AR_PROC".toLowerCase()->return "Credit Card"
            "XXPIH_CREDIT_FACI_LTR_EN_PROC".toLowerCase()->return "Credit Facility Letter"
            "XXPIH_CREDIT_FACI_LTR_AR_PROC".toLowerCase()->return "Credit Facility Letter"
            "XXPIH_FAMILY_RES_NOC_AR_PROC".toLowerCase()->return "Family Residence NOC"
            "XXPIH_FAMILY_RES_NOC_EN_PROC".toLowerCase()->return "Family Residence NOC"
            "XXPIH_FAMILY_VISIT_NOC_AR_PROC".toLowerCase()->return "Family Visit NOC"
            "XXPIH_LIGHT_DRIVLIC_AR_PROC".toLowerCase()->return "Light Driving License NOC"
            "XXPIH_HEAVY_DRIVLIC_AR_PROC".toLowerCase()->return "Heavy Driving License NOC"
            "XXPIH_HOUSE_MAID_NOC_AR_PROC".toLowerCase()->return "House Maid NOC"
            "XXPIH_LOST_QID_REPLACE_AR_PROC".toLowerCase()->return "Lost QID Replacement"
            "XXPIH_MTR_CYC_DRIV_LIC_AR_PROC".toLowerCase()->return "Motor Cycle Driving License"
            "XXPIH_ENBASSY_LETTER_E_PROC".toLowerCase()->return "Embassy Letter"
            "XXPIH_ENBASSY_LETTER_EN_PROC".toLowerCase()->return "Embassy Letter"
            "XXPIH_ENBASSY_LETTER_AR_PROC".toLowerCase()->return "Embassy Letter"
            "XXPIH_PROF_CHANGE_AR_PROC".toLowerCase()->return "Profession Change"
            "XXPIH_SAL_CERTIFICATE_EN_PROC".toLowerCase()->return "Salary Certificate"
            "XXPIH_SAL_TRANSFER_EN_PROC".toLowerCase()->return "Salary Transfer Letter"
            "XXPIH_CAR_IMPORT_EN_PROC".toLowerCase()->return "Car Import"
            "XXPIH_CAR_IMPORT_AR_PROC".toLowerCase()->return "Car Import"
            "XXPIH_HEALTH_CARD_AR_PROC".toLowerCase()->return "Health Card"
        }

        // Any process name not listed, including an empty string, falls through to this fixed
        // label.
        return "EMPTY"
    }
}
