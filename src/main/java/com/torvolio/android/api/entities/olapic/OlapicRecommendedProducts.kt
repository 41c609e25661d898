/*
 * Holds a product id, an optional caption and optional images, flattened to a Parcel in that
 * order. It is also written nested inside OlapicMedia's product list, so its layout must stay in
 * step with that reader.
 */
package com.torvolio.android.api.entities.olapic

import android.os.Parcel
import android.os.Parcelable

data class OlapicRecommendedProducts(val productId: String, val caption: String?,
                                     val images: OlapicImages?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(caption)
        // An int marker comes before the images: 0 means null and nothing follows, while 1 means
        // the two image strings follow.
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            images.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlapicRecommendedProducts> {
            override fun createFromParcel(source: Parcel): OlapicRecommendedProducts {
                return OlapicRecommendedProducts(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        OlapicImages.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<OlapicRecommendedProducts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
