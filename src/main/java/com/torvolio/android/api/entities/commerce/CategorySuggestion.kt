package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable

/**
 * The `CategorySuggestion` model class represents a suggested category.
 *
 * @property id The unique ID of the category
 * @property name The category name
 * @property parentCategoryName The parent category name
 */
data class CategorySuggestion(val id: String, val name: String, val parentCategoryName: String): Parcelable {

    companion object CREATOR : Parcelable.Creator<CategorySuggestion> {

        /**
         * Fields are read in the order writeToParcel writes them. A null string fails the !! check
         * and throws.
         */
        override fun createFromParcel(parcel: Parcel): CategorySuggestion {
            return CategorySuggestion(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                parentCategoryName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategorySuggestion?> {
            return arrayOfNulls(size)
        }
    }

    // ------------------------------------------------------------------------
    //
    //  Parcelable Methods
    //
    // ------------------------------------------------------------------------

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order (id, name, parentCategoryName) in step with createFromParcel, since the
     * fields carry no names in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(parentCategoryName)
    }

}
