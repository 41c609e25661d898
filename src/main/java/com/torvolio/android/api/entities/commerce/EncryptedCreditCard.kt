/*
 * Holds a card's encrypted account number and security code with the action code and any failure
 * or error details, lets Gson map the ActionCode and snake_case JSON keys onto fields, and carries
 * the record through an Android Parcel; getEncryptionIssueCode folds the two optional codes into
 * one number.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EncryptedCreditCard(
    val encryptedPaymentAccountNumber: String,
    val encryptedCardSecurityCode: String,
    @SerializedName("ActionCode") val actionCode: String,
    @SerializedName("failure_code") var failureCode: String?,
    @SerializedName(value ="failure_message") var failureMessage: String?,
    @SerializedName("error_code") var errorCode: String?,
    var error: String?) : Parcelable {

    /**
     * createFromParcel reads the seven strings in the order writeToParcel writes them, and the
     * first three are asserted non-null, so a null in any of those throws.
     */
    companion object CREATOR : Parcelable.Creator<EncryptedCreditCard> {

        override fun createFromParcel(parcel: Parcel): EncryptedCreditCard {
            return EncryptedCreditCard(
                encryptedPaymentAccountNumber = parcel.readString()!!,
                encryptedCardSecurityCode = parcel.readString()!!,
                actionCode = parcel.readString()!!,
                failureCode = parcel.readString(),
                failureMessage = parcel.readString(),
                errorCode = parcel.readString(),
                error = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EncryptedCreditCard?> {
            return arrayOfNulls(size)
        }
    }

    // The error code takes precedence over the failure code; a missing code counts as 0.
    fun getEncryptionIssueCode(): Int {
        // A non-numeric code makes toInt throw NumberFormatException. Example: errorCode "0" with
        // failureCode "12" gives 12, while errorCode "5" gives 5.
        val errorCode = if (errorCode == null) 0 else errorCode!!.toInt()
        val failureCode = if (failureCode != null) failureCode!!.toInt() else 0
        return if (errorCode != 0) errorCode else failureCode
    }

    // ------------------------------------------------------------------------
    //
    //  Parcelable Methods
    //
    // ------------------------------------------------------------------------

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, so reordering it breaks createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(encryptedPaymentAccountNumber)
        out.writeString(encryptedCardSecurityCode)
        out.writeString(actionCode)
        out.writeString(failureCode)
        out.writeString(failureMessage)
        out.writeString(errorCode)
        out.writeString(error)

    }
}
