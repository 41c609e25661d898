/*
 * Follow holds a customer id and the items that customer follows, and can be sent through an
 * Android Parcel. writeToParcel writes the id, then the list size, then each FollowItem inline.
 * CREATOR reads that same sequence back and uses the size to know how many items to rebuild.
 */
package com.torvolio.android.api.entities.user

import android.os.Parcel
import android.os.Parcelable

data class Follow(val customerId: String,
                  val following: List<FollowItem>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Follow> = object : Parcelable.Creator<Follow> {
            override fun createFromParcel(source: Parcel): Follow {
                val customerId = source.readString()
                // The size prefix tells the reader how many item records follow. A size of 0
                // yields an empty list.
                val followingSize = source.readInt()
                val following = ArrayList<FollowItem>(followingSize)
                for (i in 0 until followingSize) {
                    following.add(FollowItem.CREATOR.createFromParcel(source))
                }
                return Follow(customerId, following)
            }

            override fun newArray(size: Int): Array<Follow?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
        dest.writeInt(following.size)
        for (item in following) {
            // Each item is written without any class marker, so the reader must decode it directly
            // with FollowItem.CREATOR.
            item.writeToParcel(dest, flags)
        }
    }
}
