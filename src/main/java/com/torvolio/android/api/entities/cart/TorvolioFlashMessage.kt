package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.pcf.base.models.FlashMessage

/**
 * Type representing a Flash Message.
 */
data class TorvolioFlashMessage(
    override val type: String?,
    override val message: String?,
    val details: FlashDetails?
) : Parcelable, FlashMessage {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
        details?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TorvolioFlashMessage> {
        override fun createFromParcel(parcel: Parcel): TorvolioFlashMessage = TorvolioFlashMessage(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else FlashDetails.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TorvolioFlashMessage?> = arrayOfNulls(size)
    }
}
