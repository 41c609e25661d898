/*
 * Multi-line text input for a field. setupTextInput applies the presenter's hint and turns off
 * single-line mode so input can wrap over several lines, and fillTextInput restores any text the
 * presenter already holds.
 */
package com.lorrovia.sdk.ubform.sdk.field.view;

import android.content.Context;
import android.widget.EditText;

import com.lorrovia.sdk.ubform.sdk.field.contract.HeaderView;
import com.lorrovia.sdk.ubform.sdk.field.presenter.TextFieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.common.BaseTextFieldView;

/**
 * MultiLine field with edit text
 */
public final class MultiLineTextFieldView extends BaseTextFieldView<TextFieldPresenter> implements HeaderView {

    /**
     * Field with wide text input field
     *
     * @param context of activity.
     */
    public MultiLineTextFieldView(Context context, TextFieldPresenter presenter) {
        super(context, presenter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setupTextInput(EditText textInput) {
        textInput.setHint(getFieldPresenter().getHint());
        textInput.setSingleLine(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void fillTextInput(EditText textInput) {
        // Text is set only when the presenter reports a value, so an empty field keeps showing its
        // hint rather than being given empty text.
        if (getFieldPresenter().hasValue()) {
            textInput.setText(getFieldPresenter().getText());
        }
    }

}
