/*
 * Turns one field's JSON object into the matching FormField subclass by comparing its "type"
 * string against FieldType values in a fixed chain of checks. A "type" key is required, and a type
 * that matches none of the checks raises JSONException naming that type. Some types share a class
 * and differ only by a constructor argument: NPS and RATING both build a ScaleField, with the NPS
 * flag true or false. Every TextField built here receives the same options object.
 */
package com.lorrovia.sdk.ubform.sdk.fields.base;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorrovia.sdk.ubform.sdk.fields.ChoiceField;
import com.lorrovia.sdk.ubform.sdk.fields.DialogField;
import com.lorrovia.sdk.ubform.sdk.fields.DividerField;
import com.lorrovia.sdk.ubform.sdk.fields.EmailField;
import com.lorrovia.sdk.ubform.sdk.fields.HtmlField;
import com.lorrovia.sdk.ubform.sdk.fields.RatingItem;
import com.lorrovia.sdk.ubform.sdk.fields.ScaleField;
import com.lorrovia.sdk.ubform.sdk.fields.ScreenshotField;
import com.lorrovia.sdk.ubform.sdk.fields.SpacerField;
import com.lorrovia.sdk.ubform.sdk.fields.TextBlockField;
import com.lorrovia.sdk.ubform.sdk.fields.TextField;
import com.lorrovia.sdk.ubform.sdk.fields.TextListField;
import com.lorrovia.sdk.ubform.sdk.fields.model.common.FieldType;

public final class FieldFactory {

    private FieldFactory() {
    }

    public static final FieldFactory INSTANCE = new FieldFactory();

    /**
     * A single instance, passed to every TextField this factory builds.
     */
    private static TextFieldOptions defaultOptions = new TextFieldOptions();

    /**
     * Static, so callers need no instance. Intrinsics.areEqual is null-safe equality, so a
     * comparison involving a null value returns false instead of throwing.
     */
    public static final FormField<?> createField(JSONObject fieldJson) throws JSONException {
        String jsonString = fieldJson.getString("type");
        if (Intrinsics.areEqual(jsonString, FieldType.CHECKBOX.getValue())) {
            return new SpacerField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.CHOICE.getValue())) {
            return new ChoiceField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.EMAIL.getValue())) {
            return new EmailField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.HEADER.getValue())) {
            return new TextBlockField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.MOOD.getValue())) {
            // A MOOD field becomes a RatingItem only when it has a "mode" equal to the STAR value;
            // a missing or different mode falls through to DividerField.
            if (fieldJson.has("mode") && Intrinsics.areEqual(FieldType.STAR.getValue(), fieldJson.getString("mode"))) {
                return new RatingItem(fieldJson);
            }
            return new DividerField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.PARAGRAPH.getValue()) || Intrinsics.areEqual(jsonString, FieldType.PARAGRAPH_WITH_TITLE.getValue())) {
            return new HtmlField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.RADIO.getValue())) {
            return new TextListField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.NPS.getValue())) {
            return new ScaleField(fieldJson, true);
        } else if (Intrinsics.areEqual(jsonString, FieldType.RATING.getValue())) {
            return new ScaleField(fieldJson, false);
        } else if (Intrinsics.areEqual(jsonString, FieldType.TEXT.getValue()) || Intrinsics.areEqual(jsonString, FieldType.TEXT_AREA.getValue())) {
            return new TextField(fieldJson, defaultOptions);
        } else if (Intrinsics.areEqual(jsonString, FieldType.SCREENSHOT.getValue())) {
            return new ScreenshotField(fieldJson);
        } else if (Intrinsics.areEqual(jsonString, FieldType.CONTINUE.getValue())) {
            return new DialogField(fieldJson);
        } else {
            throw new JSONException("Unknown field type: " + fieldJson.getString("type"));
        }
    }
}
