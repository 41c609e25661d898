/*
 * Carries a condensed view of one raffle launch and packs it into an Android Parcel so it can pass
 * between components. writeToParcel and CREATOR.createFromParcel must handle the nine fields in
 * the same order. Dates go through Java serialization, and each nullable status is preceded by an
 * int marker.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.core.models.PCFImageResource
import org.threeten.bp.ZonedDateTime

data class ShortMyLaunchProduct(
        val raffleId: String,
        val name: String,
        val launchDate: ZonedDateTime,
        val imageResource: PCFImageResource?,
        val registrationDate: ZonedDateTime?,
        val winTime: ZonedDateTime?,
        val winState: RaffleTimelineUserStatus?,
        val isOnlineRaffle: Boolean,
        val reRaffleState: RaffleTimelineUserStatus?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel layout. Adding, removing or reordering a write
     * without the matching read in createFromParcel misaligns every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(raffleId)
        out.writeString(name)
        out.writeSerializable(launchDate)
        out.writeParcelable(imageResource, flags)
        out.writeSerializable(registrationDate)
        out.writeSerializable(winTime)
        // A 0 marker stands for null. Otherwise a 1 is followed by the constant's name, and the
        // reader rebuilds it with valueOf, which fails if that name is not a current constant.
        if (winState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(winState.name)
        }
            out.writeInt(if (isOnlineRaffle) 1 else 0)
            if (reRaffleState == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(reRaffleState.name)
            }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortMyLaunchProduct> {
            override fun createFromParcel(src: Parcel) = ShortMyLaunchProduct(
                raffleId = src.readString(),
                name = src.readString(),
                launchDate = src.readSerializable() as ZonedDateTime,
                imageResource = src.readParcelable<PCFImageResource>(ShortMyLaunchProduct::class.java.classLoader),
                registrationDate = src.readSerializable() as ZonedDateTime?,
                winTime = src.readSerializable() as ZonedDateTime?,
                winState = if (src.readInt() == 0) null else RaffleTimelineUserStatus.valueOf(src.readString()),
                isOnlineRaffle = src.readInt() != 0,
                reRaffleState = if (src.readInt() == 0) null else RaffleTimelineUserStatus.valueOf(src.readString())
            )

            override fun newArray(size: Int) = arrayOfNulls<ShortMyLaunchProduct>(size)
        }
    }
}
