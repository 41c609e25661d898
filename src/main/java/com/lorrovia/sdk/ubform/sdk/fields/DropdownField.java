/*
 * Models a single-choice dropdown that reads an optional default text and an optional empty text
 * from JSON. It writes both to a Parcel after the base fields and reports the choice as a
 * one-element JSONArray. The stored value is a position: 0 means nothing was picked, and n means
 * the option at index n - 1.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.fields.base.FieldOption;
import com.lorrovia.sdk.ubform.sdk.fields.base.SingleChoiceField;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DropdownField extends SingleChoiceField {
    public static final Parcelable.Creator<DropdownField> CREATOR = new Parcelable.Creator<DropdownField>() {
        public DropdownField createFromParcel(Parcel in) {
            return new DropdownField(in);
        }

        public DropdownField[] newArray(int size) {
            return new DropdownField[size];
        }
    };
    private String defaultValue;
    private String emptyValue;

    public DropdownField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        if (jsonObject.has("default")) {
            this.defaultValue = jsonObject.getString("default");
        }
        if (jsonObject.has("empty")) {
            this.emptyValue = jsonObject.getString("empty");
        }
    }

    private DropdownField(Parcel in) {
        super(in);
        // Reads the default text and then the empty text, the order writeToParcel uses; the two
        // must stay in step.
        this.defaultValue = in.readString();
        this.emptyValue = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.defaultValue);
        dest.writeString(this.emptyValue);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Example: a value of 0 gives an array holding defaultValue, and a value of 3 gives an array
     * holding the value of getOptions().get(2).
     */
    public Object getAnswer() {
        ArrayList<String> answerList = new ArrayList<>();
        int i = this.value.intValue();
        if (i == 0) {
            answerList.add(this.defaultValue);
            return new JSONArray((Collection<?>) answerList);
        }
        answerList.add(((FieldOption) getOptions().get(i - 1)).getValue());
        return new JSONArray((Collection<?>) answerList);
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getEmptyValue() {
        String str = this.emptyValue;
        // Falls back to "Select" when the JSON had no "empty" key or the parcel held null.
        return str == null ? "Select" : str;
    }
}
