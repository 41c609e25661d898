/*
 * Stand-in for the feedback-form SDK's entry object, which no registry here serves (the SDK's own
 * entry points are missing from the tree). Written from the app's three calls:
 * a(context, formId, screenshot, callback) shows the form with that id, a(fragmentManager) removes
 * a shown form, a(context, event) sends a campaign event. The form is a plain local dialog with a
 * comment field; sent feedback and events are kept in memory, as no campaign or form server is run.
 */
package com.lorrovia.sdk.ubform;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {

    public static final e_2 a = new e_2();

    static final String FORM_TAG = "lorrovia_form";

    private final List<String> events = new ArrayList<>();
    private final List<String[]> feedback = new ArrayList<>();

    private e_2() {
    }

    /** Shows the form formId; the callback hears when it closes. */
    public void a(Context context, String formId, Bitmap screenshot, i callback) {
        if (!(context instanceof FragmentActivity)) {
            if (callback != null) {
                callback.V_();
            }
            return;
        }
        FormFragment form = new FormFragment();
        Bundle args = new Bundle();
        args.putString("formId", formId);
        form.setArguments(args);
        form.callback = callback;
        form.show(((FragmentActivity) context).getSupportFragmentManager(), FORM_TAG);
    }

    /** Removes the form shown in this fragment manager, if any. */
    public void a(FragmentManager fragmentManager) {
        Fragment form = fragmentManager.findFragmentByTag(FORM_TAG);
        if (form != null) {
            fragmentManager.beginTransaction().remove(form).commitAllowingStateLoss();
        }
    }

    /** Sends a campaign event. */
    public synchronized void a(Context context, String event) {
        events.add(event);
    }

    synchronized void submit(String formId, String comment) {
        feedback.add(new String[]{formId, comment});
    }

    /** The form: one comment field, send and cancel. */
    public static class FormFragment extends DialogFragment {

        i callback;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final String formId = requireArguments().getString("formId");
            final EditText comment = new EditText(requireContext());
            return new AlertDialog.Builder(requireContext())
                    .setTitle("Feedback")
                    .setView(comment)
                    .setPositiveButton("Send", (dialog, which) -> a.submit(formId, comment.getText().toString()))
                    .setNegativeButton("Cancel", null)
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            if (callback != null) {
                i done = callback;
                callback = null;
                done.V_();
            }
        }
    }
}
