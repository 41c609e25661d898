/*
 * Fills an address row from a TorvolioAddress and its selection state: a name built from first and
 * last names, the first address line, a formatted city/state/zip line, a primary label whose
 * visibility follows the address's primary flag, and a checked radio button. Each setter stores
 * its value, sets one dirty bit and requests a rebind; executeBindings then snapshots and clears
 * the bits and rewrites only the views tied to bits that were set. Click listeners for the whole
 * row and the edit button are attached through the ClickBinder supplied by the binding component.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.pcf.formatting.AddressFormatKt;

public class AddressItemBinding extends AbstractAddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    // views
    private final RadioButton radioButton;
    private final TextView nameView;
    private final TextView addressLineView;
    private final TextView cityStateZipView;
    private final TextView primaryLabel;
    private final ImageButton editButton;

    public AddressItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven bound views, indices 0 to 6, are mapped by their layout tags; none is looked up by
        // id since sViewsWithIds is null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            );
        // Fails at construction when the binding component is missing, because executeBindings
        // calls mBindingComponent.getClickBinder() for both click bindings.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.addressLineView = (android.widget.TextView) bindings[3];
        this.addressLineView.setTag(null);
        this.cityStateZipView = (android.widget.TextView) bindings[4];
        this.cityStateZipView.setTag(null);
        this.primaryLabel = (android.widget.TextView) bindings[5];
        this.primaryLabel.setTag(null);
        this.editButton = (android.widget.ImageButton) bindings[6];
        this.editButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit: every mask in executeBindings includes it, so
                // the pass after construction fills every view even if no setter was called.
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
    public void setSelectListener(View.OnClickListener SelectListener) {
        this.selectListener = SelectListener;
        synchronized(this) {
            // Bit map: 0x1 select listener, 0x2 edit listener, 0x4 address, 0x8 selected; the
            // other setters below follow the same store, mark, notify, rebind order.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectListener);
        super.requestRebind();
    }
    @Override
    public void setEditListener(View.OnClickListener EditListener) {
        this.editListener = EditListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editListener);
        super.requestRebind();
    }
    @Override
    public void setAddress(TorvolioAddress Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Copy and clear the flags under the lock so a setter called during this pass sets its
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener selectListener = null;
        android.view.View.OnClickListener editListener = null;
        java.lang.String addressLine1 = null;
        com.torvolio.android.api.entities.user.TorvolioAddress address = null;
        boolean selected = false;
        java.lang.Boolean addressPrimary = null;
        java.lang.String name = null;
        java.lang.String addressLastName = null;
        java.lang.String addressFirstName = null;
        boolean addressPrimaryBoolean = false;
        java.lang.String addrss = null;

        selectListener = this.selectListener;
        editListener = this.editListener;
        address = this.address;
        selected = this.isSelected;

        // Each mask pairs one variable bit with 0x10; for example setAddress then setSelected
        // leaves 0xC, which hits 0x14 and 0x18 but not 0x11 or 0x12, so the listeners are not
        // rebound.
        long selectedFlag = (dirtyFlags & 0x11L);
        long selectedFlag2 = (dirtyFlags & 0x12L);
        long ninteenEightyMask = (dirtyFlags & 0x14L);
        if (ninteenEightyMask != 0) {
            // With a null address the name parts, first line and primary flag stay null, yet the
            // city/state/zip formatter and the name string are still computed from them.
            if (address != null) {
                // read address.address1
                addressLine1 = address.getAddress1();
                // read address.lastName
                addressLastName = address.getLastName();
                // read address.firstName
                addressFirstName = address.getFirstName();
                // read address.primary
                addressPrimary = address.isPrimary();
            }

                addrss = AddressFormatKt.formatCityStateZip(address);

                name = nameView.getResources().getString(R.string.address_name_format, addressFirstName, addressLastName);

            // safeUnbox turns a null primary flag into false, so the label's visibility is
            // computed as for a non-primary address.
            addressPrimaryBoolean = ViewDataBinding.safeUnbox(addressPrimary);
        }

        long selectedFlag3 = (dirtyFlags & 0x18L);
        if (selectedFlag2 != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.editButton, editListener);
        }
        if (selectedFlag3 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
        }
        // All four address-derived views update together, since they share one bit.
        if (ninteenEightyMask != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.addressLineView, addressLine1);
            TextViewBindingAdapter.setText(this.cityStateZipView, addrss);
            this.primaryLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(addressPrimaryBoolean));
        }
        if (selectedFlag != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.rootLayout, selectListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
