/*
 * Pairs a display title with a submitted value for one selectable option, and carries both through
 * a Parcel as two strings.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Selectable option of an {@link OptionsField}.
 */
public class FieldOption implements Parcelable{

    public static final Parcelable.Creator<FieldOption> CREATOR = new Parcelable.Creator<FieldOption>() {
        @Override
        public FieldOption createFromParcel(Parcel in) {
            return new FieldOption(in);
        }

        @Override
        public FieldOption[] newArray(int size) {
            return new FieldOption[size];
        }
    };

    private String title;
    private String value;

    public FieldOption(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Reads title, then value, matching the order writeToParcel writes them; changing the order on
     * one side only would swap the two fields.
     */
    public FieldOption(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
