/*
 * Renders a store into the item_bropis_store layout using dirty bits. Each of the five setters
 * stores its value, sets one bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings snapshots and clears the bits, derives the store texts, stock state and
 * selection styling, and updates only the view groups whose bits are set. Stock drives the title
 * label's text and enabled state, and selection drives the action button's look. The two
 * visibility flags show or hide those views, and the click listener reaches the action button
 * through the component's ClickBinder.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.pcf.formatting.AddressFormatKt;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class StoreDetailBindingImpl extends StoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView addressLine1Text;
    @NonNull
    private final TextView addressLine2Text;
    @NonNull
    private final TextView quantityText;

    public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Fails construction without a binding component, since executeBindings attaches the click
        // listener through mBindingComponent's ClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.actionButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressLine1Text = (TextView) bindings[2];
        this.addressLine1Text.setTag(null);
        this.addressLine2Text = (TextView) bindings[3];
        this.addressLine2Text.setTag(null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit 0x40 is part of every group mask in executeBindings, so
                // it alone forces a full bind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStore(@Nullable TorvolioStore Store) {
        this.mStore = Store;
        synchronized(this) {
            // Bit 0x1 triggers recomputation of the name, address, stock label and enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }
    @Override
    public void setPrimaryVisible(boolean PrimaryVisible) {
        this.mPrimaryVisible = PrimaryVisible;
        synchronized(this) {
            // Bit 0x2 only refreshes the action button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryVisible);
        super.requestRebind();
    }
    @Override
    public void setLabelVisible(boolean LabelVisible) {
        this.mLabelVisible = LabelVisible;
        synchronized(this) {
            // Bit 0x4 only refreshes the title label's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.labelVisible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 only re-attaches the click listener to the action button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x20 refreshes the action button's icon, bottom padding, text and activated
            // state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits before reading the variables means a setter that runs during this
            // bind keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorvolioStore store = mStore;
        boolean primaryVisible = mPrimaryVisible;
        boolean labelVisible = mLabelVisible;
        View.OnClickListener clickListener = mClickListener;
        boolean selected = mSelected;
        int storeProductQty = 0;
        String storeName = null;
        TorvolioStoreAddress storeAddress = null;
        boolean inStock = false;
        String addressFormattedCityStateZip = null;
        String addressAddress1 = null;
        String addressAddress2 = null;
        String titleString = null;
        boolean hasAddress2 = false;
        float actionDimension = 0;
        String actionString = null;
        Drawable selectedActionDrawable = null;
        boolean addressTwoLines = false;

        // Mask 0x41 means the store bit or invalidate-all is set. A null store leaves the quantity
        // at 0 and every text null.
        if ((dirtyFlags & 0x41L) != 0) {

                if (store != null) {
                    // read store.productQty
                    storeProductQty = store.getProductQty();
                    // read store.name
                    storeName = store.getName();
                    // read store.address
                    storeAddress = store.getAddress();
                }

                // read productQty > 0
                inStock = storeProductQty > 0;
                // read formatCityStateZip(address)
                addressFormattedCityStateZip = AddressFormatKt.formatCityStateZip(storeAddress);

                if (inStock) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // Address lines are read only when an address exists; otherwise both stay null and
                // hasAddress2 ends up false.
                if (storeAddress != null) {
                    // read address.address1
                    addressAddress1 = storeAddress.getAddress1();
                    // read address.address2
                    addressAddress2 = storeAddress.getAddress2();
                }

                // Example: a productQty of 3 makes inStock true and selects product_available. A
                // quantity of 0 or less, or a null store, makes it false and selects
                // product_unavailable.
                titleString = this.titleText.getResources().getString(
                        inStock ? R.string.product_available : R.string.product_unavailable);
                // read address.address2 != null
                hasAddress2 = addressAddress2 != null;

                // Bit 0x400 marks a non-null second address line and gates the emptiness test
                // below.
                if (hasAddress2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // Mask 0x60 means the selected bit or invalidate-all is set. The resources come from
        // actionButton's context.
        if ((dirtyFlags & 0x60L) != 0) {

                if (selected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }

            // Example: when selected is true, the button gets the action_selected dimension and
            // string plus the ic_selected icon. When false, it gets the unselected pair and a null
            // icon, which clears the start drawable.
            actionDimension = this.actionButton.getResources().getDimension(
                    selected ? R.dimen.action_selected : R.dimen.action_unselected);
            actionString = selected ? this.actionButton.getResources().getString(R.string.action_selected)
                    : this.actionButton.getResources().getString(R.string.action_unselected);
            selectedActionDrawable = selected
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.ic_selected)
                    : null;
        }
        // address line 2 is shown only when it is present and not empty
        boolean address2NotEmpty = (dirtyFlags & 0x400L) != 0
                ? !(addressAddress2 != null ? addressAddress2.isEmpty() : false)
                : false;
        // Trace: an address2 of "Unit 2B" gives true and an empty address2 gives false. A null
        // address2 skips this step and leaves addressTwoLines false.
        if ((dirtyFlags & 0x41L) != 0 && hasAddress2) {
            addressTwoLines = address2NotEmpty;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.actionButton, selectedActionDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionButton, actionDimension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionString);
            // setActivated needs API level 11 or higher.
            if(getBuildSdkInt() >= 11) {

                this.actionButton.setActivated(selected);
            }
        }
        // Mask 0x48 means the click listener bit or invalidate-all is set. A null listener is
        // passed on to bindClick as well.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.actionButton, clickListener);
        }
        // Mask 0x42 means primaryVisible or invalidate-all is set, and it sets the action button's
        // visibility through toVisibility.
        if ((dirtyFlags & 0x42L) != 0) {

            this.actionButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(primaryVisible));
        }
        // quantityText receives the formatted city, state and zip string. The stock quantity
        // affects only titleText's text and enabled state.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine1Text, addressAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine2Text, addressAddress2);
            this.addressLine2Text.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(addressTwoLines));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, addressFormattedCityStateZip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            this.titleText.setEnabled(inStock);
        }
        // Mask 0x44 means labelVisible or invalidate-all is set, and it sets titleText's
        // visibility separately from the stock-driven text and enabled state.
        if ((dirtyFlags & 0x44L) != 0) {

            this.titleText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(labelVisible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: store
        0x2L: primaryVisible
        0x4L: labelVisible
        0x8L: clickListener
        0x20L: selected
        0x40L: invalidate all
    flag mapping end*/
}
