/*
 * Holds a customer's loyalty account data (point figures, program, card identifiers, awards and
 * optional coupon details) and converts it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The program enum
 * travels as its constant name. Awards travel as a count followed by each Award's own parcel form.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class Loyalty(
    val pointsPerDollar: Float,
    val awardPointsThreshold: Int,
    val upcomingAwardValue: Int,
    val vipPointsThreshold: Int,
    val pointsBalance: Int,
    val loyaltyProgram: LoyaltyProgram,
    val cardNumber: String,
    val cardSerialNumber: String,
    val loyaltyAccountId: String,
    val awards: List<Award>,
    val registrationDate: String?,
    val initialOnlineCoupon: String?,
    val initialOnlineCouponExpDate: String?,
    val initialOnlineCouponCodeDescription: String?,
    val initialOnlineCouponCodeDetails: String?,
    val cardBarCode: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel layout. createFromParcel reads the same sequence, so
     * adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(pointsPerDollar)
        dest.writeInt(awardPointsThreshold)
        dest.writeInt(upcomingAwardValue)
        dest.writeInt(vipPointsThreshold)
        dest.writeInt(pointsBalance)
        // The enum is sent as its name. On read, valueOf throws IllegalArgumentException if that
        // name no longer matches a constant.
        dest.writeString(loyaltyProgram.name)
        dest.writeString(cardNumber)
        dest.writeString(cardSerialNumber)
        dest.writeString(loyaltyAccountId)
        // The size prefix tells the reader how many Award entries follow. An empty list writes
        // just 0, and the reader builds an empty list.
        dest.writeInt(awards.size)
        awards.forEach {
            it.writeToParcel(dest, flags)
        }
        // The remaining strings are nullable. writeString accepts null, and readString returns it
        // as null.
        dest.writeString(registrationDate)
        dest.writeString(initialOnlineCoupon)
        dest.writeString(initialOnlineCouponExpDate)
        dest.writeString(initialOnlineCouponCodeDescription)
        dest.writeString(initialOnlineCouponCodeDetails)
        dest.writeString(cardBarCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loyalty> = object : Parcelable.Creator<Loyalty> {
            override fun createFromParcel(source: Parcel): Loyalty {
                // Constructor arguments follow the write order. The three card strings and the
                // program name are forced non-null with !!, so a null there throws
                // NullPointerException. The award list is rebuilt by calling Award.CREATOR once
                // per counted entry.
                return Loyalty(
                    source.readFloat(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    LoyaltyProgram.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt().let { `in` -> MutableList<Award>(`in`) { Award.CREATOR.createFromParcel(source) } },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Loyalty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
