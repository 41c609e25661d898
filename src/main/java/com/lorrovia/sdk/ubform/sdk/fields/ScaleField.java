/*
 * Holds a numeric scale answer, optional low and high labels and a scale size read from JSON, plus
 * a flag chosen by the caller that decides how the stored value is reported. The value starts at
 * -1, meaning no answer. The parcel data adds the labels, the scale and the flag after the
 * IntegerField data, in one fixed order.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorrovia.sdk.ubform.sdk.fields.base.IntegerField;

/**
 * Field containing a simple scale.
 */
public class ScaleField extends IntegerField {
    public static final Parcelable.Creator<ScaleField> CREATOR = new Parcelable.Creator<ScaleField>() {
        @Override
        public ScaleField createFromParcel(Parcel in) {
            return new ScaleField(in);
        }

        @Override
        public ScaleField[] newArray(int size) {
            return new ScaleField[size];
        }
    };

    private boolean isNps;
    private String lowLabel;
    private String highLabel;
    private int scale;

    /**
     * Each of scale, low and high is optional in the JSON; when one is absent, scale stays 0 and
     * the labels stay null.
     */
    public ScaleField(JSONObject fieldJson, boolean isNPS) throws JSONException {
        super(fieldJson);
        if (fieldJson.has("scale"))
            scale = fieldJson.getInt("scale");
        if (fieldJson.has("low"))
            lowLabel = fieldJson.getString("low");
        if (fieldJson.has("high"))
            highLabel = fieldJson.getString("high");
        isNps = isNPS;
        value = -1;
    }

    /**
     * Reads the four fields in the exact order writeToParcel writes them, after the base
     * constructors have read their own data; any nonzero flag byte means true.
     */
    private ScaleField(Parcel in) {
        super(in);
        lowLabel = in.readString();
        highLabel = in.readString();
        scale = in.readInt();
        isNps = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(lowLabel);
        dest.writeString(highLabel);
        dest.writeInt(scale);
        dest.writeByte((byte) (isNps ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLow() {
        return lowLabel;
    }

    public String getHigh() {
        return highLabel;
    }

    public int getScale() {
        return scale;
    }

    public boolean isNpsScale() {
        return isNps;
    }

    @Override
    public boolean hasValue() {
        // Zero counts as answered, so the lowest point of the scale is a valid answer.
        return value > -1;
    }

    @Override
    public Object getAnswer() {
       // Example: a stored value of 4 is reported as 4 for an NPS scale and as 5 otherwise.
       if (isNpsScale()) {
            // raw selected value, -1 when unanswered
            return value;
        } else {
            // one-based rating, 0 when unanswered
            return value + 1;
        }
    }
}
