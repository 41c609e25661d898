/*
 * Drives a payment form screen. It maps the coordinator, the card number field, the error layout,
 * two text buttons, the recycler view and four included bindings, then pushes view-model values
 * into them. Each setter stores its variable, sets one dirty bit and requests a rebind, while
 * observable children raise their bits through onFieldChange. executeBindings copies and clears
 * the bits, updates only the views whose mask matches, and then runs the included bindings'
 * passes. Text typed into the card number field flows the other way, through textWatcher into
 * cardType.text.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class PaymentFormBindingImpl extends PaymentFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root of the layout (slot 0); it hosts the toolbar and progress includes and is the view the
     * snackbar is shown on.
     */
    private final CoordinatorLayout coordinator;

    private final LinearLayout rootLayout;

    @NonNull
    private final BaseAppBarBinding toolbarBinding;

    @NonNull
    private final ButtonBaseBinding buttonBinding;

    @NonNull
    private final FlagBaseBinding progressBinding;

    @NonNull
    private final TextView cancelButton;

    @NonNull
    private final TextView submitButton;

    @NonNull
    private final TextInputLayout errorLayout;

    // Pushes the text typed into the card number input back into the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {

            // Reads the field's current text. If cardType or its text field is null, the typed
            // value is dropped. Once executeBindings has registered cardType.text in slot 5, the
            // write below also sets bit 0x20 and schedules a pass that sets the field text again.
            String value = TextViewBindingAdapter.getTextString(cardNumberInput);

            FieldValidationViewModel temp = cardType;

            if (temp != null) {
                ObservableField<String> temp2 = temp.text;
                if (temp2 != null) {
                    temp2.set(value);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x40 stand for the observable slots 0 to 6, bits 0x80 to 0x1000 for the setters,
     * and 0x2000 means rebind everything. The start value -1 keeps hasPendingBindings true until
     * the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // Thirteen slots in all. Slot 0 includes the toolbar layout at 7 and the progress layout
        // at 10; slot 1 includes the loading button at 8 and the privacy-policy layout at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);

        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding", "include_progress"}, new int[]{7, 10}, new int[]{R.layout.include_toolbar_binding, R.layout.include_progress});
        sIncludes.setIncludes(1, new String[]{"include_button_with_loading", "include_ccpa_privacy_policy"}, new int[]{8, 9}, new int[]{R.layout.include_button_with_loading, R.layout.include_ccpa_privacy_policy});

        sViewsWithIds = new SparseIntArray();
        // Views 11 and 12 are found by id only so they can be handed to the superclass; no
        // expression binds them.
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.card_form, 12);
    }

    public PaymentFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PaymentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 7 is the number of observable slots, matching the cases 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7,
                (CardForm) bindings[12],
                (TextInputEditText) bindings[3],
                (TextSpansBinding) bindings[9],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[11]);

        // Fails during construction if no DataBindingComponent was supplied, rather than later
        // when executeBindings calls getClickBinder on it.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // Clears the binding tag that mapBindings used to find this view.
        cardNumberInput.setTag(null);

        // Marks each include as contained in this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(toolbar);

        toolbarBinding = (BaseAppBarBinding) bindings[7];
        setContainedBinding(toolbarBinding);

        coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);

        progressBinding = (FlagBaseBinding) bindings[10];
        setContainedBinding(progressBinding);

        rootLayout = (LinearLayout) bindings[1];
        rootLayout.setTag(null);

        buttonBinding = (ButtonBaseBinding) bindings[8];
        setContainedBinding(buttonBinding);

        errorLayout = (TextInputLayout) bindings[2];
        errorLayout.setTag(null);

        submitButton = (TextView) bindings[4];
        submitButton.setTag(null);

        cancelButton = (TextView) bindings[6];
        cancelButton.setTag(null);

        recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Only the 0x2000 bit is set, and any earlier bits are replaced. Every mask in
            // executeBindings includes 0x2000; for example 0x2000 & 0x2134 is non-zero, so the
            // cardType block runs and each view is refreshed.
            dirtyFlags = 8192L;
        }

        // The includes are invalidated too, so their own passes redraw them once executeBindingsOn
        // runs.
        toolbarBinding.invalidateAll();
        buttonBinding.invalidateAll();
        toolbar.invalidateAll();
        progressBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four included bindings still has dirty state.
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        if (toolbarBinding.hasPendingBindings())
            return true;
        if (buttonBinding.hasPendingBindings())
            return true;
        if (toolbar.hasPendingBindings())
            return true;
        if (progressBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void setShippingInfo(@Nullable RecyclerViewModel shippingInfo) {
        // Slot 0 listens to shippingInfo, so its changes set bit 0x1 through onChangeViewModel.
        // Passing a new model or null replaces the earlier registration.
        updateRegistration(0, shippingInfo);
        this.shippingInfo = shippingInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.shippingInfo);
        super.requestRebind();
    }

    @Override
    public void setOnPayClick(@Nullable View.OnClickListener onPayClick) {
        // Listeners and booleans need no registration; only their bit is set, here 0x80.
        this.onPayClick = onPayClick;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.onPayClick);
        super.requestRebind();
    }

    @Override
    public void setCardType(@Nullable FieldValidationViewModel cardType) {
        // cardType is not registered here. Its error, hasError and text fields are registered in
        // executeBindings when bit 0x100 is processed, which replaces the fields of any earlier
        // cardType.
        this.cardType = cardType;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.cardType);
        super.requestRebind();
    }

    @Override
    public void setCardData(@Nullable NavigationViewModel cardData) {
        updateRegistration(1, cardData);
        this.cardData = cardData;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.cardData);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    public void setBillingInfo(@Nullable MessageViewModel billingInfo) {
        updateRegistration(3, billingInfo);
        this.billingInfo = billingInfo;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.billingInfo);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.empty);
        super.requestRebind();
    }

    @Override
    public void setOnBackClick(@Nullable View.OnClickListener onBackClick) {
        this.onBackClick = onBackClick;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.onBackClick);
        super.requestRebind();
    }

    @Override
    public void setOnNextClick(@Nullable View.OnClickListener onNextClick) {
        this.onNextClick = onNextClick;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.onNextClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot given to updateRegistration. Each handler sets its bit only
        // when fieldId equals BindingIds._all; any other property id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecyclerViewModel) object, fieldId);
            case 1:
                return onChangeFooterModel((NavigationViewModel) object, fieldId);
            case 2:
                return onChangeErrorField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEnabledModel((MessageViewModel) object, fieldId);
            case 4:
                return onChangeHasError((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeAdapter((TextSpansBinding) object, fieldId);
        }

        return false;
    }

    /**
     * Uses bit 0x1, the same bit as setShippingInfo, so a model-wide change reuses the 0x2001
     * recycler mask.
     */
    private boolean onChangeViewModel(RecyclerViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterModel(NavigationViewModel FooterModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 stands for cardType.error; the 0x2104 mask then refreshes only the error text.
     */
    private boolean onChangeErrorField(ObservableField<String> ErrorField, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledModel(MessageViewModel EnabledModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 stands for cardType.hasError; the 0x2110 mask then switches the error display on or
     * off.
     */
    private boolean onChangeHasError(ObservableBoolean HasError, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapter(TextSpansBinding Adapter, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Bits set while views are being updated
        // then trigger another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RecyclerViewModel shippingInfo = this.shippingInfo;
        View.OnClickListener onPayClick = this.onPayClick;
        FieldValidationViewModel cardType = this.cardType;

        NavigationViewModel cardData = this.cardData;
        boolean loading = this.loading;
        MessageViewModel billingInfo = this.billingInfo;

        boolean empty = this.empty;
        View.OnClickListener onBackClick = this.onBackClick;
        View.OnClickListener onNextClick = this.onNextClick;


        // These locals start as null or false. Each is written to a view only when its own mask
        // matches, so a default never overwrites a view whose source did not change.
        String brainNetString = null;
        String cardNumberText = null;
        boolean brainNetIsVisible = false;
        View.OnFocusChangeListener onFocusChange = null;

        boolean back_visible = false;

        String nextString = null;

        // 0x2134 combines the full-rebind bit with cardType (0x100), text (0x20), hasError (0x10)
        // and error (0x4). For example, a hasError change sets 0x10, enters this block and takes
        // only the 0x2110 branch.
        if ((0x2134L & dirtyFlags) != 0) {

            // The focus listener is read again only when cardType is replaced or everything is
            // rebound.
            if ((0x2100L & dirtyFlags) != 0) {
                if (cardType != null) {
                    onFocusChange = cardType.getFocusListener();
                }
            }

            if ((0x2104L & dirtyFlags) != 0) {
                ObservableField<String> ErrorField = null;
                ErrorField = (cardType != null) ? cardType.error : null;
                // Registers slot 2 for the current cardType's error field. With a null cardType
                // the old listener is dropped and nextString stays null, which clears the error
                // text.
                updateRegistration(2, ErrorField);

                if (ErrorField != null) {
                    nextString = ErrorField.get();
                }
            }

            if ((0x2110L & dirtyFlags) != 0) {
                ObservableBoolean HasError = null;
                HasError = (cardType != null) ? cardType.hasError : null;
                // Registers slot 4 the same way; a null cardType leaves brainNetIsVisible false,
                // which turns error display off.
                updateRegistration(4, HasError);

                if (HasError != null) {
                    brainNetIsVisible = HasError.get();
                }
            }

            if ((0x2120L & dirtyFlags) != 0) {
                ObservableField<String> TitleField = null;
                TitleField = (cardType != null) ? cardType.text : null;
                // Registers slot 5, the same field textWatcher writes to, so typed text comes back
                // here as cardNumberText.
                updateRegistration(5, TitleField);

                if (TitleField != null) {
                    cardNumberText = TitleField.get();
                }
            }
        }

        // back_visible is true only when onBackClick is non-null. For example,
        // setOnBackClick(null) sets 0x800, and false is passed to toVisibility for submitButton.
        if ((0x2800L & dirtyFlags) != 0 && onBackClick != null) {
            back_visible = true;
        }

        if ((0x2120L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(cardNumberInput, cardNumberText);
        }
        if ((0x2100L & dirtyFlags) != 0) {
            cardNumberInput.setOnFocusChangeListener(onFocusChange);
        }
        // Under the 0x2000 bit alone, the text watcher and the button label from
        // R.string.button_text are set only on a full rebind, such as after invalidateAll.
        if ((0x2000L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    textWatcher);

            brainNetString = getRoot().getResources().getString(R.string.button_text);
            buttonBinding.setText(brainNetString);
        }
        // cardData becomes the toolbar include's model, whether it was set or its registered
        // observable changed.
        if ((0x2002L & dirtyFlags) != 0) {
            toolbarBinding.setModel(cardData);
        }
        // billingInfo is passed to showSnackbar with the coordinator as the host view.
        if ((0x2008L & dirtyFlags) != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(coordinator, billingInfo);
        }
        // empty sets the visibility of the progress include; loading and onNextClick go to the
        // button include.
        if ((0x2400L & dirtyFlags) != 0) {
            progressBinding.setVisible(empty);
        }
        if ((0x2200L & dirtyFlags) != 0) {
            buttonBinding.setLoading(loading);
        }
        if ((0x3000L & dirtyFlags) != 0) {
            buttonBinding.setClickListener(onNextClick);
        }
        if ((0x2104L & dirtyFlags) != 0) {
            errorLayout.setError(nextString);
        }
        if ((0x2110L & dirtyFlags) != 0) {
            errorLayout.setErrorEnabled(brainNetIsVisible);
        }
        if ((0x2800L & dirtyFlags) != 0) {
            // submitButton gets onBackClick and cancelButton gets onPayClick, both through the
            // component's ClickBinder.
            mBindingComponent.getClickBinder().bindClick(submitButton, onBackClick);
            submitButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(back_visible));
        }
        if ((0x2080L & dirtyFlags) != 0) {
            mBindingComponent.getClickBinder().bindClick(cancelButton, onPayClick);
        }
        // The recycler view is configured again from shippingInfo on bit 0x1, set either by the
        // setter or by a model-wide change.
        if ((0x2001L & dirtyFlags) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(recyclerView, shippingInfo);
        }

        // The includes bind last, so values set on them above, such as setModel or setLoading,
        // take effect in this same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(buttonBinding);
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBinding);
    }
}
