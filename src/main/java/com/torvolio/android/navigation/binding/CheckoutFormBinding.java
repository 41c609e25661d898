/*
 * Drives a checkout form screen. The root coordinator layout holds an included toolbar, and the
 * content layout holds an included address form, a loading button and a privacy-policy block.
 * Setters and change callbacks mark bits in mDirtyFlags. executeBindings pushes the account model
 * to the toolbar, shows a snackbar from the item model and configures the button. It then runs
 * each included binding's own pass in a fixed order, binding the address form model after the form
 * include has executed. invalidateAll and hasPendingBindings reach into all four includes, so a
 * full refresh or a pending check covers the whole tree.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class CheckoutFormBinding extends AccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // Include slots: the root view (index 0) contains the toolbar at slot 2, and the content
        // layout (index 1) contains the address form at 3, the button at 4 and the privacy-policy
        // text at 5.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_binding"},
            new int[] {2},
            new int[] {R.layout.include_toolbar_binding});
        sIncludes.setIncludes(1, 
            new String[] {"include_address_form", "include_button_with_loading", "include_ccpa_privacy_policy"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_address_form, R.layout.include_button_with_loading, R.layout.include_ccpa_privacy_policy});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding includeToolbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.torvolio.android.databinding.layout.ButtonBaseBinding buttonWithLoading;
    /**
     * Bits: 0x1 privacy text include, 0x2 item model, 0x4 account model, 0x8 address form include,
     * 0x10 user model, 0x20 click handler, 0x40 enabled, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public CheckoutFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckoutFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 privacy text include, 1 item model, 2 account model, 3 address
        // form include, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.prolificinteractive.user.binding.FormBindingBase) bindings[3]
            , (com.torvolio.android.base.databinding.TextSpansBinding) bindings[5]
            );
        // Marking the includes as contained ties their rebinding to this binding, which drives
        // them through executeBindingsOn below.
        setContainedBinding(this.userState);
        setContainedBinding(this.baseState);
        this.includeToolbar = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[2];
        setContainedBinding(this.includeToolbar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonWithLoading = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[4];
        setContainedBinding(this.buttonWithLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated as well, so a full refresh reaches every included view and not
        // just this binding's own.
        includeToolbar.invalidateAll();
        userState.invalidateAll();
        buttonWithLoading.invalidateAll();
        baseState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; after that, any include with work pending
        // also counts.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (userState.hasPendingBindings()) {
            return true;
        }
        if (buttonWithLoading.hasPendingBindings()) {
            return true;
        }
        if (baseState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable com.torvolio.android.databinding.model.MessageViewModel ItemModel) {
        // Registering the model on slot 1 routes its change notifications to onChangeCartTotal,
        // and a new model replaces the earlier registration on that slot.
        updateRegistration(1, ItemModel);
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable com.torvolio.android.databinding.model.NavigationViewModel AccountModel) {
        updateRegistration(2, AccountModel);
        this.mAccountModel = AccountModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.accountModel);
        super.requestRebind();
    }
    @Override
    public void setUserModel(@Nullable com.prolificinteractive.user.addressform.AddressForm UserModel) {
        // Unlike the item and account models, the user model is not registered as an observable,
        // so only a call to this setter rebinds it.
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCcpa((com.torvolio.android.base.databinding.TextSpansBinding) object, fieldId);
            case 1 :
                return onChangeCartTotal((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 2 :
                return onChangeShipping((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 3 :
                return onChangeAddressForm((com.prolificinteractive.user.binding.FormBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCcpa(com.torvolio.android.base.databinding.TextSpansBinding Ccpa, int fieldId) {
        // Only BR._all marks the bit; a notification for a single property returns false and
        // schedules no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartTotal(com.torvolio.android.databinding.model.MessageViewModel CartTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShipping(com.torvolio.android.databinding.model.NavigationViewModel Shipping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressForm(com.prolificinteractive.user.binding.FormBindingBase AddressForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.torvolio.android.databinding.model.MessageViewModel itemModel = mItemModel;
        com.torvolio.android.databinding.model.NavigationViewModel accountModel = mAccountModel;
        com.prolificinteractive.user.addressform.AddressForm userModel = mUserModel;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean enabled = mEnabled;

        // Example: setAccountModel alone gives 0x4, so only the toolbar model is pushed; the
        // button text below is written only on a full refresh (0x80).
        if ((dirtyFlags & 0x84L) != 0) {
            includeToolbar.setModel(accountModel);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, itemModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.buttonWithLoading.setText(getRoot().getResources().getString(R.string.form_button_text));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The button's loading state takes the enabled value, on an enabled change or a full
            // refresh.
            buttonWithLoading.setLoading(enabled);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            buttonWithLoading.setClickListener(clickHandler);
        }
        // The includes run in this fixed order on every pass, whatever this binding's own flags
        // were.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(userState);
        // The form goes in after the include's own pass, which hides and disables inputs it has no model for.
        if ((dirtyFlags & 0x90L) != 0) {
            com.torvolio.android.checkout.binding.AddressFormIncludeBinder.bind(userState, userModel);
        }
        executeBindingsOn(buttonWithLoading);
        executeBindingsOn(baseState);
    }

}
