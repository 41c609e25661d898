/*
 * Fills a store info card from a store and a quantity. setStore and setQuantity each record their
 * value in an inherited field, set their own dirty bit and request a rebind. executeBindings later
 * takes and clears those bits, and they decide which views it rewrites. A store change or a full
 * invalidation refreshes the store name and icon, the address lines, distance, hours, phone,
 * pickup labels and the visibility of the card and its expanded section. A quantity change alone
 * rewrites only hoursText.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

/**
 * Binds a TorvolioStore and an Integer quantity to the store info layout. Views the superclass does
 * not hold are kept here as private fields taken from the mapped bindings array.
 */
public class StoreInfoBinding extends StoreDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id and placed at slots 15 to 18. The two buttons and the
        // header views are handed to the superclass constructor.
        sViewsWithIds.put(R.id.headerLayout, 15);
        sViewsWithIds.put(R.id.headerText, 16);
        sViewsWithIds.put(R.id.secondaryButton, 17);
        sViewsWithIds.put(R.id.primaryButton, 18);
    }

    @NonNull
    private final LinearLayout container;
    private final LinearLayout expandedLayout;
    @NonNull
    private final TextView bopisLabel;
    @NonNull
    private final TextView ropisLabel;
    @NonNull
    private final TextView hoursText2;
    @NonNull
    private final TextView phoneText2;
    @NonNull
    private final AppCompatImageView iconImage;
    @NonNull
    private final TextView address1Text;
    @NonNull
    private final TextView address2Text;
    @NonNull
    private final TextView addressText2;
    // 1: store, 2: quantity, 4: all bindings invalidated
    private long mDirtyFlags;

    public StoreInfoBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull final View view) {
        // Nineteen slots: slot 0 is the root container, slots 1 to 14 are filled from the layout,
        // and slots 15 to 18 come from the id table above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private StoreInfoBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull final View view,
                             final Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. A wrong index
        // casts the wrong view, which can throw ClassCastException or bind the wrong widget.
        super(bindingComponent, view, 0,
                (TextView) bindings[9],
                (AppCompatButton) bindings[18],
                (AppCompatButton) bindings[17],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[16],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (RelativeLayout) bindings[15]);
        // invalidateAll at the end of the constructor replaces this value. The first pass
        // therefore runs with only bit 4 set.
        mDirtyFlags = -1L;
        storeName.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.expandedLayout = (LinearLayout) bindings[10];
        this.expandedLayout.setTag(null);
        this.bopisLabel = (TextView) bindings[11];
        this.bopisLabel.setTag(null);
        this.ropisLabel = (TextView) bindings[12];
        this.ropisLabel.setTag(null);
        this.hoursText2 = (TextView) bindings[13];
        this.hoursText2.setTag(null);
        this.phoneText2 = (TextView) bindings[14];
        this.phoneText2.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[3];
        this.iconImage.setTag(null);
        this.address1Text = (TextView) bindings[4];
        this.address1Text.setTag(null);
        this.address2Text = (TextView) bindings[5];
        this.address2Text.setTag(null);
        this.addressText2 = (TextView) bindings[6];
        this.addressText2.setTag(null);
        // Clears the mapping tags on the views the superclass holds, as has just been done for the
        // views this class keeps itself.
        addressText.setTag(null);
        hoursText.setTag(null);
        phoneText.setTag(null);
        statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 alone is enough, because it lies inside both masks (5 and 7) that
            // executeBindings tests. Every view is rewritten even when no store has been set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStore(@Nullable final TorvolioStore store) {
        mStore = store;
        synchronized (this) {
            // Bit 1 marks the store as changed. ORing keeps any quantity or invalidation bit that
            // is already pending.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.store);
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable final Integer quantity) {
        mQuantity = quantity;
        synchronized (this) {
            // Bit 2 passes only the mask-7 checks. A quantity-only pass updates hoursText and
            // leaves every store-derived view as it was.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.quantity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter called during the pass
            // sets a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so the whole pass works from one store and one
        // quantity.
        final TorvolioStore store = mStore;
        final Integer quantity = mQuantity;
        Drawable iconImageAndroidDrawableDrawableIconDrawableDrawableImage0 = null;
        String storeName0 = null;
        boolean ropisVisible = false;
        Drawable removeIconDrawable = null;
        double distanceDouble = 0.0;
        String quantityIntegerToStringStoreWorkingHoursStoreNameEmpt = null;
        boolean showActiveImage = false;
        boolean showActiveImage2 = false;
        boolean showPickupTextView = false;
        boolean distanceZero = false;
        TorvolioStoreAddress address = null;
        String formattedCityStateZipOrNulltxt = null;
        String txt = null;
        String iconDrawableDrawableRemoveIconDrawableAddIconAndroid = null;
        String phoneTxt = null;
        boolean ropis = false;
        int txt1 = 0;
        String distanceStringDistanceDoubleStoreDistanceDistance = null;
        boolean bopis0 = false;
        String formattedStoreWorkingHours = null;

        // Mask 7 means any of store, quantity or full invalidation. The inner mask 5 leaves out a
        // change that touches only the quantity.
        final long localizedOfficialImpl = dirtyFlags & 7;
        if (localizedOfficialImpl != 0) {
            final long showActiveImage1 = dirtyFlags & 5;
            if (showActiveImage1 != 0) {
                // With a null store every derived value keeps its default: flags false, distance
                // 0.0, address and hours null.
                if (store != null) {
                    showActiveImage = store.getExpand();
                    ropis = store.getEnableROPIS();
                    showPickupTextView = store.getMyStore();
                    distanceDouble = store.getDistance();
                    address = store.getAddress();
                    formattedStoreWorkingHours = store.formattedStoreWorkingHours();
                    bopis0 = store.getEnableBOPIS();
                }
                if (showActiveImage1 != 0) {
                    if (showActiveImage) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // These extra bits exist only in the local copy of the flags. mDirtyFlags itself
                // was already cleared above.
                if ((dirtyFlags & 5) != 0) {
                    if (showPickupTextView) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 512L;
                    }
                }
                // The whole container is made visible only when a store is set.
                showActiveImage2 = store != null;
                // getExpand chooses the expanded or the collapsed image, and the same flag drives
                // the visibility of expandedLayout below.
                iconImageAndroidDrawableDrawableIconDrawableDrawableImage0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), showActiveImage ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
                // getMyStore chooses both the end drawable and the label of storeName. A my-store
                // entry gets ic_my_store with my_store_label, and any other store gets ic_store
                // with store_label.
                removeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(storeName.getContext(), showPickupTextView ? R.drawable.ic_my_store : R.drawable.ic_store);
                storeName0 = storeName.getResources().getString(showPickupTextView ? R.string.my_store_label : R.string.store_label);
                // The distance text is built even for 0.0, but the next line hides addressText
                // unless the distance is positive. For example, 2.5 shows the text, while 0.0 or a
                // null store hides it.
                distanceStringDistanceDoubleStoreDistanceDistance = addressText.getResources().getString(R.string.store_distance, distanceDouble);
                distanceZero = distanceDouble > 0.0;
                // This call receives the address even when it is null.
                formattedCityStateZipOrNulltxt = com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZipOrNull(address);
                if (address != null) {
                    quantityIntegerToStringStoreWorkingHoursStoreNameEmpt = address.getAddress2();
                    phoneTxt = address.getPhone();
                    txt = address.getAddress1();
                }
                // txt1 becomes 1 only when a second address line exists. It picks bit 16 or bit 8
                // just below.
                if (quantityIntegerToStringStoreWorkingHoursStoreNameEmpt != null) {
                    txt1 = 1;
                }
                if ((dirtyFlags & 5) != 0) {
                    if (txt1 != 0) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
            }

            // This runs for any bit in mask 7, so a quantity-only pass still reads the name from
            // the current store, or uses null if there is none.
            final String storeNameEmpt = store != null ? store.getName() : null;
            // The quantity and the store name are the format arguments of the store_quantity
            // string.
            iconDrawableDrawableRemoveIconDrawableAddIconAndroid = hoursText.getResources().getString(R.string.store_quantity, quantity, storeNameEmpt);
        }
        // Example traces for address2: "Suite 4" is non-null, which sets bit 16 and txt1 to 1, and
        // it is non-empty, so address2Text is shown. An empty string also sets bit 16, but isEmpty
        // makes the result false. null sets bit 8 and leaves ropisVisible false.
        if ((dirtyFlags & 16) != 0) {
            if (quantityIntegerToStringStoreWorkingHoursStoreNameEmpt != null) {
                ropisVisible = !quantityIntegerToStringStoreWorkingHoursStoreNameEmpt.isEmpty();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            if (txt1 == 0) {
                ropisVisible = false;
            }
        }
        // Every store-derived view is written in this block, and only when bit 1 or bit 4 was set.
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.storeName, removeIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeName0);
            this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showActiveImage2));
            this.expandedLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showActiveImage));
            // The BOPIS and ROPIS labels each follow their own store flag. Both stay hidden when
            // there is no store.
            this.bopisLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(bopis0));
            this.ropisLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(ropis));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText2, formattedStoreWorkingHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText2, phoneTxt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageAndroidDrawableDrawableIconDrawableDrawableImage0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address1Text, txt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address2Text, quantityIntegerToStringStoreWorkingHoursStoreNameEmpt);
            this.address2Text.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(ropisVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText2, formattedCityStateZipOrNulltxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, distanceStringDistanceDoubleStoreDistanceDistance);
            this.addressText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(distanceZero));
            // phoneText and statusText receive the whole store, which may be null. Their adapters
            // derive the text from it.
            com.torvolio.android.databinding.TextViewBindingAdapter.setStoreHours(this.phoneText, store);
            com.torvolio.android.databinding.TextViewBindingAdapter.setStoreStatus(this.statusText, store);
        }
        // hoursText is the one view that is rewritten on a quantity change as well as on a store
        // change.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, iconDrawableDrawableRemoveIconDrawableAddIconAndroid);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable objects are registered (the field count is 0), so there is never a field
        // change to react to.
        return false;
    }

}
