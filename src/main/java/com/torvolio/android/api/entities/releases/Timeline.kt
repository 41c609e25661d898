/*
 * Holds the date milestones of a raffle plus optional rules and a pick-up time, and flattens them
 * into a Parcel. writeToParcel emits six serialized dates, then a presence int for rules, then the
 * rules' own fields, then the pick-up string. CREATOR reads them back in exactly that sequence.
 * The companion's create offers a static factory that Java code can call.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class Timeline(
    val regOpenDate: ZonedDateTime,
    val regCloseDate: ZonedDateTime,
    val resultsAnnounceDate: ZonedDateTime,
    val shoeLaunchDate: ZonedDateTime,
    val firstRoundConfirmationEndDate: ZonedDateTime,
    val secondRoundConfirmationEndDate: ZonedDateTime,
    val rules: Rules?,
    val pickUpTime: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeSerializable(regOpenDate)
            writeSerializable(regCloseDate)
            writeSerializable(resultsAnnounceDate)
            writeSerializable(shoeLaunchDate)
            writeSerializable(firstRoundConfirmationEndDate)
            writeSerializable(secondRoundConfirmationEndDate)
            // Rules are written inline through their own writeToParcel rather than
            // writeParcelable, so no class name is stored. The reader must therefore call
            // Rules.CREATOR directly, and the 0/1 marker tells it whether those fields exist.
            if (rules == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rules.writeToParcel(out, flags)
            }
            // writeString accepts null, so pickUpTime needs no marker of its own.
            writeString(pickUpTime)
        }
    }

    companion object {

        @JvmStatic
        fun create(
                regOpenDate: ZonedDateTime,
                regCloseDate: ZonedDateTime,
                resultsAnnounceDate: ZonedDateTime,
                shoeLaunchDate: ZonedDateTime,
                firstRoundConfirmationEndDate: ZonedDateTime,
                secondRoundConfirmationEndDate: ZonedDateTime,
                rules: Rules,
                pickUpTime: String?
        ): Timeline {
            return Timeline(
                regOpenDate = regOpenDate,
                regCloseDate = regCloseDate,
                resultsAnnounceDate = resultsAnnounceDate,
                shoeLaunchDate = shoeLaunchDate,
                firstRoundConfirmationEndDate = firstRoundConfirmationEndDate,
                secondRoundConfirmationEndDate = secondRoundConfirmationEndDate,
                rules = rules,
                pickUpTime = pickUpTime
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Timeline> = object : Parcelable.Creator<Timeline> {
            override fun createFromParcel(src: Parcel) = Timeline(
                regOpenDate = src.readSerializable() as ZonedDateTime,
                regCloseDate = src.readSerializable() as ZonedDateTime,
                resultsAnnounceDate = src.readSerializable() as ZonedDateTime,
                shoeLaunchDate = src.readSerializable() as ZonedDateTime,
                firstRoundConfirmationEndDate = src.readSerializable() as ZonedDateTime,
                secondRoundConfirmationEndDate = src.readSerializable() as ZonedDateTime,
                rules = if ((src.readInt() == 0)) null else Rules.CREATOR.createFromParcel(src),
                pickUpTime = src.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Timeline>(size)
        }
    }
}
