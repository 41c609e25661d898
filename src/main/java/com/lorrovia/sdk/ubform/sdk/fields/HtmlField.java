/*
 * Display-only text field. Its content comes from the JSON "text" key, and a flag says whether
 * that content is HTML. It always counts as valid and filled, and it reports no answer.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.fields.base.StringField;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlField extends StringField {
    public static final Parcelable.Creator<HtmlField> CREATOR = new Parcelable.Creator<HtmlField>() {
        public HtmlField createFromParcel(Parcel in) {
            return new HtmlField(in);
        }

        public HtmlField[] newArray(int size) {
            return new HtmlField[size];
        }
    };
    private boolean html;

    public HtmlField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        if (jsonObject.has("html")) {
            this.html = jsonObject.getBoolean("html");
        }
        // Unlike getString, optString does not throw when "text" is absent, so a missing key still
        // yields an instance.
        this.value = jsonObject.optString("text");
    }

    private HtmlField(Parcel in) {
        super(in);
        // The flag travels as one byte after the base data: 1 for true, 0 for false.
        this.html = in.readByte() != 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.html ? (byte) 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Clears only the answered flag; the text read from JSON stays.
     */
    public void reset() {
        this.answered = false;
    }

    public boolean getHtml() {
        return this.html;
    }

    public boolean isValid() {
        return true;
    }

    public boolean hasValue() {
        return true;
    }

    public Object getAnswer() {
        return null;
    }
}
