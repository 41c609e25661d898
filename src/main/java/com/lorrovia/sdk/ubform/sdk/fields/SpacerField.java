/*
 * Represents a spacer as a MultipleChoiceField with no state of its own. JSON and Parcel handling
 * come entirely from the base class.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.fields.base.MultipleChoiceField;

import org.json.JSONException;
import org.json.JSONObject;

public class SpacerField extends MultipleChoiceField {
    public static final Parcelable.Creator<SpacerField> CREATOR = new Parcelable.Creator<SpacerField>() {

        // Creates instances through the private Parcel constructor, which forwards straight to the
        // base class.
        public SpacerField createFromParcel(Parcel source) {
            return new SpacerField(source);
        }

        @Override // android.os.Parcelable.Creator
        public SpacerField[] newArray(int size) {
            return new SpacerField[size];
        }
    };

    public SpacerField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    private SpacerField(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }
}
