/*
 * Runs one page of a form. showPage draws the page's fields and buttons through the FormView, and
 * onNext checks the fields and then asks the parent FormPresenter to move to another page. The
 * first page gets a start footer and is marked valid. Later pages may show the form's error
 * message and get previous and next buttons, and they are marked invalid. Every step reads
 * getView() or getFormPresenter() again and skips its work when that returns null.
 */
package com.lorrovia.sdk.ubform.sdk.page.presenter;

import android.view.ViewGroup;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.sdk.fields.DialogField;
import com.lorrovia.sdk.ubform.sdk.fields.base.FormField;
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import com.lorrovia.sdk.ubform.sdk.form.contract.FormPresenterContract.FormPresenter;
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel;
import com.lorrovia.sdk.ubform.sdk.page.contract.FormContract.FormView;
import com.lorrovia.sdk.ubform.sdk.page.contract.FormContract.Presenter;
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel;
import com.lorrovia.sdk.ubform.sdk.rule.JumpTarget;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Presenter class to create the UI.
 */
public final class FormPagePresenter extends BasePagePresenter implements Presenter {

    /**
     * Constructor.
     *
     * @param formPresenter   the parent form presenter.
     * @param pageModel       the model of the page.
     */
    public FormPagePresenter(FormPresenter formPresenter, PageModel pageModel) {
        // The theme comes from the parent's form model when the page is built. Here formPresenter
        // and its model must be non-null, unlike the later uses, which check for null.
        super(pageModel, formPresenter.getFormModel().getTheme());
        setFormPresenter(formPresenter);
    }

    @Override
    public int getProgress() {
        return R.id.ub_form_progress_bar;
    }

    /**
     * Validate the fields on this page until the first invalid one.
     *
     * @return true if all fields are valid. False otherwise.
     */
    private boolean validateFields() {
        // Starts true, so a page with no field presenters counts as valid.
        boolean isPageValid = true;
        ViewGroup viewToHighlight = null;
        final List<? extends FieldPresenter<?, ?>> fieldPresenters = getFieldPresenters();
        for (FieldPresenter<?, ?> fieldPresenter : fieldPresenters) {
            // Each pass overwrites the flag, and the loop stops at the first invalid field. For
            // fields A (valid), B (invalid) and C, A's error is hidden, B's error is shown, C is
            // not touched, and the result is false.
            isPageValid = fieldPresenter.isValid();
            fieldPresenter.setErrorVisible(!isPageValid);
            if (!isPageValid) {
                // The field view is cast to ViewGroup, so a field view must be a ViewGroup to
                // reach this line.
                viewToHighlight = (ViewGroup) fieldPresenter.getFieldView();
                break;
            }
        }
        // This runs after the loop, so only the first invalid field is scrolled to.
        if (viewToHighlight != null) {
            FormView formView = getView();
            if (formView != null) {
                formView.highlightView(viewToHighlight);
            }
        }
        return isPageValid;
    }

    /**
     * Shows the page on the list of pages.
     */
    @Override
    public void showPage() {
        FormView formView = getView();
        if (formView != null) {
            // The accent colour is set on the progress bar before the first-page check, so every
            // page gets it.
            formView.setProgressColor(getTheme().getColors().getAccent());
        }

        // The first page shows the model's fields directly, adds the start footer and returns
        // early. It never shows the error message or the next and previous buttons.
        if (getPageModel().isFirstPage()) {
            showFields(getPageModel().getFields());
            showStartButton();
            formView = getView();
            if (formView != null) {
                formView.setFieldValidity(getTheme(), true);
            }
            return;
        }
        // The form's error message is shown only when the page asks for it and the form model has
        // a non-null message.
        if (getPageModel().shouldShowError()) {
            FormPresenter formPresenter = getFormPresenter();
            if (formPresenter != null) {
                FormModel formModel = formPresenter.getFormModel();
                if (formModel != null) {
                    String errorMessage = formModel.getErrorMessage();
                    if (errorMessage != null) {
                        formView = getView();
                        if (formView != null) {
                            formView.showUnfilledField(errorMessage, getTheme());
                        }
                    }
                }
            }
        }
        // Later pages fill in fields through loadFields instead of showFields.
        loadFields();
        showNextButton();
        formView = getView();
        if (formView != null) {
            // Later pages begin marked invalid, while the first page is marked valid.
            formView.setFieldValidity(getTheme(), false);
        }
    }

