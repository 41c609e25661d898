/*
 * A concrete Data Binding for a payment form with a card number field. The constructor maps the
 * inflated views, including three included layouts, into fields. Each setter stores a value, sets
 * a bit in dirtyFlags, notifies the property and requests a rebind. Observable models registered
 * in slots 1 to 5 come back through onFieldChange and set their own bits. executeBindings takes a
 * snapshot of the bits and updates only the views whose inputs changed, then runs the included
 * bindings. inputListener makes the card number two-way by writing edits back into formState.text.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class PaymentFormBinding extends CvvFragmentBinding {
    /**
     * INCLUDES describes which inflated slots hold included layouts, and VIEWS_WITH_IDS maps views
     * found by resource id to their slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final TextView cardTypeView;
    private final TextInputLayout cardNumberLayout;
    private final TextBaseBinding loadingButtonBinding;
    private final CoordinatorLayout rootView;
    private final FlagBaseBinding progressBinding;
    // Pushes the edited card number text back into the form state.
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(cardNumberEditText);
            final FieldValidationViewModel formStateModel = formState;
            final ObservableField<String> textField;
            // An edit is written back only when formState and its text field both exist. Otherwise
            // the typed text stays only in the view. Setting the field triggers its slot 4
            // registration, which marks 0x10 and schedules the text to be bound again.
            if (formStateModel != null && formStateModel.text != null) {
                textField = formStateModel.text;
                textField.set(text);
            }
        }
    };
    /**
     * Bit layout: 0x1 toolbar, 0x2 paymentViewModel, 0x4 addressViewModel, 0x8 hasError, 0x10 text
     * field, 0x20 error field, 0x40 paymentIndex, 0x80 formState, 0x100 paymentObject, 0x200
     * editable, 0x400 clickHandler, 0x800 full invalidation. The -1L start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    
    static {
        // The capacity of 9 matches the nine slots passed to mapBindings. Slot 0 hosts the toolbar
        // and button includes at slots 5 and 7, and slot 1 hosts the progress include at slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0,
                new String[]{"include_toolbar_binding", "include_button_full_with_loading"}, new int[]{5, 7},
                new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_button_full_with_loading});

        INCLUDES.setIncludes(1,
                new String[]{"include_progress"}, new int[]{6}, new int[]{com.torvolio.android.databinding.R.layout.include_progress});
        
        // The scroll view is found by its id rather than by a binding tag and lands in slot 8.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scrollView, 8);
    }


    private PaymentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 sizes the observable slots 0 to 5 that onFieldChange switches on. The
        // cast slots hand the scroll view, edit text, toolbar binding and container to the
        // superclass fields.
        super(bindingComponent, root, 6
                , (NestedScrollView) bindings[8]
                , (TextInputEditText) bindings[4]
                , (BaseAppBarBinding) bindings[5]
                , (LinearLayout) bindings[0]
        );

        // Each bound view's tag is cleared after mapping. The included bindings are registered
        // with setContainedBinding so they follow this binding's lifecycle.
        this.cardNumberEditText.setTag(null);
        setContainedBinding(this.toolbarBinding);

        this.loadingButtonBinding = (TextBaseBinding) bindings[7];
        setContainedBinding(loadingButtonBinding);
        this.rootView = (CoordinatorLayout) bindings[1];
        this.rootView.setTag(null);

        this.progressBinding = (FlagBaseBinding) bindings[6];
        setContainedBinding(progressBinding);

        this.cardTypeView = (TextView) bindings[2];
        this.cardTypeView.setTag(null);
        this.cardNumberLayout = (TextInputLayout) bindings[3];
        this.cardNumberLayout.setTag(null);
        this.containerLayout.setTag(null);

        // invalidateAll must run last, after every field it touches, including the included
        // bindings, has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mapBindings inflates nothing. It walks the existing root view and returns the 9-slot array
     * that the private constructor casts from.
     */
    public PaymentFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than OR-ed because 0x800 is part of every mask tested in
        // executeBindings, so one bit forces every view update. The included bindings are
        // invalidated separately because they keep their own flags.
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        loadingButtonBinding.invalidateAll();
        requestRebind();
    }


    /**
     * Pending work counts when this binding has dirty bits or when any of the three included
     * bindings still has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings() || progressBinding.hasPendingBindings()
                || loadingButtonBinding.hasPendingBindings();
    }

    /**
     * The view model is registered in slot 1 before it is stored, so that its later notifyChange
     * calls reach onChangePaymentViewModel and set 0x2 again.
     */
    @Override
    public void setPaymentViewModel(NavigationViewModel PaymentViewModel) {
        updateRegistration(1, PaymentViewModel);
        this.paymentViewModel = PaymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }


    /**
     * The index is later applied as the card number field's maximum length, under mask 0x840.
     */
    @Override
    public void setPaymentIndex(int index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.paymentIndex);
        super.requestRebind();
    }

    /**
     * formState is not registered itself. Its hasError, text and error members are registered one
     * by one inside executeBindings once this 0x80 bit is processed.
     */
    @Override
    public void setFormState(FieldValidationViewModel formState) {
        this.formState = formState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.formState);
        super.requestRebind();
    }

    /**
     * The payment object is a plain value with no registration. Only calling this setter again
     * refreshes the card type view.
     */
    @Override
    public void setPaymentObject(TorvolioPaymentObject paymentObject) {
        this.paymentObject = paymentObject;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.paymentObject);
        super.requestRebind();
    }
    /**
     * The editable flag drives both the button's loading state and the progress include's
     * visibility.
     */
    @Override
    public void setEditable(boolean editable) {

        this.editable = editable;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    /**
     * Registered in slot 2, so any change notification from the model sets 0x4 and shows the
     * snackbar again.
     */
    @Override
    public void setAddressViewModel(MessageViewModel AddressViewModel) {
        updateRegistration(2, AddressViewModel);

        this.addressViewModel = AddressViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addressViewModel);
        super.requestRebind();
    }
    /**
     * The listener is passed on to the included button binding under mask 0xc00.
     */
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * The slot ids match the updateRegistration calls: 1 and 2 in the setters, 3 to 5 in
     * executeBindings. Any other id returns false and triggers no rebind.
     */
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
            case 5: return onChangeCardName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to BR.all, meaning a whole-object change. A notification for a
     * single property returns false and leaves the flags alone.
     */
    private boolean onChangeToolbar(BaseAppBarBinding Toolbar, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentViewModel(NavigationViewModel PaymentViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModel(MessageViewModel AddressViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * hasError is registered in slot 3 during executeBindings, so toggling it sets 0x8 and reruns
     * only the error-enabled update.
     */
    private boolean onChangeHasError(ObservableBoolean hasError, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Despite the handler names, slot 4 carries formState.text and slot 5 carries formState.error.
     */
    private boolean onChangeCardNumber(ObservableField<String> textField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardName(ObservableField<String> errorField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationViewModel paymentViewModel = this.paymentViewModel;
        int index = this.index;
        FieldValidationViewModel formState = this.formState;
        TorvolioPaymentObject paymentObject = this.paymentObject;
        boolean editable = this.editable;
        MessageViewModel addressViewModel = this.addressViewModel;
        View.OnClickListener clickHandler = this.clickHandler;

        String formStateTextTextFieldGet = null;
        TorvolioCardType type = null;
        String paymentObjectCardType = null;

        String formStateErrorErrorFieldGet = null;

        boolean hasPayObject = false;
        String paymentObjectNumber = null;
        String typeType = null;
        String currentCardName = null;
        boolean hasErrorb_hasErrorGet = false;
        View.OnFocusChangeListener focusListener = null;
        ObservableBoolean hasError = null;
        ObservableField errorField = null;
        ObservableField textField = null;

        // Example: setFormState sets 0x80, which hits all four inner masks, so the listener,
        // hasError, text and error are all re-read and re-registered. A later hasError toggle sets
        // only 0x8, which hits only 0x888, so the other fields keep their views untouched.
        if ((dirtyFlags & 0x8b8L) != 0) {
            if ((dirtyFlags & 0x880L) != 0) {
                if (formState != null) {
                    focusListener = formState.getFocusListener();
                }
            }
            // Registering a null hasError releases the previous observable in slot 3, so a
            // replaced formState stops feeding old changes.
            if ((dirtyFlags & 0x888L) != 0) {
                if (formState != null) {
                    hasError = formState.hasError;
                }
                updateRegistration(3, hasError);
                hasErrorb_hasErrorGet = hasError != null ? hasError.get() : false;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                if (formState != null) {
                    textField = formState.text;
                }
                updateRegistration(4, textField);
                formStateTextTextFieldGet = textField != null ? (String) textField.get() : null;
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                if (formState != null) {
                    errorField = formState.error;
                }
                updateRegistration(5, errorField);
                formStateErrorErrorFieldGet = errorField != null ? (String) errorField.get() : null;
            }
        }
        // The masked string is formatted even when paymentObject is null, with a null number
        // argument. In that case hasPayObject is false and the card type view is later hidden.
        if ((dirtyFlags & 0x900L) != 0) {
            hasPayObject = paymentObject != null;
            if (paymentObject != null) {
                // read paymentObject.getNumber()
                paymentObjectNumber = paymentObject.getNumber();
                // read paymentObject.getCardType()
                paymentObjectCardType = paymentObject.getCardType();
            }
            currentCardName = this.cardTypeView.getResources().getString(R.string.maskedCardNumber
                    , paymentObjectNumber);
            type = TorvolioCardType.from(paymentObjectCardType);
            if (type != null) {
                // read TorvolioCardType.from().type
                typeType = type.type;
            }
        }
        // The index is applied as the maximum length of the card number field.
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.cardNumberEditText, index);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberEditText, formStateTextTextFieldGet);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.cardNumberEditText.setOnFocusChangeListener(focusListener);
        }
        // The text watcher that carries inputListener is attached only on a full invalidation,
        // since it is set up once rather than on each change.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputListener);
            this.loadingButtonBinding.setText(getRoot().getResources().getString(R.string.buttonText));
        }
        // The included toolbar receives the navigation model whenever that model is replaced or
        // changes as a whole.
        if ((dirtyFlags & 0x802L) != 0) {
            this.toolbarBinding.setModel(paymentViewModel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.loadingButtonBinding.setClickListener(clickHandler);
        }
        // editable is passed unchanged into both setLoading and setVisible.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.loadingButtonBinding.setLoading(editable);
            this.progressBinding.setVisible(editable);
        }
        // Every change to the address model calls showSnackbar on the coordinator root.
        if ((dirtyFlags & 0x804L) != 0) {
            ViewBindingAdapter.showSnackbar(this.rootView, addressViewModel);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The content description is set only on API 4 and above. The icon, masked text and
            // visibility are applied on every 0x900 pass.
            if (getBuildSdkInt() >= 4) {
                this.cardTypeView.setContentDescription(typeType);
            }
            CardTypeBinder.bindCardIcon(this.cardTypeView, type);
            TextViewBindingAdapter.setText(this.cardTypeView, currentCardName);
            this.cardTypeView.setVisibility(ViewBindingAdapter.toVisibility(hasPayObject));
        }
        // The error text and the error-enabled state are separate updates, driven by the error
        // field (0x20) and hasError (0x8) respectively.
        if ((dirtyFlags & 0x8a0L) != 0) {
            this.cardNumberLayout.setError(formStateErrorErrorFieldGet);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            this.cardNumberLayout.setErrorEnabled(hasErrorb_hasErrorGet);
        }

        // The included bindings run after this binding's own updates, so values just passed to
        // them, such as the toolbar model or the button text, are applied in the same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.progressBinding);
        executeBindingsOn(this.loadingButtonBinding);

    }

}
