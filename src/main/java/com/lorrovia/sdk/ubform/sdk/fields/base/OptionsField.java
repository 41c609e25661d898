/*
 * Adds to FormField a list of FieldOption entries, read from the JSON "options" array, and a
 * random flag. When "random" is true, the list is shuffled once at construction. The parcel stores
 * the list in its current order, so a restored field keeps the same shuffled order and is not
 * shuffled again.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class of field instances that allows to make a selection out of multiple {@link
 * FieldOption} options.
 */
public abstract class OptionsField<M> extends FormField<M> {

    private final boolean randomized;
    private List<FieldOption> options;

    /**
     * The "options" key is required, and each element must be an object with string "title" and
     * "value" keys, or JSONException is thrown; "random" defaults to false when missing.
     */
    protected OptionsField(JSONObject fieldJson) throws JSONException {
        super(fieldJson);
        randomized = fieldJson.optBoolean("random", false);
        options = new ArrayList<>();
        JSONArray options = fieldJson.getJSONArray("options");
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                String title = options.getJSONObject(i).getString("title");
                String value = options.getJSONObject(i).getString("value");
                this.options.add(new FieldOption(title, value));
            }
            if (randomized) {
                Collections.shuffle(this.options);
            }
        }
    }

    protected OptionsField(Parcel in) {
        super(in);
        options = new ArrayList<>();
        in.readList(options, FieldOption.class.getClassLoader());
        randomized = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(options);
        dest.writeByte((byte) (randomized ? 0x01 : 0x00));
    }

    /**
     * Returns the field's own list, so changes made by callers change the field's options.
     */
    public List<FieldOption> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
