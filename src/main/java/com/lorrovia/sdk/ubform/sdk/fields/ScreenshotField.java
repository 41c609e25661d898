/*
 * Field whose value is a Screenshot. It sets its type to SCREENSHOT, reads an optional screenshot
 * title from JSON, and writes the title and then the screenshot to a Parcel after the base data.
 * It always reports a value and never an answer, and reset drops the screenshot.
 */
package com.lorrovia.sdk.ubform.sdk.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.Screenshot;
import com.lorrovia.sdk.ubform.sdk.fields.base.FormField;
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotField extends FormField<Screenshot> {
    public static final Parcelable.Creator<ScreenshotField> CREATOR = new Parcelable.Creator<ScreenshotField>() {
        public ScreenshotField createFromParcel(Parcel in) {
            return new ScreenshotField(in);
        }

        public ScreenshotField[] newArray(int size) {
            return new ScreenshotField[size];
        }
    };
    private String screenshotTitle;

    public ScreenshotField(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        if (jsonObject.has("screenshotTitle")) {
            this.screenshotTitle = jsonObject.getString("screenshotTitle");
        }
        // Set after super so the type stays SCREENSHOT whatever the base constructor assigned.
        setType(FieldType.SCREENSHOT);
    }

    protected ScreenshotField(Parcel in) {
        super(in);
        this.screenshotTitle = in.readString();
        // Screenshot's class loader is passed so the parcel can recreate that Parcelable type; the
        // read order mirrors writeToParcel.
        this.value = in.readParcelable(Screenshot.class.getClassLoader());
    }

    public String getScreenshotTitle() {
        return this.screenshotTitle;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.screenshotTitle);
        dest.writeParcelable((Screenshot) this.value, flags);
    }

    public int describeContents() {
        return 0;
    }

    public boolean hasValue() {
        // Always true, so a missing screenshot never counts as an empty field.
        return true;
    }

    public void reset() {
        this.value = null;
    }

    public Object getAnswer() {
        return null;
    }
}
