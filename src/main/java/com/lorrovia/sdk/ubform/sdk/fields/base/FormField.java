/*
 * Base state shared by every form field: name, title, required flag and type from the JSON, an
 * enabled flag, an answered flag, the typed answer value, and logic and style objects that are
 * only set through setters or restored from a parcel. Subclasses define what counts as a value in
 * hasValue, how it is cleared in reset and how it is reported in getAnswer; isValid and setEnabled
 * build on those. Subclass parcel constructors call this one first and then read their own data in
 * the order their writeToParcel appends it.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorrovia.sdk.ubform.sdk.fields.model.common.FieldType;
import com.lorrovia.sdk.ubform.sdk.form.model.FormItem;
import com.lorrovia.sdk.ubform.sdk.form.model.FormStyleImpl;
import com.lorrovia.sdk.ubform.sdk.rule.FieldRule;

/**
 * Abstract class for all field types that can be in the Form.
 *
 * @param <T> Type of the answer provided by the user.
 */

public abstract class FormField<T> implements Parcelable {

    private FieldRule logic;
    private FormItem style;
    private String name;
    private String title;
    private boolean required;
    private FieldType type;
    private boolean enabled;
    protected boolean answered;

    protected T value;

    /**
     * Only "type" is mandatory here; a missing name or title stays null and a missing required
     * stays false.
     */
    public FormField(JSONObject fieldJson) throws JSONException {
        type = FieldType.fromValue(fieldJson.getString("type"));
        enabled = true;
        answered = false;

        if (fieldJson.has("name")) {
            name = fieldJson.getString("name");
        }

        if (fieldJson.has("title")) {
            title = fieldJson.getString("title");
        }

        if (fieldJson.has("required")) {
            required = fieldJson.getBoolean("required");
        }
    }

    /**
     * Reads exactly the sequence writeToParcel writes: answered, name, title, required, type,
     * enabled, logic, style.
     */
    protected FormField(Parcel in) {
        answered = in.readByte() != 0x00;
        name = in.readString();
        title = in.readString();
        required = in.readByte() != 0x00;
        type = (FieldType) in.readSerializable();
        enabled = in.readByte() != 0x00;
        logic = in.readParcelable(FieldRule.class.getClassLoader());
        style = in.readParcelable(FormStyleImpl.class.getClassLoader());
    }

    /**
     * A field fails only when it is enabled, required and has no value; for example, a required
     * enabled StringField holding "" fails, and the same field passes once disabled.
     */
    public boolean isValid() {
        return !enabled || !required || hasValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (answered ? 0x01 : 0x00));
        dest.writeString(name);
        dest.writeString(title);
        dest.writeByte((byte) (required ? 0x01 : 0x00));
        dest.writeSerializable(type);
        dest.writeByte((byte) (enabled ? 0x01 : 0x00));
        dest.writeParcelable(logic, flags);
        dest.writeParcelable(style, flags);
    }

    public T getValue() {
        return value;
    }

    /**
     * Marks the field answered whatever the value is, so setting an empty value still counts as
     * answered while hasValue may report false.
     */
    public void setValue(T value) {
        this.value = value;
        answered = true;
    }

    /**
     * Disabling also clears the answer through the subclass reset; enabling the field again does
     * not bring the old answer back.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            reset();
        }
    }

    public abstract boolean hasValue();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    public FieldType getType() {
        return type;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public boolean isAnswered() {
        return answered;
    }

    public FieldRule getLogic() {
        return logic;
    }

    public void setLogic(FieldRule logic) {
        this.logic = logic;
    }

    public FormItem getStyle() {
        return style;
    }

    public void setStyle(FormItem style) {
        this.style = style;
    }

    public abstract void reset();

    public abstract Object getAnswer();
}
