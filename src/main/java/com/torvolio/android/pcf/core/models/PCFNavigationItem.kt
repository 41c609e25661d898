/*
 * Bundles optional image and video lists with text, type and a required navigation string, and
 * flattens them into a Parcel. writeToParcel writes a presence flag for each list, then its count
 * and each element, followed by the three strings. createFromParcel must consume exactly the same
 * sequence and hands each element to the resource classes' own parcel code.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.NavigationItem

data class PCFNavigationItem(override val images: List<PCFImageResource>?, override val videos: List<PCFVideoResource>?,
                             override val text: String?, override val type: String?, override val navigation: String) :
        NavigationItem<PCFImageResource, PCFVideoResource>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a single 0 flag with no count, so an empty list (flag 1, size
        // 0) stays distinct from null when read back.
        if (images == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (item in images) {
                item.writeToParcel(dest, flags)
            }
        }
        if (videos == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(videos.size)
            for (item in videos) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(navigation)
    }

    companion object CREATOR : Parcelable.Creator<PCFNavigationItem> {
        override fun createFromParcel(parcel: Parcel): PCFNavigationItem {
            var images: ArrayList<PCFImageResource>? = null
            var videos: ArrayList<PCFVideoResource>? = null

            // each list is preceded by a non-zero flag when present, then its size
            if (parcel.readInt() != 0) {
                val resources = parcel.readInt()
                images = ArrayList(resources)
                // The range 0..resources-1 runs resources times; for resources 0 it is empty and
                // the list stays empty rather than null.
                for (i in 0 .. resources - 1) {
                    val image = PCFImageResource.createFromParcel(parcel)
                    images.add(image)
                }
            }
            if (parcel.readInt() != 0) {
                val resources = parcel.readInt()
                videos = ArrayList(resources)
                for (i in 0 .. resources - 1) {
                    val video = PCFVideoResource.CREATOR.createFromParcel(parcel)
                    videos.add(video)
                }
            }
            val text = parcel.readString()
            val type = parcel.readString()
            // navigation is non-null in the constructor, so a parcel holding null at this position
            // throws here.
            val action = parcel.readString()!!
            val item: PCFNavigationItem = PCFNavigationItem(images, videos, text, type, action)

            return item
        }

        override fun newArray(size: Int): Array<PCFNavigationItem?> {
            return arrayOfNulls(size)
        }
    }
}
