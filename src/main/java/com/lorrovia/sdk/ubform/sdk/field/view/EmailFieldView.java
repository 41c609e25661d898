package com.lorrovia.sdk.ubform.sdk.field.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.lorrovia.sdk.ubform.sdk.field.contract.EditTextView;
import com.lorrovia.sdk.ubform.sdk.field.presenter.EmailFieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.common.BaseTextFieldView;

/**
 * Custom View with an title, hint and text with email input types.
 */
public final class EmailFieldView extends BaseTextFieldView<EmailFieldPresenter> implements EditTextView {

    /**
     * Field with an email input text.
     *
     * @param context of activity.
     */
    public EmailFieldView(Context context, EmailFieldPresenter presenter) {
        super(context, presenter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setupTextInput(EditText textInput) {
        // The single-line setting comes after the input type, because setInputType also adjusts
        // the single-line state.
        textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        textInput.setHint(getFieldPresenter().getHint());
        textInput.setSingleLine(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void fillTextInput(EditText textInput) {
        // The text is set even when the presenter holds no value, unlike the plain text fields,
        // which check hasValue first.
        textInput.setText(getFieldPresenter().getText());
    }

}
