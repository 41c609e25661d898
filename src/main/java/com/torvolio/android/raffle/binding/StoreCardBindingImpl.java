/*
 * Renders a store into the store_card layout. The setters for store, click listener and checked
 * each record a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, computes the name and address lines and the checked-dependent title styling,
 * and writes only the view groups whose bits are set. The click listener reaches the title through
 * the binding component's ClickBinder, so a component must be present at construction. mDirtyFlags
 * is read and written only inside synchronized blocks.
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

public class StoreCardBindingImpl extends StoreCardBinding {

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
    private final TextView stateText;

    public StoreCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            );
        // Fails construction when no binding component is supplied, because executeBindings
        // attaches the click listener through mBindingComponent's ClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressLine1Text = (TextView) bindings[2];
        this.addressLine1Text.setTag(null);
        this.addressLine2Text = (TextView) bindings[3];
        this.addressLine2Text.setTag(null);
        this.stateText = (TextView) bindings[4];
        this.stateText.setTag(null);
        // Registers this binding on the root view, and invalidateAll then schedules the first full
        // bind so every view receives its initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit alone is enough for a full bind, since each group mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
            // Bit 0x1 makes the next bind recompute the name and address texts, and the lock keeps
            // it from racing the snapshot in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 only re-attaches the click listener to titleText on the next bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x8 refreshes the title's icon, padding, text and activated state on the next
            // bind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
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
            // The bits are snapshotted and cleared before any variable is read, so a setter
            // running during this bind leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorvolioStore store = mStore;
        View.OnClickListener clickListener = mClickListener;
        boolean checked = mChecked;
        String storeName = null;
        TorvolioStoreAddress address = null;
        String addressAddress1 = null;
        String addressAddress2 = null;
        String addressFormattedCityStateZip = null;
        boolean hasAddress2 = false;
        float actionDimension = 0;
        String actionString = null;
        Drawable selectedActionDrawable = null;
        boolean addressTwoLines = false;

        // Mask 0x11 means the store bit or invalidate-all is set. With a null store every text
        // stays null and the address reads are skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                if (store != null) {
                    // read store.name
                    storeName = store.getName();
                    // read store.address
                    address = store.getAddress();
                }

                if (address != null) {
                    // read address.address1
                    addressAddress1 = address.getAddress1();
                    // read address.address2
                    addressAddress2 = address.getAddress2();
                }

                // read formatCityStateZip(address)
                addressFormattedCityStateZip = AddressFormatKt.formatCityStateZip(address);
                // read address.address2 != null
                hasAddress2 = addressAddress2 != null;

                // Bit 0x100 marks a non-null second address line, and it is the only condition
                // under which the emptiness test below runs.
                if (hasAddress2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // Mask 0x18 means the checked bit or invalidate-all is set. All resources here come from
        // titleText's context.
        if ((dirtyFlags & 0x18L) != 0) {

                if (checked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

            // Example: when checked is true, the title gets the action_selected dimension as
            // bottom padding, the action_selected string as text and the ic_selected icon. When
            // false, it gets the unselected dimension and string and a null icon.
            actionDimension = this.titleText.getResources().getDimension(
                    checked ? R.dimen.action_selected : R.dimen.action_unselected);
            actionString = this.titleText.getResources().getString(
                    checked ? R.string.action_selected : R.string.action_unselected);
            selectedActionDrawable = checked
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.ic_selected)
                    : null;
        }
        // address line 2 is shown only when it is present and not empty
        boolean address2NotEmpty = (dirtyFlags & 0x100L) != 0
                ? !(addressAddress2 != null ? addressAddress2.isEmpty() : false)
                : false;
        // Trace: an address2 of "Suite 4" sets 0x100 and yields true. An empty address2 sets 0x100
        // but yields false. A null address2 never sets 0x100 and skips this step, so
        // addressTwoLines stays false.
        if ((dirtyFlags & 0x11L) != 0 && hasAddress2) {
            addressTwoLines = address2NotEmpty;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null drawable when unchecked removes any start icon left by an earlier checked
            // bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleText, selectedActionDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.titleText, actionDimension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, actionString);
            // setActivated exists only from API level 11, hence the check against the build SDK.
            if(getBuildSdkInt() >= 11) {

                this.titleText.setActivated(checked);
            }
        }
        // Mask 0x14 means the click listener bit or invalidate-all is set. A null listener is
        // still passed to bindClick.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.titleText, clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine1Text, addressAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine2Text, addressAddress2);
            this.addressLine2Text.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(addressTwoLines));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, addressFormattedCityStateZip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: store
        0x4L: clickListener
        0x8L: checked
        0x10L: invalidate all
    flag mapping end*/
}
