/*
 * Holds one store address, with the JSON "id" key mapped onto a private nullable field behind a
 * non-null id. It also builds display strings and packs itself into a Parcel by hand.
 * writeToParcel and CREATOR must handle the fields in the same order. Each nullable Boolean is
 * stored as a presence flag plus a value, so null stays apart from false.
 */
package com.torvolio.android.api.entities.stores

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torvolio.android.pcf.base.models.Address

data class TorvolioStoreAddress(

    @SerializedName("id")
    private val _id: String?,

    override val address1: String?,
    override val address2: String?,
    override val city: String?,
    override val country: String?,
    override val firstName: String?,
    override val isPrimary: Boolean?,
    override val lastName: String?,
    override val phone: String?,
    override val state: String?,
    override val zip: String?,
    override val save: Boolean?

) : Parcelable, Address {

    /**
     * A null id from the source reads as an empty string, so callers of Address.id never receive
     * null.
     */
    override val id: String get() = _id ?: ""

    /**
     * address2 is added after a space only when it is non-null, and no space follows the comma: "1
     * Main", null, "Reno", "NV" gives "1 Main,Reno NV".
     */
    fun prettyFormat() = "$address1${address2?.let { " $it" } ?: ""}," +
                                "$city $state"

    fun prettyFormatForStoreFinder() = "$address1${address2?.let { " $it" } ?: ""}, $city, $state"

    fun prettyFormatForStoreSelector() = "$address1${address2?.let { " $it" } ?: ""}, $city, $state $zip"

    /**
     * The result always ends with a comma: "1 Main" with "Apt 2" gives "1 Main Apt 2,", and with a
     * null address2 gives "1 Main,".
     */
    fun prettyFormatAddress1() = "$address1${address2?.let{ " $it," }?: ","}"

    fun prettyFormatAddress2() = "$city, $state $zip"

    override fun describeContents() = 0

    /**
     * Any field added or moved here must be moved the same way in CREATOR, or every later field is
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(_id)
            writeString(address1)
            writeString(address2)
            writeString(city)
            writeString(country)
            writeString(firstName)
            // single nullable property
            isPrimary?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run {
                writeInt(0)
            }
            writeString(lastName)
            writeString(phone)
            writeString(state)
            writeString(zip)
            // single nullable property
            save?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TorvolioStoreAddress> {
            // The arguments follow the constructor order, which is also the write order. Each
            // Boolean first reads the flag and reads a second int only when that flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                TorvolioStoreAddress(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<TorvolioStoreAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

}
