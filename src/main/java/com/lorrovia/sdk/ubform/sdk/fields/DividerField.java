/*
 * Represents a divider as a SingleChoiceField with no state of its own. JSON parsing and
 * parcelling are left entirely to the base class.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.fields.base.SingleChoiceField;

import org.json.JSONException;
import org.json.JSONObject;

public class DividerField extends SingleChoiceField {
    /**
     * Rebuilds an instance through the private Parcel constructor, which only calls the base
     * constructor.
     */
    public static final Parcelable.Creator<DividerField> CREATOR = new Parcelable.Creator<DividerField>() {

        public DividerField createFromParcel(Parcel source) {
            return new DividerField(source);
        }

        @Override // android.os.Parcelable.Creator
        public DividerField[] newArray(int size) {
            return new DividerField[size];
        }
    };

    public DividerField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    private DividerField(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }
}
