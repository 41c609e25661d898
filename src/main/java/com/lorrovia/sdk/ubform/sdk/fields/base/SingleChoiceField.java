/*
 * Single-choice field storing an Integer where -1 means no selection and any value from 0 up
 * counts as a selection. The integer follows the OptionsField data in the parcel, and reset
 * returns the value to -1 and clears the answered flag.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field where there is a list and only one of them can be selected.
 */
public class SingleChoiceField extends OptionsField<Integer> {

    public static final Parcelable.Creator<SingleChoiceField> CREATOR = new Parcelable.Creator<SingleChoiceField>() {
        @Override
        public SingleChoiceField createFromParcel(Parcel in) {
            return new SingleChoiceField(in);
        }

        @Override
        public SingleChoiceField[] newArray(int size) {
            return new SingleChoiceField[size];
        }
    };

    public SingleChoiceField(JSONObject fieldJson) throws JSONException {
        super(fieldJson);
        value = -1;
    }

    /**
     * Reads the int written after the options list and the random flag; readInt always gives a
     * non-null value.
     */
    protected SingleChoiceField(Parcel in) {
        super(in);
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object getAnswer() {
        return value;
    }

    @Override
    public void reset() {
        value = -1;
        answered = false;
    }

    @Override
    public boolean hasValue() {
        // value -1 represents when none of the options are selected by the user
        return value != null && value >= 0;
    }
}
