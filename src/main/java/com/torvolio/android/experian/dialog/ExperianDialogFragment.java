/*
 * Shows the blocked-user dialog and reports button presses. newInstance goes through
 * Companion.create, which builds an InjectedExperianDialogFragment carrying dialogType and
 * numberOrEmail as arguments; that subclass copies them into the public fields during onCreate,
 * before onViewCreated reads them. onViewCreated maps the type onto the binding's hard and soft
 * flags and the message text, then wires both buttons to the optional listener.
 */
package com.torvolio.android.experian.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseFragment;
import com.torvolio.android.experian.R;
import com.torvolio.android.experian.binding.DialogExperianBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment that displays a dialog that informs the user they've been blocked.
 */
public class ExperianDialogFragment extends BaseFragment<DialogExperianBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * The type of blocked dialog this will display. @See DialogType
     */
    public DialogType dialogType;

    /**
     * The phone number or email the user provided.
     */
    public String numberOrEmail;

    /**
     * The callback that is told which button the user pressed.
     */
    private DialogListener listener;

    /**
     * Throws rather than returning null when the field was never set, for example when the
     * fragment was created without the builder's arguments.
     */
    public final DialogType getDialogType() {
        DialogType dialogType = this.dialogType;
        if (dialogType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogType");
        }

        return dialogType;
    }

    /**
     * Follows the same rule as getDialogType; only the soft cases below call it, so the hard types
     * work without a number or email.
     */
    public final String getNumberOrEmail() {
        String numberOrEmail = this.numberOrEmail;
        if (numberOrEmail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberOrEmail");
        }

        return numberOrEmail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_experian;
    }

    public static final ExperianDialogFragment newInstance(DialogType dialogType, String numberOrEmail) {
        return Companion.create(dialogType, numberOrEmail);
    }

    @Override
    protected void setupDependencies() {
        // Dagger selects the injector by runtime class, which is InjectedExperianDialogFragment
        // when the fragment comes from newInstance.
        dagger.android.support.AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ContentsquareTracker.sendScreenView("Experian_Blocked");

        // Dialog displays different messaging depending on the type.
        switch (getDialogType()) {
            // The soft number, shipping and billing types clear hard, set soft, and put the user's
            // number or email into the message.
            case NUMBER_SOFT:
            case SHIPPING_SOFT:
            case BILLING_SOFT:
                binding.setHard(false);
                binding.setSoft(true);
                binding.messageText.setText(getString(R.string.numberSoftMessage, this.getNumberOrEmail()));
                break;
            case NUMBER_HARD:
            case SHIPPING_HARD:
            case BILLING_HARD:
                binding.setHard(true);
                binding.setSoft(false);
                binding.messageText.setText(getString(R.string.blockedMessage));
                break;
            // EMAIL_HARD sets both flags false, so it gets the non-hard texts and icon together
            // with the generic none message.
            case EMAIL_HARD:
                binding.setHard(false);
                binding.setSoft(false);
                binding.messageText.setText(getString(R.string.noneMessage));
                break;
            // EMAIL_SOFT ends in the same binding state as the other soft types.
            case EMAIL_SOFT:
                binding.setHard(false);
                binding.setSoft(true);
                binding.messageText.setText(getString(R.string.numberSoftMessage, this.getNumberOrEmail()));
                break;
            default:
                break;
        }

        // Each handler reads listener only at click time, so setListener may be called after the
        // view has been created.
        binding.dismissButton.setOnClickListener((view1) -> handleDismissClick(this, view1));
        binding.confirmButton.setOnClickListener((view2) -> handlePrimaryClick(this, view2));
    }

    /**
     * Notifies the listener first, then closes the dialog if there is one; the dismiss happens
     * even when no listener is set.
     */
    private static final void handleDismissClick(ExperianDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DialogListener listener = this$0.listener;
        if (listener != null) {
            listener.onDismissClick(this$0.getDialogType());
        }

        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Unlike the dismiss handler, this one only notifies, leaving the dialog open.
     */
    private static final void handlePrimaryClick(ExperianDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DialogListener listener = this$0.listener;
        if (listener != null) {
            listener.onPrimaryClick(this$0.getDialogType());
        }

    }

    public final void setListener(DialogListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public static final class Companion {
        /**
         * Both arguments must be non-null; the builder stores them under the keys that
         * injectFragmentArguments reads back.
         */
        public final ExperianDialogFragment create(DialogType dialogType, String numberOrEmail) {
            Intrinsics.checkNotNullParameter(dialogType, "dialogType");
            Intrinsics.checkNotNullParameter(numberOrEmail, "numberOrEmail");

            // The generated subclass reads these arguments into its fields when it is created.
            ExperianDialogFragment fragment =
                    InjectedExperianDialogFragment.builder()
                            .setDialogType(dialogType)
                            .setNumberOrEmail(numberOrEmail)
                            .build();

            return fragment;
        }


        private Companion() {
        }
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
