/*
 * Single-line text input for a field. setupTextInput shows the presenter's hint and keeps entry on
 * one line, and fillTextInput copies any stored text back into the EditText when the field is
 * filled.
 */
package com.lorrovia.sdk.ubform.sdk.field.view;

import android.content.Context;
import android.widget.EditText;

import com.lorrovia.sdk.ubform.sdk.field.contract.HeaderView;
import com.lorrovia.sdk.ubform.sdk.field.presenter.TextFieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.common.BaseTextFieldView;

/**
 * Text field with edit text single line
 */
public final class SingleLineTextFieldView extends BaseTextFieldView<TextFieldPresenter> implements HeaderView {

    /**
     * Field with wide text input field
     *
     * @param context of activity.
     */
    public SingleLineTextFieldView(Context context, TextFieldPresenter presenter) {
        super(context, presenter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setupTextInput(EditText textInput) {
        textInput.setHint(getFieldPresenter().getHint());
        textInput.setSingleLine(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void fillTextInput(EditText textInput) {
        // Skipped when the presenter has no value, so the hint stays visible instead of the input
        // being given empty text.
        if (getFieldPresenter().hasValue()) {
            textInput.setText(getFieldPresenter().getText());
        }
    }

}
