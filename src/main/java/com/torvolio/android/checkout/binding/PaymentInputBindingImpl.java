/*
 * Binds the payment input layout. The text input shows and edits the model's text. The input
 * layout shows the model's error text and error state. The action button receives the click
 * listener through the injected ClickBinder, and the payment goes to the summary include. Setters
 * and observable changes set bits in dirtyFlags. executeBindings takes and clears them, reads the
 * observables it needs, re-registers them in slots 0 to 2, and updates only the affected views.
 * Typed text flows back through textWatcher into the model.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

public class PaymentInputBindingImpl extends PaymentInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Six slots. The container at index 1 holds the payment summary include, mapped to slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[] { "include_payment_summary" },
                new int[] { 5 }, new int[] { R.layout.include_payment_summary });
        VIEW_IDS = null;
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView actionButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextInputLayout inputLayout;

    // Writes text typed into the input back to the model's text field
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(input);

            FieldValidationViewModel model = paymentModel;
            // With a null model or a null text field, the typed text is dropped. Otherwise set()
            // notifies this binding through slot 1, which marks 0x2 and schedules a rebind.
            if (model != null) {
                ObservableField<String> field = model.text;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    @NonNull
    private final PaymentBinding summaryBinding;
    /**
     * Stays -1 until the constructor's invalidateAll sets 0x40.
     */
    private long dirtyFlags = -1L;

    public PaymentInputBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots whose indices match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private PaymentInputBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three observed slots: 0 is hasError, 1 is text and 2 is error. The text input is taken
        // from slot 3.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[3]);

        // executeBindings reaches the click wiring through mBindingComponent.getClickBinder(), so
        // construction fails early if the DataBindingComponent cannot supply a ClickBinder.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.input.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.summaryBinding = (PaymentBinding) bindings[5];
        // Links the summary include so that its refresh runs inside this binding's pass.
        this.setContainedBinding(summaryBinding);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.actionButton = (TextView) bindings[4];
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Forces a full first pass, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone satisfies every mask in executeBindings because each mask includes it, so
            // the first pass reads every observable and wires every view.
            dirtyFlags = 0x40L;
        }
        // The summary include tracks its own flags and is reset separately.
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding or the summary include still has dirty state.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPaymentModel(@Nullable FieldValidationViewModel paymentModel) {
        this.paymentModel = paymentModel;
        synchronized (this) {
            // Only 0x8 is set, yet the masks for focus (0x48), hasError (0x49), text (0x4a) and
            // error (0x4c) all contain 0x8. A new model therefore re-reads everything it supplies
            // and moves all three observer registrations in executeBindings.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.paymentModel);
        super.requestRebind();
    }

    @Override
    public void setPayment(@Nullable TorvolioPaymentObject payment) {
        this.payment = payment;
        synchronized (this) {
            // Bit 0x10 only forwards the payment to the summary include.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x20 only rebinds the action button's click.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
        case 0:
            return onEnabledChanged((ObservableBoolean) object, fieldId);
        case 1:
            return onTextChanged((ObservableField<String>) object, fieldId);
        case 2:
            return onErrorChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean enabled,
            int fieldId) {
        // Only a whole-object notification (BR._all) counts. It marks 0x1 so the next pass
        // re-reads hasError.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> text, int localFieldId) {
        // A BR._all change to the text field marks 0x2, which re-reads the text and writes it to
        // the input.
        if (localFieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(ObservableField<String> error, int localFieldId) {
        // A BR._all change to the error field marks 0x4, which refreshes the input layout's error
        // text.
        if (localFieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: no text, no error text, no focus
        // listener and error display off.
        String inputTextModelTextGet = null;
        String inputLayoutErrorModelErrorGet = null;
        android.view.View.OnFocusChangeListener inputAndroidViewViewOnFocusChangeListener = null;
        boolean inputLayoutErrorModelHasErrorGetBoolean = false;
        ObservableBoolean paymentModelHasError = null;
        ObservableField<String> paymentModelText = null;
        ObservableField<String> paymentModelError = null;
        FieldValidationViewModel paymentModel = this.paymentModel;
        TorvolioPaymentObject payment = this.payment;
        View.OnClickListener clickListener = this.clickListener;

        // 0x4f covers a full refresh, a model change and the three observables. A pass dirtied
        // only by payment or the click listener skips all model reads.
        if ((dirtyFlags & 0x4fL) != 0) {

            if ((dirtyFlags & 0x48L) != 0) {

                if (paymentModel != null) {
                    // read paymentModel.focusListener
                    inputAndroidViewViewOnFocusChangeListener = paymentModel
                            .getFocusListener();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (paymentModel != null) {
                    // read paymentModel.hasError
                    paymentModelHasError = paymentModel.hasError;
                }
                // Registered even when null, which drops the observer on a previous model's
                // hasError.
                updateRegistration(0, paymentModelHasError);

                if (paymentModelHasError != null) {
                    // read paymentModel.hasError.get()
                    inputLayoutErrorModelHasErrorGetBoolean = paymentModelHasError.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                if (paymentModel != null) {
                    // read paymentModel.text
                    paymentModelText = paymentModel.text;
                }
                // Registered even when null, so the old model's text field no longer triggers
                // rebinds.
                updateRegistration(1, paymentModelText);

                if (paymentModelText != null) {
                    // read paymentModel.text.get()
                    inputTextModelTextGet = paymentModelText.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                if (paymentModel != null) {
                    // read paymentModel.error
                    paymentModelError = paymentModel.error;
                }
                // Registered even when null, so the old model's error field stops marking 0x4.
                updateRegistration(2, paymentModelError);

                if (paymentModelError != null) {
                    // read paymentModel.error.get()
                    inputLayoutErrorModelErrorGet = paymentModelError.get();
                }
            }
        }

        // Example: typing sets the text field, slot 1 fires and the flags become 0x2. Only the
        // 0x4f and 0x4a masks match, so only the text is re-read and written back, and focus,
        // error and click wiring are left alone.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.input, inputTextModelTextGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.input
                    .setOnFocusChangeListener(inputAndroidViewViewOnFocusChangeListener);
        }
        // Attached only on a full refresh. The three typed callbacks are null, so textWatcher is
        // the only hook notified of edits.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    textWatcher);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.summaryBinding.setPayment(payment);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The error text and the error-enabled state come from two separate observables, error
            // and hasError, and are applied independently.
            this.inputLayout.setError(inputLayoutErrorModelErrorGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.inputLayout
                    .setErrorEnabled(inputLayoutErrorModelHasErrorGetBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Click wiring is delegated to the injected ClickBinder instead of being set on the
            // button directly.
            mBindingComponent.getClickBinder().bindClick(this.actionButton, clickListener);
        }
        // Runs the summary include's pending bindings after its payment was set above.
        executeBindingsOn(summaryBinding);
    }

}
