/*
 * Holds a dialog-style text field. Besides the StringField data, it reads an optional title and an
 * optional cancel string from JSON and carries both through a Parcel. It contributes no answer.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.fields.base.StringField;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogField extends StringField {
    public static final Parcelable.Creator<DialogField> CREATOR = new Parcelable.Creator<DialogField>() {
        public DialogField createFromParcel(Parcel in) {
            return new DialogField(in);
        }

        public DialogField[] newArray(int size) {
            return new DialogField[size];
        }
    };
    private String cancel;
    private String dialogTitle;

    public DialogField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Both keys are optional; a missing key leaves its field null.
        if (jsonObject.has("title")) {
            this.dialogTitle = jsonObject.getString("title");
        }
        if (jsonObject.has("cancel")) {
            this.cancel = jsonObject.getString("cancel");
        }
    }

    /**
     * Reads the title and then the cancel string after the base fields, the same order
     * writeToParcel writes them. Changing either order would swap the two strings.
     */
    private DialogField(Parcel in) {
        super(in);
        this.dialogTitle = in.readString();
        this.cancel = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dialogTitle);
        dest.writeString(this.cancel);
    }

    public String getDialogTitle() {
        return this.dialogTitle;
    }

    public String getCancel() {
        return this.cancel;
    }

    /**
     * Always null, so the dialog's text is never reported as an answer.
     */
    public Object getAnswer() {
        return null;
    }
}
