package com.torvolio.android.api.shopsimilar

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * A filter offered by shop similar, with its values and whether it is expanded.
 */
data class ShopSimilarFilter(

        /**
        Variable holding the values. A single filter can contain multiple values.
        For example, color could be refined to Black and/or Brown
         */
        val values: MutableList<SSFilterValue>?,

        /**
        The name of the attribute. For example, color.
         */
        val name: String,

        /**
         * Whether the filter is expanded.
         */
        var isExpanded: Boolean

) : Parcelable {

    /**
     * Writes a 0/1 presence flag for values, then its count and each item, then name, then
     * isExpanded. createFromParcel reads in exactly this order, so both sides must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (values == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(values.size)

                values.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(name)
            // The Boolean travels as an int: 1 for true, 0 for false. The reader treats any
            // nonzero value as true.
            writeInt(if (isExpanded) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The filter name with its first character capitalized.
     * @return String
     */
    val getCapitalizeFilterName: String
        get() {
            var filtername = name
            if (name.isNotEmpty()) {
                // Only the first character changes, e.g. "color" becomes "Color". Locale.ROOT
                // keeps the result the same on every device locale.
                filtername = (if (name[0].isLowerCase()) name[0].titlecase(Locale.ROOT) else name[0].toString()) + name.substring(1)
            }
            return filtername
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopSimilarFilter> {
            override fun createFromParcel(parcel: Parcel): ShopSimilarFilter {
                // A leading 0 marks a null values list
                val values = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count is written before the items so the reader knows how many
                    // SSFilterValue entries follow in the parcel.
                    val size = parcel.readInt()
                    val list = ArrayList<SSFilterValue>(size)
                    repeat(size) {
                        list.add(SSFilterValue.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return ShopSimilarFilter(
                        values,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ShopSimilarFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
