/*
 * Carries optional lists of category ids and term suggestions, and round-trips them through a
 * Parcel in a fixed order.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Suggestion

data class PCFSuggestion(
        override val categoryIds: List<String>?,
        override val termSuggestions: List<String>?
) : Parcelable, Suggestion {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as a null marker, and createStringArrayList returns null for it,
        // so null and empty lists stay distinct.
        out.writeStringList(categoryIds)
        out.writeStringList(termSuggestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCFSuggestion> = object : Parcelable.Creator<PCFSuggestion> {
            override fun createFromParcel(source: Parcel) = PCFSuggestion(
                    source.createStringArrayList(),
                    source.createStringArrayList()
            )
            override fun newArray(size: Int): Array<PCFSuggestion?> = arrayOfNulls(size)
        }
    }
}
