/*
 * Multi-select field whose answer is a list of strings, empty when nothing is selected. The list
 * goes into the Parcel after the OptionsField data, and getAnswer reports it as a JSONArray built
 * from the list's elements.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field where there is a list with several options of which one or more can be selected.
 */
public class MultipleChoiceField extends OptionsField<List<String>> {

    public static final Parcelable.Creator<MultipleChoiceField> CREATOR = new Parcelable.Creator<MultipleChoiceField>() {
        @Override
        public MultipleChoiceField createFromParcel(Parcel in) {
            return new MultipleChoiceField(in);
        }

        @Override
        public MultipleChoiceField[] newArray(int size) {
            return new MultipleChoiceField[size];
        }
    };

    public MultipleChoiceField(JSONObject fieldJson) throws JSONException {
        super(fieldJson);
        value = new ArrayList<>();
    }

    /**
     * Reads into a fresh ArrayList, so the restored value is always a non-null ArrayList, possibly
     * empty.
     */
    public MultipleChoiceField(Parcel in) {
        super(in);
        value = new ArrayList<>();
        in.readList(value, LinkedList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object getAnswer() {
        // Builds a new JSONArray on each call from the current list; for example, the list a, b
        // becomes the JSON array ["a","b"].
        return new JSONArray((Collection) value);
    }

    @Override
    public void reset() {
        // Assigns a new list instead of clearing the old one, so a list obtained earlier from
        // getValue keeps its entries.
        value = new ArrayList<>();
        answered = false;
    }

    @Override
    public boolean hasValue() {
        // an empty list represents when none of the options are selected by the user
        return value != null && !value.isEmpty();
    }
}
