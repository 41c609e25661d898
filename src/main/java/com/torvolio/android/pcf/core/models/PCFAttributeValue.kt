/*
 * Holds a label with an optional id and an optional PCFImageResource, and writes them to a Parcel
 * in a fixed order: id, an image-presence int with the image if present, then the label. CREATOR
 * reads them back in that order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

data class PCFAttributeValue(
  val id: String?,
  val imagePattern: PCFImageResource?,
  val label: String) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PCFAttributeValue> =
        object : Parcelable.Creator<PCFAttributeValue> {
          // Kotlin evaluates constructor arguments left to right, so the reads follow the write
          // order; the label, read last, must be non-null.
          override fun createFromParcel(parcel: Parcel): PCFAttributeValue =
              PCFAttributeValue(
                  parcel.readString(),
                  if (parcel.readInt() == 0) null else PCFImageResource.CREATOR.createFromParcel(
                      parcel),
                  parcel.readString()!!
              )

          override fun newArray(size: Int): Array<PCFAttributeValue?> =
              arrayOfNulls(size)
        }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // The 0 or 1 marker tells the reader whether image data follows before the label.
    if (imagePattern == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      imagePattern.writeToParcel(out, flags)
    }
    out.writeString(label)
  }
}
