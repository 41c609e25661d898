/*
 * Carries a raffle result between Android components as a Parcel. writeToParcel emits each field
 * in a fixed sequence, and CREATOR reads them back in that same sequence, so the two must stay
 * aligned. The optional order travels behind a presence flag, and create is a factory that takes
 * status first.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.cart.RaffleOrder
import org.threeten.bp.ZonedDateTime

/**
 * Parcelled in constructor order; writeToParcel and CREATOR must change together.
 */
data class RaffleOutcome(
    val confirmByTime: ZonedDateTime?,
    val status: RaffleTimelineUserStatus,
    val storeId: String?,
    val firstNameProxy: String?,
    val lastNameProxy: String?,
    val phoneProxy: String?,
    val isOnlineWin: Boolean,
    val disclaimerTitle: String?,
    val disclaimerMessage: String?,
    val isReraffleWin: Boolean,
    val order: RaffleOrder?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses Java serialization for the timestamp; a null value round-trips as null through the
        // nullable cast in CREATOR.
        parcel.writeSerializable(confirmByTime)
        // Stored by enum name and restored with valueOf, so renaming a constant makes parcels
        // written before the rename throw on read.
        parcel.writeString(status.name)
        parcel.writeString(storeId)
        parcel.writeString(firstNameProxy)
        parcel.writeString(lastNameProxy)
        parcel.writeString(phoneProxy)
        // Booleans go as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isOnlineWin) 1 else 0)
        parcel.writeString(disclaimerTitle)
        parcel.writeString(disclaimerMessage)
        parcel.writeInt(if (isReraffleWin) 1 else 0)
        // Writes a 1 flag followed by the order's own fields, or a lone 0 when the order is null;
        // CREATOR checks this flag before delegating to RaffleOrder.CREATOR.
        order?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RaffleOutcome> = object : Parcelable.Creator<RaffleOutcome> {
            override fun createFromParcel(parcel: Parcel): RaffleOutcome = RaffleOutcome(
                parcel.readSerializable() as ZonedDateTime?,
                RaffleTimelineUserStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RaffleOrder.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<RaffleOutcome?> = arrayOfNulls(size)
        }

        /**
         * Callable from Java as a static method. Unlike the constructor, it requires non-null
         * confirmByTime and storeId.
         */
        @JvmStatic
        fun create(status: RaffleTimelineUserStatus, confirmByTime: ZonedDateTime, storeId: String,
                   firstNameProxy: String?, lastNameProxy: String?, phoneProxy: String?,
                   isOnlineWin: Boolean, disclaimerTitle: String?, disclaimerMessage: String?,
                   isReraffleWin: Boolean, order: RaffleOrder?) =
            RaffleOutcome(confirmByTime, status, storeId, firstNameProxy, lastNameProxy, phoneProxy,
                isOnlineWin, disclaimerTitle, disclaimerMessage, isReraffleWin, order)
    }
}
