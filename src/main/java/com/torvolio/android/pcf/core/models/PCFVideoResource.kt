/*
 * Carries a video URL with optional dimensions and round-trips it through a Parcel, using an int
 * flag so the nested dimensions are written and read only when present.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.VideoResource

data class PCFVideoResource(override val url: String, override val dimensions: PCFDimensions?) : Parcelable, VideoResource {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // Flag 0 means no dimensions follow. createFromParcel treats any other value as present;
        // for example, 1 is followed by the dimensions' own fields.
        if (dimensions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dimensions.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFVideoResource> = object : Parcelable.Creator<PCFVideoResource> {
            override fun createFromParcel(source: Parcel) = PCFVideoResource(
                source.readString()!!,
                if (source.readInt() == 0) null else PCFDimensions.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<PCFVideoResource?> = arrayOfNulls(size)
        }
    }
}
