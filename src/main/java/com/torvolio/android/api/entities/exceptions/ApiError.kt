/*
 * Carries an error message and a numeric code, and moves them through a Parcel by writing the
 * message and then the code, reading them back in that same order.
 */
package com.torvolio.android.api.entities.exceptions

import android.os.Parcel
import android.os.Parcelable

data class ApiError(val message: String?, val code: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeInt(code)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApiError> = object : Parcelable.Creator<ApiError> {
            override fun createFromParcel(source: Parcel): ApiError {
                // Reads must follow the write order in writeToParcel, string first and then int,
                // or the Parcel is misread.
                return ApiError(source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<ApiError?> {
                return arrayOfNulls(size)
            }
        }
    }

}
