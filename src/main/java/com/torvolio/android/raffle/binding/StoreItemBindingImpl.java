/*
 * Binds a store's name and address lines into a container of text views and drives a title view
 * whose text, size, start drawable, activated state, click handling and visibility follow the
 * active, clickListener and visible variables. Each setter marks one dirty bit (store 0x1, visible
 * 0x2, clickListener 0x4, active 0x8) and invalidateAll marks 0x10, which every view-update mask
 * in executeBindings includes. executeBindings first derives values for the dirty groups, then
 * applies only the updates whose mask meets the snapshot. Click wiring goes through the binding
 * component's ClickBinder, so the component must provide one.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class StoreItemBindingImpl extends StoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout container;
    private final TextView nameView;
    private final TextView address1View;
    private final TextView address2View;
    private final TextView fullAddressView;

    public StoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 name, 2 and 3 the address lines, 4 the formatted city line and
        // 5 the title view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            );
        // Requires a binding component offering ClickBinder, used for the title click in
        // executeBindings; without one, construction fails instead of the first bind.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.address1View = (TextView) bindings[2];
        this.address1View.setTag(null);
        this.address2View = (TextView) bindings[3];
        this.address2View.setTag(null);
        this.fullAddressView = (TextView) bindings[4];
        this.fullAddressView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, the bit that makes every view update run
        // on the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so field changes never mark
        // anything dirty.
        return false;
    }

    @Override
    public void setStore(@Nullable TorvolioStore store) {
        this.store = store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }
    /**
     * visible only affects title visibility (mask 0x12), so toggling it leaves address and title
     * content untouched.
     */
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; bits set by setters while the bind runs remain
            // for the next pass.
            this.dirtyFlags = 0;
        }
        com.torvolio.android.api.entities.stores.TorvolioStore store = this.store;
        boolean visible = this.visible;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean active = this.active;
        android.graphics.drawable.Drawable activatedTitleViewAndroidDrawableActivatedTitleViewActivated = null;
        float activatedTitleViewAndroidUtilDimensionTitleViewActivated = 0;
        java.lang.String address2 = null;
        java.lang.String address1 = null;
        java.lang.String fullCity = null;
        boolean store_address2Empty = false;
        java.lang.String activatedTitleViewAndroidTextStringTitleViewActivated = null;
        boolean address2Visible = false;
        java.lang.String name = null;
        com.torvolio.android.api.entities.stores.TorvolioStoreAddress address = null;

        if ((dirtyFlags & 0x11L) != 0) {

                // With a null store the name and both address lines stay null, address2Visible
                // stays false, and formatCityStateZip is still called, with a null address.
                if (store != null) {
                    // read store.name
                    name = store.getName();
                    // read store.address
                    address = store.getAddress();
                }


                if (address != null) {
                    // read store.address.address1
                    address1 = address.getAddress1();
                    // read store.address.address2
                    address2 = address.getAddress2();
                }
                // read com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZip(store.address)
                fullCity = com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZip(address);


                // read store.address.address2 != null
                store_address2Empty = (address2) != (null);
            // Records which address2 branch applies in the local flag copy: 0x100 when address2 is
            // non-null, 0x80 otherwise; the 0x100 bit decides below whether emptiness is tested.
            if((dirtyFlags & 0x11L) != 0) {
                if(store_address2Empty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Active-state resources: the title size dimension and string are picked by active, and
        // the start drawable is loaded only when active, null otherwise so a previous icon is
        // cleared.
        if ((dirtyFlags & 0x18L) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if(active) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read the title dimension and text for the active state
                activatedTitleViewAndroidUtilDimensionTitleViewActivated = titleView.getResources().getDimension(active ? R.dimen.store_title_active_size : R.dimen.store_title_inactive_size);
                activatedTitleViewAndroidTextStringTitleViewActivated = titleView.getResources().getString(active ? R.string.store_title_active : R.string.store_title_inactive);
            if(active) {
                    activatedTitleViewAndroidDrawableActivatedTitleViewActivated = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), R.drawable.ic_store_title_active);
            }
            else {
                    activatedTitleViewAndroidDrawableActivatedTitleViewActivated = null;
            }
        }
        boolean store_address2EmptystoreAddress2Visible = false;

        // Only reached for a non-null address2; the value becomes true when the string has
        // characters, so "Suite 4" gives true and "" gives false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (address2 != null) {
                    // read store.address.address2.isEmpty()
                    store_address2EmptystoreAddress2Visible = address2.isEmpty();
                }


                // read !store.address.address2.isEmpty()
                store_address2EmptystoreAddress2Visible = !store_address2EmptystoreAddress2Visible;
        }
        // A null address2 gives false; otherwise the emptiness result from above is used.
        if ((dirtyFlags & 0x11L) != 0) {

            if(store_address2Empty) {
                    address2Visible = store_address2EmptystoreAddress2Visible;
            }
            else {
                    address2Visible = store_address2Empty;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.titleView, activatedTitleViewAndroidDrawableActivatedTitleViewActivated);
            // getDimension returns pixels, so the size is set in pixel units to avoid scaling it a
            // second time.
            this.titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, activatedTitleViewAndroidUtilDimensionTitleViewActivated);
            TextViewBindingAdapter.setText(this.titleView, activatedTitleViewAndroidTextStringTitleViewActivated);
            // View.setActivated needs API 11, so the activated state is skipped on older builds.
            if (getBuildSdkInt() >= 11) {

                    this.titleView.setActivated(active);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // Runs when the listener changes or on full invalidation; the listener, null
                    // included, is handed to the component's ClickBinder for the title view.
                    this.mBindingComponent.getClickBinder().bindClick(this.titleView, clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    // Only the title view's visibility follows visible; the store rows are
                    // unaffected.
                    this.titleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visible));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.address1View, address1);
            TextViewBindingAdapter.setText(this.address2View, address2);
                    // Visibility of the second address line follows address2Visible and is updated
                    // together with the store text.
                    this.address2View.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(address2Visible));
            TextViewBindingAdapter.setText(this.fullAddressView, fullCity);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
