/*
 * Carries a review count, an overall rating and a maximum rating, and round-trips them through a
 * Parcel as one int followed by two floats.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.UserReview

data class PCFUserReview(
        override val reviewCount: Int,
        override val overallRating: Float,
        override val maxRating: Float
): Parcelable, UserReview {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reviewCount)
        // overallRating and maxRating are both floats, so swapping their order in only one of the
        // two methods would still read without error but exchange the two values.
        out.writeFloat(overallRating)
        out.writeFloat(maxRating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFUserReview> = object : Parcelable.Creator<PCFUserReview> {
            override fun createFromParcel(source: Parcel): PCFUserReview = PCFUserReview(
               source.readInt(),
               source.readFloat(),
               source.readFloat()
            )

            override fun newArray(size: Int): Array<PCFUserReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
