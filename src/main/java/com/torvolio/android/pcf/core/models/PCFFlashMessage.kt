/*
 * Carries a flash message's type and text, either of which may be null, as a value that Android
 * can pass through a Parcel. writeToParcel and CREATOR must keep the same field order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.FlashMessage

data class PCFFlashMessage(override val type: String?, override val message: String?) : FlashMessage, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<PCFFlashMessage> {
        override fun createFromParcel(parcel: Parcel): PCFFlashMessage {
            // Reads type, then message, mirroring the write order exactly; a null written for
            // either comes back as null.
            return PCFFlashMessage(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PCFFlashMessage?> {
            return arrayOfNulls(size)
        }
    }
}
