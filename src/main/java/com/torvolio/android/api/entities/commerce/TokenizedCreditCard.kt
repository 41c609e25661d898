/*
 * Models a card tokenization response whose fields map to JSON keys through Gson SerializedName.
 * It crosses a Parcel as six strings in constructor order. getEncryptionIssueCode reduces the two
 * code fields to a single number.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokenizedCreditCard(
  @SerializedName(value="account_token") val accountToken: String,
  @SerializedName(value="ActionCode") val actionCode: String,
  @SerializedName(value="failure_code") var failureCode: String?,
  @SerializedName(value="failure_message") var failureMessage: String?,
  @SerializedName(value = "error_code") var errorCode: String?,
  var error: String?) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TokenizedCreditCard> = object:
      Parcelable.Creator<TokenizedCreditCard> {
      override fun createFromParcel(parcel: Parcel): TokenizedCreditCard {
        // The six reads follow the constructor order, which is also the order writeToParcel writes
        // in.
        return TokenizedCreditCard(parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<TokenizedCreditCard?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(accountToken)
    out.writeString(actionCode)
    out.writeString(failureCode)
    out.writeString(failureMessage)
    out.writeString(errorCode)
    out.writeString(error)
  }

  /**
   * errorCode takes priority over failureCode, and a null code counts as 0. A non-numeric code
   * makes toInt throw NumberFormatException. For example, errorCode "12" with failureCode "5"
   * gives 12, while errorCode null or "0" with failureCode "5" gives 5.
   */
  fun getEncryptionIssueCode(): Int {
    val checkoutCode = errorCode?.toInt() ?: 0
    val encryptionCode = failureCode?.toInt() ?: 0

    return  if (checkoutCode == 0) {
      encryptionCode
    } else {
      checkoutCode
    }
  }
}
