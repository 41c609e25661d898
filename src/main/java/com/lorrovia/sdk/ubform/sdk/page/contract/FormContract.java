package com.lorrovia.sdk.ubform.sdk.page.contract;

import android.view.View;
import android.widget.Button;

import com.lorrovia.sdk.ubform.sdk.BasePresenter;
import com.lorrovia.sdk.ubform.sdk.fields.base.FormField;
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter;
import com.lorrovia.sdk.ubform.sdk.form.model.FormTheme;
import com.lorrovia.sdk.ubform.sdk.rule.FieldRule;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Interface used to build the MVP of the Form.
 */
public interface FormContract {

    /**
     * View of a form page.
     */
    interface FormView extends View.OnClickListener {

        /**
         * Sets the progress color.
         */
        void setProgressColor(int color);

        /**
         * Showing an element.
         *
         * @param representativeView type of view used for displaying the layout
         * @param text               associated to the button
         * @param theme              theme of the form
         */
        void showElement(int representativeView, String text, FormTheme theme);

        /**
         * Scroll to the view and animates it to highlight a view.
         */
        void highlightView(View view);

        /**
         * Sets the field validity.
         *
         * @param theme theme of the form
         * @param valid validity of the field
         */
        void setFieldValidity(FormTheme theme, boolean valid);

        /**
         * @param state the form state as String
         */
        void setFormState(String state);

        /**
         * Sets the title of the page.
         */
        void setPageLabel(String pageTitle, FormTheme theme);

        /**
         * @param formData as List
         */
        void setFormData(List<? extends FormField<?>> formData) throws JSONException;

        /**
         * Sets the primary color.
         */
        void setPrimaryColor(int color);

        /**
         * Sets the field title.
         */
        void showFieldTitle(String inputTitle, FormTheme theme);

        /**
         * Displays an invalid message for every item in the input list.
         */
        void showInvalidFields(List<? extends FieldPresenter<?, ?>> unfilledFields);

        /**
         * Creates a next button item.
         */
        Button createNextButton(String text, FormTheme theme);

        /**
         * Creates a previous button item.
         */
        Button createPreviousButton(String text, FormTheme theme);

        /**
         * Displays an invalid message to the user given a reason.
         *
         * @param reasonText reason of the error
         * @param theme      theme of the form
         */
        void showUnfilledField(String reasonText, FormTheme theme);
    }

    /**
     * Interface working with FormView.
     */
    interface Presenter extends BasePresenter<FormView> {

        /**
         * @return the resource id of the progress view
         */
        int getProgress();

        /**
         * Update current map of hidden fields
         *
         * @param mainParentId the identifier of the main parent field
         * @param childIds     the child identifiers to be set as a list
         */
        void addHiddenFields(String mainParentId, List<String> childIds);

        /**
         * Called when the Close button of the Form has been clicked.
         */
        void onClose();

        /**
         * Validates the fields of the page and moves on to the next page if they are valid.
         */
        void onNext();

        /**
         * Called when the dialog was dismissed.
         */
        void onDismiss();

        /**
         * Called to notify Presenter that Form is displayed to the user.
         */
        void notifyFormState();

        /**
         * @return the current map of hidden fields
         */
        Map<String, List<String>> getHiddenFields();

        /**
         * @return the current map of page results
         */
        Map<String, FieldRule> getPageResults();
    }
}
