/*
 * Holds one raffle entry (size, status, entry flags, contact and proxy fields, registered stores,
 * addresses, payment method, shipping method) and converts it to and from an Android Parcel. A
 * Parcel stores no field names, so writeToParcel and the CREATOR's createFromParcel must handle
 * the fields in the same order. Each nullable nested object is preceded by an int flag: 0 for
 * null, 1 for present. The create factory builds an instance from the same values as the
 * constructor.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod
import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore
import com.torvolio.android.api.entities.user.TorvolioAddress

data class RaffleRegistration(
    val size: String?,
    val status: RaffleTimelineUserStatus,
    val enteredOnlineRaffle: Boolean,
    val textOptIn: Boolean,
    val phone: String?,
    val stores: List<TorvolioRaffleRegisteredStore>?,
    val enteredLightningRound: Boolean?,
    val firstNameProxy: String?,
    val lastNameProxy: String?,
    val phoneProxy: String?,
    val billingAddress: TorvolioAddress?,
    val shippingAddress: TorvolioAddress?,
    val paymentInstrument: TorvolioPaymentMethod?,
    val shippingMethodId: String?,
    val shippingMethodName: String?
): Parcelable {
    /**
     * Returns 0, meaning no special contents are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(size)
        // The status is written as its enum constant name and read back with valueOf, so a name
        // the enum no longer has throws IllegalArgumentException on read.
        out.writeString(status.name)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (enteredOnlineRaffle) 1 else 0)
        out.writeInt(if (textOptIn) 1 else 0)
        out.writeString(phone)
        // Null stores writes only 0; otherwise 1, then the count, then each store in list order,
        // e.g. two stores give 1, 2, store A, store B. An empty list writes 1, 0 and reads back as
        // an empty list, not null.
        if (stores == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(stores.size)
            stores.forEach { it.writeToParcel(out, flags) }
        }
        // A nullable Boolean takes two ints: null writes 0, true writes 1, 1 and false writes 1,
        // 0.
        if (enteredLightningRound == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (enteredLightningRound) 1 else 0)
        }
        out.writeString(firstNameProxy)
        out.writeString(lastNameProxy)
        out.writeString(phoneProxy)
        // Uses the same presence flag as stores, followed by the address's own fields, written
        // with the caller's flags.
        if (billingAddress == null) out.writeInt(0) else {
            out.writeInt(1)
            billingAddress.writeToParcel(out, flags)
        }
        if (shippingAddress == null) out.writeInt(0) else {
            out.writeInt(1)
            shippingAddress.writeToParcel(out, flags)
        }
        if (paymentInstrument == null) out.writeInt(0) else {
            out.writeInt(1)
            paymentInstrument.writeToParcel(out, flags)
        }
        out.writeString(shippingMethodId)
        out.writeString(shippingMethodName)
    }
    companion object {
        /**
         * Each read must consume exactly what writeToParcel wrote, in the same order, or every
         * later field is read from the wrong position.
         */
        @JvmField val CREATOR: Parcelable.Creator<RaffleRegistration> =
            object : Parcelable.Creator<RaffleRegistration> {
                override fun createFromParcel(parcel: Parcel): RaffleRegistration {
                    // Named arguments are evaluated in the order written here, which is the parcel
                    // order; the status string is asserted non-null because writeToParcel always
                    // writes a name.
                    return RaffleRegistration(
                        size = parcel.readString(),
                        status = RaffleTimelineUserStatus.valueOf(
                            parcel.readString()!!
                        ),
                        enteredOnlineRaffle = parcel.readInt() != 0,
                        textOptIn = parcel.readInt() != 0,
                        phone = parcel.readString(),
                        stores = if (parcel.readInt() == 0) null else { List(parcel.readInt()) {
                            // List(n) runs this block n times in index order, so each call reads
                            // one store's payload after the count.
                            TorvolioRaffleRegisteredStore.CREATOR.createFromParcel(parcel)
                        } },
                        enteredLightningRound = if (parcel.readInt() == 0) null else {
                            parcel.readInt() != 0
                        },
                        firstNameProxy = parcel.readString(),
                        lastNameProxy = parcel.readString(),
                        phoneProxy = parcel.readString(),
                        billingAddress = if (parcel.readInt() == 0) null else {
                            TorvolioAddress.CREATOR.createFromParcel(parcel)
                        },
                        shippingAddress = if (parcel.readInt() == 0) null else {
                            TorvolioAddress.CREATOR.createFromParcel(parcel)
                        },
                        paymentInstrument = if (parcel.readInt() == 0) null else {
                            TorvolioPaymentMethod.CREATOR.createFromParcel(parcel)
                        },
                        shippingMethodId = parcel.readString(),
                        shippingMethodName = parcel.readString()
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<RaffleRegistration?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun create(
            status: RaffleTimelineUserStatus,
            size: String,
            enteredOnlineRaffle: Boolean,
            textOptIn: Boolean,
            phone: String?,
            stores: List<TorvolioRaffleRegisteredStore>?,
            enteredLightningRound: Boolean?,
            firstNameProxy: String?,
            lastNameProxy: String?,
            phoneProxy: String?,
            billingAddress: TorvolioAddress?,
            shippingAddress: TorvolioAddress?,
            paymentInstrument: TorvolioPaymentMethod?,
            shippingMethodId: String?,
            shippingMethodName: String?
        ): RaffleRegistration {
            return RaffleRegistration(
                size,
                status,
                enteredOnlineRaffle,
                textOptIn,
                phone,
                stores,
                enteredLightningRound,
                firstNameProxy,
                lastNameProxy,
                phoneProxy,
                billingAddress,
                shippingAddress,
                paymentInstrument,
                shippingMethodId,
                shippingMethodName
            )
        }
    }
}
