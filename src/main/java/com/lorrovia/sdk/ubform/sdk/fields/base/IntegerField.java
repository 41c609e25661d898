/*
 * Integer-valued field where -1 marks no answer; the value is stored after the base parcel data,
 * and getAnswer reports it unchanged.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IntegerField extends FormField<Integer> {

    protected IntegerField(JSONObject fieldJson) throws JSONException {
        super(fieldJson);
        value = -1;
    }

    /**
     * The value goes through writeInt, so it must be non-null when parceled; reading it back
     * always gives a non-null Integer.
     */
    protected IntegerField(Parcel in) {
        super(in);
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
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
    public int describeContents() {
        return 0;
    }
}
