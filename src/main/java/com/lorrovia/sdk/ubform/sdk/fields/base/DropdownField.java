/*
 * Single-choice field over a list of options whose answer is a plain string, with the empty string
 * standing for no selection. The parcel data adds the string after the OptionsField options and
 * random flag, and reset restores the empty string and clears the answered flag.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DropdownField extends OptionsField<String> {

    public static final Parcelable.Creator<DropdownField> CREATOR = new Creator<DropdownField>() {
        @Override
        public DropdownField createFromParcel(Parcel source) {
            return new DropdownField(source);
        }

        @Override
        public DropdownField[] newArray(int size) {
            return new DropdownField[size];
        }
    };

    public DropdownField(JSONObject fieldJson) throws JSONException {
        super(fieldJson);
        value = "";
    }

    protected DropdownField(Parcel in) {
        super(in);
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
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
        value = "";
        answered = false;
    }

    /**
     * TextUtils.isEmpty treats null the same as "", so a null value also reports no value.
     */
    @Override
    public boolean hasValue() {
        // an empty value represents when none of the options are selected by the user
        return !TextUtils.isEmpty(value);
    }
}
