/*
 * Text field whose answer is always a JSONArray. The array is empty when the text is null or
 * empty; otherwise it is built from m.d applied to the text. Parcel and JSON handling come from
 * TextValueField.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.field.model.common.TextValueField;

import kotlin.a.m;
import kotlin.f.b.g;
import kotlin.f.b.l;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextListField extends TextValueField {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<TextListField> CREATOR = new Parcelable.Creator<TextListField>() {
        public TextListField createFromParcel(Parcel source) {
            l.d(source, "source");
            // Passes a null marker to reach the private Parcel constructor through the public
            // two-argument one; the marker is ignored.
            return new TextListField(source, (g) null);
        }

        public TextListField[] newArray(int size) {
            return new TextListField[size];
        }
    };

    public Object getAnswer() {
        // Example: a null or empty value gives an empty array, and any other value goes through
        // m.d before the array is built.
        return (this.value == null || this.value.length() == 0) ? new JSONArray() : new JSONArray(m.d(this.value));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }

    public TextListField(Parcel parcel, g marker) {
        this(parcel);
    }

    public TextListField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        l.d(jsonObject, "jsonObject");
    }

    private TextListField(Parcel parcel) {
        super(parcel);
    }
}
