/*
 * String-valued field where the empty string means no answer; the value is parceled after the base
 * data and reported unchanged by getAnswer.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class of field instances that require an input.
 */
public abstract class StringField extends FormField<String> {

    protected StringField(JSONObject fieldJson) throws JSONException {
        super(fieldJson);
        value = "";
    }

    protected StringField(Parcel in) {
        super(in);
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }

    /**
     * Calls isEmpty on the value, so the value must be non-null; whitespace such as " " counts as
     * a value.
     */
    @Override
    public boolean hasValue() {
        return ! value.isEmpty();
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

    @Override
    public int describeContents() {
        return 0;
    }

}
