/*
 * Text field for an email address. It also reads an optional placeholder, and it counts as having
 * a value only when its text looks like an email address.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Patterns;

import com.lorrovia.sdk.ubform.sdk.fields.base.StringField;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailField extends StringField {
    public static final Parcelable.Creator<EmailField> CREATOR = new Parcelable.Creator<EmailField>() {
        public EmailField createFromParcel(Parcel in) {
            return new EmailField(in);
        }

        public EmailField[] newArray(int size) {
            return new EmailField[size];
        }
    };
    private String placeholder;

    public EmailField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        if (jsonObject.has("placeholder")) {
            this.placeholder = jsonObject.getString("placeholder");
        }
    }

    private EmailField(Parcel in) {
        super(in);
        // The placeholder is read after the base fields, the same order writeToParcel uses.
        this.placeholder = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.placeholder);
    }

    public int describeContents() {
        return 0;
    }

    public String getPlaceholder() {
        return this.placeholder;
    }

    public boolean hasValue() {
        String str = this.value;
        return (str == null || str.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(this.value).matches()) ? false : true;
    }
}
