/*
 * Binds the card-details layout. Setters mark bits in mDirtyFlags and request a rebind, and
 * executeBindings turns the current payment model, payment object, summary, message model and
 * click listener into the text field, its error display, the card-number label, the toolbar, the
 * progress include and the button. The text field is two-way: the card number flows from
 * paymentModel.text into input, and typed text flows back through inverseBindingListener into the
 * same observable. The model's hasError, text and error observables are re-registered in slots 3
 * to 5 during any pass in which the model or one of them changed, so their later changes set their
 * own bits.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.binding2.CardTypeBinder;

public class CardDetailsBinding extends CheckoutBinding {
    /**
     * Nine binding slots: 0 is the root LinearLayout, 1 to 4 are tagged views, 5 to 7 are included
     * bindings, and 8 is the scroll view found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootView;

    static {
        // The includes under slot 0 fill slot 5 (toolbar) and slot 7 (button). The progress
        // include sits under slot 1 and fills slot 6.
        sIncludes.setIncludes(0, new String[] {"include_toolbar_binding", "include_button_full_with_loading"},
                new int[] {5, 7},
                new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding,
                        com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(1, new String[] {"include_progress"}, new int[] {6},
                new int[] {com.torvolio.android.databinding.R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        // The scroll view carries no binding tag, so mapBindings locates it by resource id and
        // puts it in slot 8.
        sViewsWithIds.put(R.id.scroll_view, 8);
    }

    // Writes the text typed into the input back into the payment model
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs each time the text watcher reports a change. If paymentModel or its text field
            // is null, the typed value is dropped. Setting text fires the observable in slot 4,
            // which marks 0x10, so the next pass writes the same string back to input; the
            // adapter's setText leaves identical text untouched.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            FieldValidationViewModel paymentModel = CardDetailsBinding.this.paymentModel;
            boolean paymentModelJavaLangObjectNull = false;
            boolean paymentModelText = false;

            paymentModelJavaLangObjectNull = (paymentModel != null);
            if (paymentModelJavaLangObjectNull) {
                paymentModelText = (paymentModel.text != null);
                if (paymentModelText) {
                    paymentModel.text.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 toolbar, 0x2 summary, 0x4 itemModel, 0x8 hasError, 0x10 card text, 0x20 card
     * error, 0x40 count, 0x80 paymentModel, 0x100 payment, 0x200 expanded, 0x400 clickListener and
     * 0x800 full refresh. The -1 start value is replaced by 0x800 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots (0 to 5) match the cases in onFieldChange. The superclass receives
        // the scroll view from slot 8, the input from slot 4, the toolbar from slot 5 and the
        // container from slot 0.
        super(bindingComponent, root, 6
            , (NestedScrollView) bindings[8]
            , (TextInputEditText) bindings[4]
            , (BaseAppBarBinding) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views. The root instead gets a tag
        // pointing to this binding through setRootTag.
        this.input.setTag(null);
        setContainedBinding(this.toolbar);
        this.includedButton = (TextBaseBinding) bindings[7];
        setContainedBinding(this.includedButton);
        this.rootView = (CoordinatorLayout) bindings[1];
        rootView.setTag(null);
        this.includedProgress = (FlagBaseBinding) bindings[6];
        setContainedBinding(this.includedProgress);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);
        this.numberLayout = (TextInputLayout) bindings[3];
        this.numberLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final TextBaseBinding includedButton;
    private final FlagBaseBinding includedProgress;
    private final TextView numberText;
    private final TextInputLayout numberLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        toolbar.invalidateAll();
        includedProgress.invalidateAll();
        includedButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includedProgress.hasPendingBindings()) {
            return true;
        }
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(@Nullable NavigationViewModel Summary) {
        // Slot 1 follows the summary model, so its whole-object changes mark 0x2 through
        // onChangePaymentViewModel, just as this setter does.
        updateRegistration(1, Summary);
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setPaymentModel(@Nullable FieldValidationViewModel PaymentModel) {
        // Only bit 0x80 is set here. The new model's three observables are registered during the
        // next executeBindings, not in this setter.
        this.paymentModel = PaymentModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.paymentModel);
        super.requestRebind();
    }

    @Override
    public void setPayment(@Nullable TorvolioPaymentObject Payment) {
        // The label text, card icon, content description and visibility are recomputed from this
        // object in the next pass.
        this.payment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Takes effect on includedButton only in the next executeBindings pass.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseAppBarBinding) object, fieldId);
            case 1 :
                return onChangePaymentViewModel((NavigationViewModel) object, fieldId);
            case 2 :
                return onChangeAddressViewModel((MessageViewModel) object, fieldId);
            case 3 :
                return onChangeHasError((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCardNumber((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCardError((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseAppBarBinding Toolbar, int fieldId) {
        // Only whole-object changes mark a bit. Any other field id returns false, so no rebind is
        // scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModel(NavigationViewModel PaymentViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModel(MessageViewModel AddressViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasError(ObservableBoolean hasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNumber(ObservableField<String> cardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardError(ObservableField<String> cardError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        NavigationViewModel summary = this.summary;
        int count = this.count;
        FieldValidationViewModel paymentModel = this.paymentModel;
        TorvolioPaymentObject payment = this.payment;
        boolean expanded = this.expanded;
        MessageViewModel itemModel = this.itemModel;
        View.OnClickListener clickListener = this.clickListener;

        long dirtyFlagsSummary = dirtyFlags & 0x802L;
        long dirtyFlagsCount = dirtyFlags & 0x840L;

        View.OnFocusChangeListener paymentModelFocusListener;
        String cardNumberGet;
        boolean paymentModelHasErrorGet;
        String cardErrorGet;
        // 0x8b8 combines paymentModel (0x80), its three observables (0x8, 0x10, 0x20) and a full
        // refresh. Example: typing marks only 0x10, so this block runs, but only the 0x890 branch
        // reads the model again.
        if ((dirtyFlags & 0x8b8L) != 0) {
            // The focus listener depends only on the model reference, not on its observables.
            paymentModelFocusListener = (dirtyFlags & 0x880L) != 0 && paymentModel != null
                    ? paymentModel.getFocusListener() : null;
            if ((dirtyFlags & 0x888L) != 0) {
                ObservableBoolean paymentModelHasError;
                if (paymentModel != null) {
                    paymentModelHasError = paymentModel.hasError;
                } else {
                    paymentModelHasError = null;
                }
                // Re-registering slot 3 with the current model's hasError moves the listener when
                // the model is replaced, and removes it when the model or its field is null.
                updateRegistration(3, paymentModelHasError);
                if (paymentModelHasError != null) {
                    paymentModelHasErrorGet = paymentModelHasError.get();
                } else {
                    // A null model or field counts as no error.
                    paymentModelHasErrorGet = false;
                }
            } else {
                paymentModelHasErrorGet = false;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableField<String> cardNumber;
                if (paymentModel != null) {
                    cardNumber = paymentModel.text;
                } else {
                    cardNumber = null;
                }
                updateRegistration(4, cardNumber);
                if (cardNumber != null) {
                    cardNumberGet = cardNumber.get();
                } else {
                    // A null model or text field gives null text.
                    cardNumberGet = null;
                }
            } else {
                cardNumberGet = null;
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                ObservableField<String> cardError;
                if (paymentModel != null) {
                    cardError = paymentModel.error;
                } else {
                    cardError = null;
                }
                updateRegistration(5, cardError);
                if (cardError != null) {
                    cardErrorGet = cardError.get();
                } else {
                    cardErrorGet = null;
                }
            } else {
                cardErrorGet = null;
            }
        } else {
            // These fallbacks only satisfy definite assignment. Every view write below is guarded
            // by the same mask that computed its value, so they never reach a view.
            cardErrorGet = null;
            paymentModelFocusListener = null;
            cardNumberGet = null;
            paymentModelHasErrorGet = false;
        }

        long dirtyFlagsPayment = dirtyFlags & 0x900L;
        String cString;
        boolean paymentJavaLangObjectNull;
        TorvolioCardType cardType;
        String cardTypeType;
        // Runs when payment changed or on a full refresh. A null payment passes a null number to
        // the format string and a null type string to TorvolioCardType.from, and leaves the
        // visibility flag false.
        if (dirtyFlagsPayment != 0) {
            String paymentGetNumber;
            String paymentGetCardType;
            if (payment != null) {
                paymentGetNumber = payment.getNumber();
                paymentGetCardType = payment.getCardType();
            } else {
                paymentGetNumber = null;
                paymentGetCardType = null;
            }
            paymentJavaLangObjectNull = payment != null;
            // The number is inserted into the credit_card_number resource as a format argument.
            cString = this.numberText.getResources().getString(R.string.credit_card_number, paymentGetNumber);
            cardType = TorvolioCardType.from(paymentGetCardType);
            if (cardType != null) {
                cardTypeType = cardType.type;
            } else {
                // With no resolved type, the content description is set to null.
                cardTypeType = null;
            }
        } else {
            // These defaults are never written to a view, because every use is guarded by the same
            // 0x900 mask.
            paymentJavaLangObjectNull = false;
            cString = null;
            cardTypeType = null;
            cardType = null;
        }

        long dirtyFlagsExpanded = dirtyFlags & 0xa00L;
        long dirtyFlagsItemModel = dirtyFlags & 0x804L;
        long dirtyFlagsClickListener = dirtyFlags & 0xc00L;

        // Pushes the model's card text into input when the model or its text observable changed.
        if ((dirtyFlags & 0x890L) != 0) {
            TextViewBindingAdapter.setText(this.input, cardNumberGet);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.input.setOnFocusChangeListener(paymentModelFocusListener);
        }
        // Installed only on a full refresh. The inverse listener reads paymentModel when the
        // callback fires, so replacing the model needs no reinstall.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    inverseBindingListener);
            this.includedButton.setText(getRoot().getResources().getString(R.string.card_details_button));
        }
        if (dirtyFlagsSummary != 0) {
            // Runs when summary is replaced or raises a whole-object change.
            this.toolbar.setModel(summary);
        }
        if (dirtyFlagsClickListener != 0) {
            this.includedButton.setClickListener(clickListener);
        }
        if (dirtyFlagsItemModel != 0) {
            // Shows the current message model through the snackbar adapter, including when it is
            // null.
            ViewBindingAdapter.showSnackbar(this.rootView, itemModel);
        }
        if (dirtyFlagsExpanded != 0) {
            // The progress include's visibility follows the expanded flag.
            this.includedProgress.setVisible(expanded);
        }
        if (dirtyFlagsPayment != 0) {
            // The content description is set only when the SDK level reported is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.numberText.setContentDescription(cardTypeType);
            }
            // The card icon comes from the resolved type, which is null when none matched.
            CardTypeBinder.bindCardIcon(this.numberText, cardType);
            TextViewBindingAdapter.setText(this.numberText, cString);
            // The label's visibility depends only on whether a payment object is set.
            this.numberText.setVisibility(ViewBindingAdapter.toVisibility(paymentJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            this.numberLayout.setError(cardErrorGet);
        }
        // Runs after setError, so when both bits are dirty the hasError value decides last whether
        // the layout's error display is enabled.
        if ((dirtyFlags & 0x888L) != 0) {
            this.numberLayout.setErrorEnabled(paymentModelHasErrorGet);
        }
        // Included bindings run after receiving this pass's values.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.includedProgress);
        executeBindingsOn(this.includedButton);
    }
}
