/*
 * FollowItem is a parcelable wrapper for one followed id. Follow writes and reads these inline,
 * and each record is a single string.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class FollowItem(val id: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowItem> = object : Parcelable.Creator<FollowItem> {
            override fun createFromParcel(source: Parcel): FollowItem = FollowItem(
                    source.readString()
            )

            override fun newArray(size: Int): Array<FollowItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
