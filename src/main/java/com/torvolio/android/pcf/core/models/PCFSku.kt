/*
 * Turns a SKU into a Parcel and back, writing its fields in a fixed order and reading them in the
 * same order in the secondary constructor. Nested PCFColor and PCFAttribute values are written by
 * their own classes after a 1/0 presence flag.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Sku

data class PCFSku(
    override val isAvailable: Boolean,
    override val id: String,
    override val availableQuantity: Int,
    override val price: Double,
    override val discountedPrice: Double,
    override val imageIds: List<String>,
    override val color: PCFColor?,
    override val size: String?,
    override val style: String?,
    val attributes: List<PCFAttribute>?
) : Sku<PCFColor>, Parcelable {
    constructor(source: Parcel) : this(
        source.readInt() != 0,
        source.readString()!!,
        source.readInt(),
        source.readDouble(),
        source.readDouble(),
        source.createStringArrayList()!!,
        if (source.readInt() == 0) null else PCFColor.CREATOR.createFromParcel(source),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.let {
            val attributesSize = it.readInt()
            val attributes = ArrayList<PCFAttribute>(attributesSize)
            for (i in 0 until attributesSize) {
                attributes.add(PCFAttribute.CREATOR.createFromParcel(it))
            }
            attributes
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt((if (isAvailable) 1 else 0))
        writeString(id)
        writeInt(availableQuantity)
        writeDouble(price)
        writeDouble(discountedPrice)
        writeStringList(imageIds)

        color?.apply {
            writeInt(1)
            // Inside apply, this is the color, so the parcel has to be named as this@run.
            writeToParcel(this@run, flags)
        } ?: writeInt(0)

        writeString(size)
        writeString(style)

        attributes?.let { attributes ->
            writeInt(1)
            writeInt(attributes.size)
            attributes.forEach { attribute ->
                attribute.writeToParcel(this@run, flags)
            }
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFSku> = object : Parcelable.Creator<PCFSku> {
            override fun createFromParcel(source: Parcel): PCFSku = PCFSku(source)
            override fun newArray(size: Int): Array<PCFSku?> = arrayOfNulls(size)
        }
    }
}
