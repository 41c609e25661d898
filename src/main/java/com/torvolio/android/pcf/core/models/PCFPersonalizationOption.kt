/*
 * Describes one personalization choice: its id, label, type, optional choice lists and selected
 * values. It copies these fields to and from a Parcel in one fixed order shared by the constructor
 * and writeToParcel. The three string fields come first, followed by three string lists.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.PersonalizationOption

data class PCFPersonalizationOption(
    override val id: String,
    override val label: String,
    override val type: String,
    override val options: List<String>?,
    override val instructionsURL: List<String>?,
    override val selectedValue: List<String>?
) : PersonalizationOption, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(type)
        // These three lists must stay in the same order as the three createStringArrayList calls
        // in the constructor.
        parcel.writeStringList(options)
        parcel.writeStringList(instructionsURL)
        parcel.writeStringList(selectedValue)
    }

    companion object CREATOR : Parcelable.Creator<PCFPersonalizationOption> {

        override fun createFromParcel(parcel: Parcel): PCFPersonalizationOption {
            return PCFPersonalizationOption(parcel)
        }

        override fun newArray(size: Int): Array<PCFPersonalizationOption?> {
            return arrayOfNulls(size)
        }
    }
}
