/*
 * Enum of three fulfillment options, made Parcelable by writing the constant's name and reading it
 * back with valueOf.
 */
package com.torvolio.android.api;

import android.os.Parcel;
import android.os.Parcelable;

public enum FulfillmentType implements Parcelable {
    ECOMMERCE,
    BOPIS,
    ROPIS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name());
    }

    public static final Creator<FulfillmentType> CREATOR =
            new Creator<FulfillmentType>() {

        @Override
        public FulfillmentType createFromParcel(Parcel parcel) {
            // valueOf throws if the string matches no constant name, so renaming a constant breaks
            // reading parcels written under the old name.
            return FulfillmentType.valueOf(parcel.readString());
        }

        @Override
        public FulfillmentType[] newArray(int size) {
            return new FulfillmentType[size];
        }
    };

}
