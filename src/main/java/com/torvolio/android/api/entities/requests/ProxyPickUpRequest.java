/*
 * Pick-up proxy details (first name, last name, phone) that can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order, or values land in the wrong fields. The static create and CREATOR.create both call the
 * three-argument constructor.
 */
package com.torvolio.android.api.entities.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyPickUpRequest implements Parcelable {

    private final String firstNameProxy;

    private final String lastNameProxy;

    private final String phoneProxy;

    public ProxyPickUpRequest(String firstNameProxy, String lastNameProxy, String phoneProxy) {
        this.firstNameProxy = firstNameProxy;
        this.lastNameProxy = lastNameProxy;
        this.phoneProxy = phoneProxy;
    }

    public final String getFirstNameProxy() {
        return this.firstNameProxy;
    }

    public final String getLastNameProxy() {
        return this.lastNameProxy;
    }

    public final String getPhoneProxy() {
        return this.phoneProxy;
    }

    /**
     * Java evaluates arguments left to right, so the three reads fill first name, last name and
     * phone in the order writeToParcel wrote them.
     */
    public ProxyPickUpRequest(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.firstNameProxy);
        parcel.writeString(this.lastNameProxy);
        parcel.writeString(this.phoneProxy);
    }

    /**
     * Android looks up a public static field with this exact name to recreate instances.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<ProxyPickUpRequest> {

        private CREATOR() {
        }

        @Override
        public ProxyPickUpRequest createFromParcel(Parcel parcel) {
            return new ProxyPickUpRequest(parcel);
        }

        @Override
        public ProxyPickUpRequest[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            return new ProxyPickUpRequest[size];
        }

        public final ProxyPickUpRequest create(String firstName, String lastName, String number) {
            return new ProxyPickUpRequest(firstName, lastName, number);
        }
    }

    public static final ProxyPickUpRequest create(String firstNameProxy, String lastNameProxy, String phoneProxy) {
        return CREATOR.create(firstNameProxy, lastNameProxy, phoneProxy);
    }
}