    @Override
    public void onClose() {
        // Closing and dismissing do nothing here beyond passing the call to the parent, if there
        // is one.
        FormPresenter formPresenter = getFormPresenter();
        if (formPresenter != null) {
            formPresenter.closeForm();
        }
    }

    @Override
    public void onNext() {
        // If any field is invalid, the page stays where it is and the first bad field has already
        // been highlighted.
        if (!validateFields()) {
            return;
        }
        // The page's default target is used unless getJumpTarget returns a target. In that case
        // its getJumpTo value replaces the default.
        String target = getPageModel().getDefaultJumpTo();
        JumpTarget jumpTarget = getJumpTarget();
        if (jumpTarget != null) {
            target = jumpTarget.getJumpTo();
        }
        FormPresenter formPresenter = getFormPresenter();
        if (formPresenter != null) {
            formPresenter.navigateTo(target);
        }
    }

    @Override
    public void onDismiss() {
        FormPresenter formPresenter = getFormPresenter();
        if (formPresenter != null) {
            formPresenter.dismissForm();
        }
    }

    @Override
    public void notifyFormState() {
        FormPresenter formPresenter = getFormPresenter();
        FormModel formModel;
        if (formPresenter != null) {
            formModel = formPresenter.getFormModel();
        } else {
            formModel = null;
        }
        if (formModel != null && formModel.shouldNotifyState()) {
            FormType formType = formModel.getFormType();
            // Only a CAMPAIGN form gives "active". Every other form type keeps "passive".
            String state = "passive";
            switch (formType) {
                case CAMPAIGN:
                    state = "active";
                    break;
                default:
                    break;
            }
            FormView formView = getView();
            if (formView != null) {
                formView.setFormState(state);
            }
        }
    }

    /**
     * Shows the buttons at the bottom of the form.
     */
    private void showNextButton() {
        FormPresenter formPresenter = getFormPresenter();
        FormModel formModel;
        if (formPresenter != null) {
            formModel = formPresenter.getFormModel();
        } else {
            formModel = null;
        }
        // If navigation buttons are hidden, nothing is drawn, not even the primary colour.
        if (formModel != null && formModel.areNavigationButtonsVisible()) {
            FormView formView = getView();
            if (formView != null) {
                formView.setPrimaryColor(getTheme().getColors().getPrimary());
            }
            // Show previous button
            formView = getView();
            if (formView != null) {
                // The previous button is labelled with the form's close text.
                formView.createPreviousButton(formModel.getTextButtonClose(), getTheme());
            }
            // The last page gets the submit label and returns before the continue-field lookup.
            if (getPageModel().isLastPage()) {
                formView = getView();
                if (formView != null) {
                    formView.createNextButton(formModel.getTextButtonSubmit(), getTheme());
                }
                return;
            }
            // Text of the first continue field of the page, if any
            Sequence formField = CollectionsKt.asSequence(getPageModel().getFields());
            Sequence formField2 = SequencesKt.filter(formField,
                    (Function1<FormField<?>, Boolean>) it -> it.getFieldType() == FieldType.CONTINUE);
            Sequence formField3 = SequencesKt.map(formField2,
                    (Function1<FormField<?>, DialogField>) it -> (DialogField) it);
            DialogField dialogField = (DialogField) SequencesKt.firstOrNull(formField3);
            String buttonText = (dialogField == null ? null : dialogField.getTitle2());
            // The form's next text is used when the page has no continue field or its getTitle2 is
            // null.
            if (buttonText == null) {
                buttonText = formModel.getTextButtonNext();
            }
            formView = getView();
            if (formView != null) {
                formView.createNextButton(buttonText, getTheme());
            }
        }
    }

    /**
     * Shows the start button at the bottom of the first page.
     */
    private void showStartButton() {
        FormPresenter formPresenter = getFormPresenter();
        FormModel formModel;
        if (formPresenter != null) {
            formModel = formPresenter.getFormModel();
        } else {
            formModel = null;
        }
        // As on later pages, the start footer appears only when navigation buttons are visible.
        if (formModel != null && formModel.areNavigationButtonsVisible()) {
            FormView formView = getView();
            if (formView != null) {
                // The start footer layout is shown with the close-button text as its label.
                formView.showElement(R.layout.ub_form_footer_start, formModel.getTextButtonClose(), getTheme());
            }
        }
    }
}
