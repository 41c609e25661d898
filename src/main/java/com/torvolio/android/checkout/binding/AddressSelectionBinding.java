/*
 * Binds the address-selection layout. Each setter stores a value, sets one bit in mDirtyFlags and
 * requests a rebind; executeBindings later reads and clears those bits under the object lock and
 * pushes only the changed values into views and into four included layouts. Three variables are
 * observable view models registered in slots 1 to 3, and their whole-object change callbacks set
 * the same bits as their setters. Bit 0x800 stands for a full refresh: invalidateAll sets it and
 * every mask in executeBindings includes it, so the first pass after construction writes
 * everything.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public class AddressSelectionBinding extends AddressBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument of each setIncludes call is the slot of the containing view, and the
        // int array gives the slots that the included bindings fill. The button lands in slot 9
        // under slot 0, the toolbar in slot 6 under slot 1, and the two address includes in slots
        // 7 and 8 under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_button_full_with_loading"}, new int[] {9},
                new int[] {com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(1, new String[] {"include_toolbar_binding"}, new int[] {6},
                new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
        sIncludes.setIncludes(2, new String[] {"include_address_suggested_not_available", "item_address_invalid"},
                new int[] {7, 8},
                new int[] {R.layout.include_address_suggested_not_available, R.layout.item_address_invalid});
        // Null means mapBindings finds views only through their binding tags, never by resource
        // id.
        sViewsWithIds = null;
    }
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextBaseBinding includedButton;
    @NonNull
    private final AbstractFlagBinding includedToolbar2;
    @NonNull
    private final AbstractAddressItemBinding includedSuggestions;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RecyclerView itemsList;
    @NonNull
    private final TextView emptyText;

    /**
     * mapBindings walks the inflated tree once and returns the 10-slot array that the private
     * constructor unpacks.
     */
    public AddressSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddressSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 4 reserves observable slots 0 to 3, which matches the four cases in
        // onFieldChange. Slot 6 becomes includedToolbar and slot 0 becomes rootLayout in the
        // superclass.
        super(bindingComponent, root, 4
            , (BaseAppBarBinding) bindings[6]
            , (LinearLayout) bindings[0]
            );
        // setContainedBinding attaches each included binding to this one, so a rebind requested by
        // the child is routed through this binding.
        setContainedBinding(this.includedToolbar);
        this.includedButton = (TextBaseBinding) bindings[9];
        setContainedBinding(this.includedButton);
        this.rootView = (CoordinatorLayout) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view,
        // which leaves the tag free for other code.
        this.rootView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.includedToolbar2 = (AbstractFlagBinding) bindings[7];
        setContainedBinding(this.includedToolbar2);
        this.includedSuggestions = (AbstractAddressItemBinding) bindings[8];
        setContainedBinding(this.includedSuggestions);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.itemsList = (RecyclerView) bindings[4];
        this.itemsList.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with only the full-refresh bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        includedToolbar.invalidateAll();
        includedToolbar2.invalidateAll();
        includedSuggestions.invalidateAll();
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
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar2.hasPendingBindings()) {
            return true;
        }
        if (includedSuggestions.hasPendingBindings()) {
            return true;
        }
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every setter that marks a bit follows the same sequence: store the field, set the variable's
     * bit under the lock, notify observers of this binding with the variable's BR id, then request
     * a rebind. Several calls made before the next pass merge into one executeBindings run with
     * their bits ORed together.
     */
    @Override
    public void setAddress(@Nullable TorvolioAddress Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setAddressViewModel(@Nullable MessageViewModel AddressViewModel) {
        // Moves the change listener from the previous view model to this one, or removes it when
        // the argument is null. Later notifications then arrive in onFieldChange with id 1.
        updateRegistration(1, AddressViewModel);
        this.addressViewModel = AddressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addressViewModel);
        super.requestRebind();
    }

    @Override
    public void setPaymentViewModel(@Nullable NavigationViewModel PaymentViewModel) {
        // Slot 2 routes this model's change notifications to onChangePaymentViewModel, which sets
        // the same 0x4 bit as this setter.
        updateRegistration(2, PaymentViewModel);
        this.paymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    public void setShowItems(boolean ShowItems) {
        this.showItems = ShowItems;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showItems);
        super.requestRebind();
    }

    @Override
    public void setOnSelectClick(@Nullable View.OnClickListener OnSelectClick) {
        this.onSelectClick = OnSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onSelectClick);
        super.requestRebind();
    }

    @Override
    public void setOnRemoveClick(@Nullable View.OnClickListener OnRemoveClick) {
        this.onRemoveClick = OnRemoveClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onRemoveClick);
        super.requestRebind();
    }

    @Override
    public void setOnNewClick(@Nullable View.OnClickListener OnNewClick) {
        this.onNewClick = OnNewClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onNewClick);
        super.requestRebind();
    }

    @Override
    public void setItemsModel(@Nullable RecyclerViewModel ItemsModel) {
        // Slot 3 routes this model's change notifications to onChangeItemsModel, which sets the
        // same 0x8 bit.
        updateRegistration(3, ItemsModel);
        this.itemsModel = ItemsModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemsModel);
        super.requestRebind();
    }

    @Override
    public void setButtonEnabled(boolean ButtonEnabled) {
        this.buttonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.buttonEnabled);
        super.requestRebind();
    }

    @Override
    public void setShowSuggestions(boolean ShowSuggestions) {
        this.showSuggestions = ShowSuggestions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseAppBarBinding) object, fieldId);
            case 1 :
                return onChangeAddressViewModel((MessageViewModel) object, fieldId);
            case 2 :
                return onChangePaymentViewModel((NavigationViewModel) object, fieldId);
            case 3 :
                return onChangeItemsModel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseAppBarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. A notification for a single property
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModel(MessageViewModel AddressViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModel(NavigationViewModel PaymentViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsModel(RecyclerViewModel ItemsModel, int fieldId) {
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
        // localize variables for thread safety
        TorvolioAddress address = this.address;
        MessageViewModel addressViewModel = this.addressViewModel;
        NavigationViewModel paymentViewModel = this.paymentViewModel;
        boolean showItems = this.showItems;
        View.OnClickListener onSelectClick = this.onSelectClick;
        View.OnClickListener onRemoveClick = this.onRemoveClick;
        View.OnClickListener onNewClick = this.onNewClick;
        RecyclerViewModel itemsModel = this.itemsModel;
        boolean buttonEnabled = this.buttonEnabled;

        // Each mask pairs one variable's bit with 0x800, so a block runs when that variable
        // changed or after invalidateAll. Example: after only setShowItems(false), dirtyFlags is
        // 0x20, only dirtyFlagsShowItems is non-zero, and only the flag and the three visibility
        // lines below run.
        long dirtyFlagsAddress = dirtyFlags & 0x810L;
        long dirtyFlagsAddressViewModel = dirtyFlags & 0x802L;
        long dirtyFlagsShowItems = dirtyFlags & 0x820L;
        long dirtyFlagsOnSelectClick = dirtyFlags & 0x840L;
        long dirtyFlagsOnRemoveClick = dirtyFlags & 0x880L;
        long dirtyFlagsOnNewClick = dirtyFlags & 0x900L;
        long dirtyFlagsItemsModel = dirtyFlags & 0x808L;
        long dirtyFlagsButtonEnabled = dirtyFlags & 0xa00L;

        // 0x804 covers a new or changed paymentViewModel, which is forwarded to the toolbar
        // include as its model.
        if ((dirtyFlags & 0x804L) != 0) {
            this.includedToolbar.setModel(paymentViewModel);
        }
        if (dirtyFlagsOnNewClick != 0) {
            this.includedButton.setClickListener(onNewClick);
        }
        // The button text is a fixed resource string, so it is loaded only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            this.includedButton.setText(getRoot().getResources().getString(R.string.continue_without_verification));
        }
        if (dirtyFlagsAddressViewModel != 0) {
            // Runs when the view-model reference changed or the model raised a whole-object
            // change, and hands the current, possibly null, model to the adapter.
            ViewBindingAdapter.showSnackbar(this.rootView, addressViewModel);
        }
        if (dirtyFlagsShowItems != 0) {
            this.includedToolbar2.setFlag(showItems);
            this.titleText.setVisibility(ViewBindingAdapter.toVisibility(showItems));
            this.itemsList.setVisibility(ViewBindingAdapter.toVisibility(showItems));
            // emptyText's visibility is computed from the negated flag, so it follows the opposite
            // boolean from the title and the list.
            this.emptyText.setVisibility(ViewBindingAdapter.toVisibility(!showItems));
        }
        if (dirtyFlagsAddress != 0) {
            this.includedSuggestions.setAddress(address);
        }
        if (dirtyFlagsOnRemoveClick != 0) {
            // onRemoveClick is wired to the edit listener of the suggestions include.
            this.includedSuggestions.setEditListener(onRemoveClick);
        }
        if (dirtyFlagsOnSelectClick != 0) {
            this.includedSuggestions.setSelectListener(onSelectClick);
        }
        if (dirtyFlagsButtonEnabled != 0) {
            // buttonEnabled drives the selected state of the suggestions include, not
            // includedButton.
            this.includedSuggestions.setSelected(buttonEnabled);
        }
        if (dirtyFlagsItemsModel != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.itemsList, itemsModel);
        }
        // Included bindings run their pending bindings last, after they have received this pass's
        // values, so those values appear in the same pass.
        executeBindingsOn(this.includedToolbar);
        executeBindingsOn(this.includedToolbar2);
        executeBindingsOn(this.includedSuggestions);
        executeBindingsOn(this.includedButton);
    }
    /**
     * Bits: 0x1 toolbar, 0x2 addressViewModel, 0x4 paymentViewModel, 0x8 itemsModel, 0x10 address,
     * 0x20 showItems, 0x40 onSelectClick, 0x80 onRemoveClick, 0x100 onNewClick, 0x200
     * buttonEnabled and 0x800 full refresh. Every read and write is made under synchronized(this).
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
