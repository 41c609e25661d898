/*
 * Award holds an identifier, an optional amount, an expiration time and two flags, and can be
 * passed between Android components through a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must change together. The
 * flags travel as ints and the date travels through Java serialization.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class Award(
        val id: String,
        val amount: String?,
        val expirationDate: ZonedDateTime,
        var isOffer: Boolean,
        var isApplied: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Award> {
            override fun createFromParcel(source: Parcel): Award {
                // The fields are read in the order they were written. For each flag, any nonzero
                // int counts as true.
                return Award(source.readString(),
                        source.readString(),
                        source.readSerializable() as ZonedDateTime,
                        source.readInt() != 0,
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Award?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(amount)
        dest.writeSerializable(expirationDate)
        // true is written as 1 and false as 0, which the reader turns back with a nonzero test.
        dest.writeInt(if (isOffer) 1 else 0)
        dest.writeInt(if (isApplied) 1 else 0)
    }
}
