/*
 * Binds the checkout payment layout: a text input with error display, two included button layouts,
 * a header that shows an address, a progress view driven by a navigation model, a snackbar host
 * and a link view. Each setter stores its value, sets one bit in dirtyFlags under the object lock
 * and requests a rebind. Observed objects report changes through onFieldChange, which sets their
 * own bits. executeBindings then takes and clears the flags and updates only the views whose masks
 * match. Bit 32768 means a full rebind. Text typed into the input flows back to the model's text
 * field through inputListener.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public class FragmentCheckoutPaymentBinding extends AddressCardFormBinding {
    /**
     * These tables say which included layouts sit in which parent views and which slot of the
     * bindings array each view fills. Both are built in the static block and read by mapBindings
     * on each construction.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way text binding: when the input's text changes, the current string is copied into
     * addressModel.text. It is attached as a text watcher only during a full rebind (bit 32768).
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FragmentCheckoutPaymentBinding.this.inputField);
            FieldValidationViewModel viewModel = FragmentCheckoutPaymentBinding.this.addressModel;
            boolean hasText = false;
            // The write is skipped when no model is bound or the model's text field is null, so
            // typing with no model set changes nothing.
            if ((viewModel != null ? true : false) && viewModel.text != null) {
                hasText = true;
            }

            if (hasText) {
                viewModel.text.set(value);
            }
        }
    };
    /**
     * Bit set of pending view updates, always accessed under this object's lock. Bits 1 to 128
     * match observed slots 0 to 7 (bit = 1 << slot). setNavigation and setMessage reuse their
     * slots' bits 2 and 16, the other setters use 256 to 16384, and 32768 forces every update.
     */
    private long dirtyFlags;
    private final TextBaseBinding fullButtonBinding;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout addressLayout;
    private final ButtonBaseBinding buttonBinding;
    private final TextInputLayout inputLayout;
    private final TextView linkView;
    private final LinearLayout errorLayout;

    /**
     * mapBindings walks the view tree from root into a 15-slot array, using sIncludes and
     * sViewsWithIds to place included bindings and views with ids. It then hands the array to the
     * private constructor.
     */
    public FragmentCheckoutPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static tables: slots 7 to 11 are included bindings, 12 to 14
        // come from view ids, and the rest are tagged views. The 8 passed up is the number of
        // observable slots dispatched in onFieldChange.
        super(bindingComponent, root, 8, (CardForm)bindings[13], (TextInputEditText)bindings[4], (AbstractAddressBinding)bindings[8], (TextSpansBinding)bindings[10], (BaseAppBarBinding)bindings[7], (LinearLayout)bindings[0], (SwitchCompat)bindings[14], (SwipeRefreshLayout)bindings[12]);
        // All bits are set at first. invalidateAll at the end replaces this with the single
        // full-rebind bit.
        this.dirtyFlags = -1L;
        // Checks up front that the binding component supplies a ClickBinder, because
        // executeBindings calls getClickBinder() to wire the link view.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // The tags that mapBindings used to find these views are cleared once the references are
        // held.
        this.inputField.setTag((Object)null);
        // Registering the included bindings as children lets them be rebound and checked for
        // pending work together with this binding.
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.toolbarBinding);
        this.setContainedBinding(this.progressBinding);
        this.fullButtonBinding = (TextBaseBinding)bindings[11];
        this.setContainedBinding(this.fullButtonBinding);
        this.coordinatorLayout = (CoordinatorLayout)bindings[1];
        this.coordinatorLayout.setTag((Object)null);
        this.addressLayout = (LinearLayout)bindings[2];
        this.addressLayout.setTag((Object)null);
        this.buttonBinding = (ButtonBaseBinding)bindings[9];
        this.setContainedBinding(this.buttonBinding);
        this.inputLayout = (TextInputLayout)bindings[3];
        this.inputLayout.setTag((Object)null);
        this.linkView = (TextView)bindings[5];
        this.linkView.setTag((Object)null);
        this.errorLayout = (LinearLayout)bindings[6];
        this.errorLayout.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first full bind, so every view gets its initial values.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only the full-rebind bit is enough, because every mask tested in
            // executeBindings includes 32768.
            this.dirtyFlags = 32768L;
        }

        // Included bindings are invalidated too, so they also redraw fully on the next pass.
        this.progressBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.buttonBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.fullButtonBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first. The included bindings are
            // then asked in turn, and the first one with pending work ends the search.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.progressBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.buttonBinding.hasPendingBindings()) {
            return true;
        } else if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else if (this.fullButtonBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setNameField(FieldValidationViewModel viewModel) {
        // Bit 256 feeds the masks for the error text, error flag, input text and focus listener.
        // For example, 256 & 33032 is non-zero, so the error is re-read from the new model.
        this.addressModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean enabled) {
        // Bit 512 drives only the error layout, which is shown when enabled is false.
        this.enabled = enabled;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setNavigation(NavigationViewModel paymentSelection) {
        // updateRegistration moves observation in slot 1 to this model. Later changes inside it
        // arrive as slot 1 in onFieldChange and set bit 2, the same bit this setter uses.
        this.updateRegistration(1, paymentSelection);
        this.paymentSelection = paymentSelection;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.paymentSelection);
        super.requestRebind();
    }

    @Override
    public void setHideSaveCard(boolean saveAddress) {
        // Bit 1024 updates both buttons. The full button is visible only when saveAddress is
        // false, and the other button is enabled only when it is true.
        this.saveAddress = saveAddress;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(BR.saveAddress);
        super.requestRebind();
    }

    @Override
    public void setAddress(TorvolioAddress address) {
        // Bit 2048 passes the address to the header binding only.
        this.address = address;
        synchronized(this) {
            this.dirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(boolean showLoading) {
        // Bit 4096 sets the loading state of both buttons together.
        this.showLoading = showLoading;
        synchronized(this) {
            this.dirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setMessage(MessageViewModel cartItem) {
        // The message model is observed in slot 4, so changes inside it set bit 16 just as this
        // setter does, and the snackbar helper is called again.
        this.updateRegistration(4, cartItem);
        this.cartItem = cartItem;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.cartItem);
        super.requestRebind();
    }

    @Override
    public void setSecondClickHandler(View.OnClickListener secondClickHandler) {
        // Bit 8192 rebinds the link view's click and its visibility. A null handler hides the
        // link.
        this.secondClickHandler = secondClickHandler;
        synchronized(this) {
            this.dirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(BR.secondClickHandler);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // Bit 16384 sets the same handler on both buttons.
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.dirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch uses the slot number passed to updateRegistration. Each handler marks its bit
        // only for BR._all, which ObservableField and ObservableBoolean send from set(). Any other
        // property id returns false and leaves the flags unchanged.
        switch(localFieldId) {
            case 0:
                return this.onChangeAppBarBinding((BaseAppBarBinding)object, fieldId);
            case 1:
                return this.onChangeNavigationModel((NavigationViewModel)object, fieldId);
            case 2:
                return this.onChangeAddressModel((AbstractAddressBinding)object, fieldId);
            case 3:
                return this.onChangeViewModelError((ObservableField<String>)object, fieldId);
            case 4:
                return this.onChangeMessageViewModel((MessageViewModel)object, fieldId);
            case 5:
                return this.onChangeViewModelHasError((ObservableBoolean)object, fieldId);
            case 6:
                return this.onChangeViewModelText((ObservableField<String>)object, fieldId);
            case 7:
                return this.onChangeTextSpans((TextSpansBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAppBarBinding(BaseAppBarBinding AppBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNavigationModel(NavigationViewModel NavigationModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeAddressModel(AbstractAddressBinding AddressModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * The model's error field, observed in slot 3, sets bit 8, which refreshes the input layout's
     * error text.
     */
    private boolean onChangeViewModelError(ObservableField<String> ViewModelError, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeMessageViewModel(MessageViewModel MessageViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * The model's hasError flag, observed in slot 5, sets bit 32, which refreshes whether the
     * input layout shows an error.
     */
    private boolean onChangeViewModelHasError(ObservableBoolean ViewModelHasError, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * The model's text field, observed in slot 6, sets bit 64, which rewrites the input's text.
     */
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
    }

    private boolean onChangeTextSpans(TextSpansBinding TextSpans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are read into locals once, so the whole pass works on one consistent set of
        // values.
        FieldValidationViewModel addressModel = this.addressModel;
        String viewModelErrorText = null;
        boolean viewModelHasError = false;
        String viewModelText = null;
        View.OnFocusChangeListener inputListenerHasFocus = null;
        boolean enabled = this.enabled;
        NavigationViewModel paymentSelection = this.paymentSelection;
        boolean saveAddress = this.saveAddress;
        TorvolioAddress address = this.address;
        boolean showLoading = this.showLoading;
        MessageViewModel cartItem = this.cartItem;
        View.OnClickListener secondClickHandler = this.secondClickHandler;
        View.OnClickListener clickHandler = this.clickHandler;
        // 33032 is 32768 + 256 + 8: the error text is recomputed on a full rebind, a new model, or
        // a change in the error field. Re-registering slot 3 moves observation to the current
        // model's field. With no model, null is registered and the text stays null.
        if ((dirtyFlags & 33032L) != 0L) {
            ObservableField<String> ViewModelError = null;
            if (addressModel != null) {
                ViewModelError = addressModel.error;
            }

            this.updateRegistration(3, ViewModelError);
            if (ViewModelError != null) {
                viewModelErrorText = ViewModelError.get();
            }
        }

        // 33056 is 32768 + 256 + 32. This is the same pattern for the hasError flag in slot 5, and
        // the flag defaults to false with no model.
        if ((dirtyFlags & 33056L) != 0L) {
            ObservableBoolean ViewModelHasError = null;
            if (addressModel != null) {
                ViewModelHasError = addressModel.hasError;
            }

            this.updateRegistration(5, ViewModelHasError);
            if (ViewModelHasError != null) {
                viewModelHasError = ViewModelHasError.get();
            }
        }

        ObservableField<String> ViewModelText;
        // 33088 is 32768 + 256 + 64. This is the same pattern for the text field in slot 6.
        if ((dirtyFlags & 33088L) != 0L) {
            ViewModelText = null;
            if (addressModel != null) {
                ViewModelText = addressModel.text;
            }

            this.updateRegistration(6, ViewModelText);
            if (ViewModelText != null) {
                viewModelText = ViewModelText.get();
            }
        }

        // Only a full rebind or a new model fetches the focus listener. With no model it stays
        // null, which clears any earlier listener below.
        if ((dirtyFlags & 33024L) != 0L && addressModel != null) {
            inputListenerHasFocus = addressModel.getFocusListener();
        }

        boolean isEnabled = false;
        // 33280 is 32768 + 512. For example, setLoading(false) gives isEnabled true, which makes
        // the error layout visible.
        if ((dirtyFlags & 33280L) != 0L) {
            isEnabled = !enabled;
        }

        boolean isSaveAddress = false;
        if ((dirtyFlags & 33792L) != 0L) {
            isSaveAddress = !saveAddress;
        }

        boolean isSecondHandler = false;
        // 40960 is 32768 + 8192. The link counts as visible only when a second handler is set.
        if ((dirtyFlags & 40960L) != 0L && secondClickHandler != null) {
            isSecondHandler = true;
        }

        if ((dirtyFlags & 33088L) != 0L) {
            // The adapter leaves the view alone when the text has not changed, which keeps
            // inputListener from looping back into the model.
            TextViewBindingAdapter.setText(this.inputField, viewModelText);
        }

        if ((dirtyFlags & 33024L) != 0L) {
            this.inputField.setOnFocusChangeListener(inputListenerHasFocus);
        }

        // This runs only on a full rebind: the watcher is attached once, and the button labels
        // come from fixed string resources.
        if ((dirtyFlags & 32768L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.inputListener);
            this.fullButtonBinding.setText(this.getRoot().getResources().getString(R.string.full_button_text));
            this.buttonBinding.setText(this.getRoot().getResources().getString(R.string.button_text));
        }

        if ((dirtyFlags & 34816L) != 0L) {
            this.headerBinding.setAddress(address);
        }

        // 32770 is 32768 + 2: a new navigation model or a change inside it.
        if ((dirtyFlags & 32770L) != 0L) {
            this.progressBinding.setModel(paymentSelection);
        }

        // 49152 is 32768 + 16384.
        if ((dirtyFlags & 49152L) != 0L) {
            this.fullButtonBinding.setClickListener(clickHandler);
            this.buttonBinding.setClickListener(clickHandler);
        }

        if ((dirtyFlags & 33792L) != 0L) {
            this.fullButtonBinding.setVisible(isSaveAddress);
            this.buttonBinding.setEnabled(saveAddress);
        }

        if ((dirtyFlags & 36864L) != 0L) {
            this.fullButtonBinding.setLoading(showLoading);
            this.buttonBinding.setLoading(showLoading);
        }

        // 32784 is 32768 + 16. The snackbar helper runs for each new message model and each change
        // inside it.
        if ((dirtyFlags & 32784L) != 0L) {
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, cartItem);
        }

        if ((dirtyFlags & 33032L) != 0L) {
            this.inputLayout.setError(viewModelErrorText);
        }

        if ((dirtyFlags & 33056L) != 0L) {
            this.inputLayout.setErrorEnabled(viewModelHasError);
        }

        if ((dirtyFlags & 40960L) != 0L) {
            // Click wiring goes through the binding component's ClickBinder, which the constructor
            // checked for.
            this.mBindingComponent.getClickBinder().bindClick(this.linkView, secondClickHandler);
            this.linkView.setVisibility(ViewBindingAdapter.toVisibility(isSecondHandler));
        }

        if ((dirtyFlags & 33280L) != 0L) {
            this.errorLayout.setVisibility(ViewBindingAdapter.toVisibility(isEnabled));
        }

        // Included bindings apply their own pending updates after this binding has pushed new
        // values into them.
        this.executeBindingsOn(this.progressBinding);
        this.executeBindingsOn(this.headerBinding);
        this.executeBindingsOn(this.buttonBinding);
        this.executeBindingsOn(this.toolbarBinding);
        this.executeBindingsOn(this.fullButtonBinding);
    }

    static {
        // The fifteen slots match the array size given to mapBindings. Each setIncludes call names
        // a parent view index, the include tags, the slots they fill and their layouts. For
        // example, parent index 2 holds three includes that fill slots 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_button_full_with_loading"}, new int[]{11}, new int[]{com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(1, new String[]{"include_toolbar_binding"}, new int[]{7}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding});
        sIncludes.setIncludes(2, new String[]{"include_address_summary", "include_button_with_loading", "include_ccpa_privacy_policy"}, new int[]{8, 9, 10}, new int[]{R.layout.include_address_summary, com.torvolio.android.databinding.R.layout.include_button_with_loading, com.torvolio.android.base.R.layout.include_ccpa_privacy_policy});
        // Views found by id rather than by tag fill slots 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 12);
        sViewsWithIds.put(R.id.card_form, 13);
        sViewsWithIds.put(R.id.toggle_switch, 14);
    }
}
