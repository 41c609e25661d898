/*
 * Static text block whose value is taken from the JSON "text" key when that key is present. It
 * always counts as filled and returns no answer, and its parcelling relies on StringField alone.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.fields.base.StringField;

import org.json.JSONException;
import org.json.JSONObject;

public class TextBlockField extends StringField {
    public static final Parcelable.Creator<TextBlockField> CREATOR = new Parcelable.Creator<TextBlockField>() {

        public TextBlockField createFromParcel(Parcel source) {
            return new TextBlockField(source);
        }

        @Override // android.os.Parcelable.Creator
        public TextBlockField[] newArray(int size) {
            return new TextBlockField[size];
        }
    };

    public Object getAnswer() {
        return null;
    }

    @Override // com.lorrovia.sdk.ubform.sdk.fields.base.StringField
    public boolean hasValue() {
        // Always true, so the block never counts as unanswered.
        return true;
    }

    public TextBlockField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Without a "text" key, the value is whatever the StringField constructor left.
        if (jsonObject.has("text")) {
            this.value = jsonObject.getString("text");
        }
    }

    private TextBlockField(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }
}
