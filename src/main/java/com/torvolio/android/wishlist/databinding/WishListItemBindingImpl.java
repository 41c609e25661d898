/*
 * Binds a wish-list row from four variables (added date, title, active flag and count) with the
 * same dirty-bit scheme. Setters mark bits 0x1 to 0x8 and request a rebind, and executeBindings
 * clears the bits under the lock and writes only the affected text views. Bit 0x10, set by
 * invalidateAll, appears in every update mask, so it forces a full rewrite. The views and the
 * variable fields are declared by the WishListProductBaseBinding superclass.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class WishListItemBindingImpl extends WishListProductBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The item image is found by resource id and goes into slot 5 of the six-slot bindings
        // array; the root and the text views come from slots 0 to 4.
        sViewsWithIds.put(R.id.item_image, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WishListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WishListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.torvolio.android.base.utils.views.SquareImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind finds every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * BR.selected is routed to setActive and BR.quantity to setCount, so callers that set those
     * ids reach the active and count fields. A null boxed value for either id fails on unboxing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.addedDate == variableId) {
            setAddedDate((org.threeten.bp.ZonedDateTime) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.selected == variableId) {
            setActive((boolean) variable);
        }
        else if (BR.quantity == variableId) {
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddedDate(@Nullable org.threeten.bp.ZonedDateTime AddedDate) {
        this.addedDate = AddedDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addedDate);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports under BR.selected, the same id that setVariable routes to this setter, so
        // observers of that id see the change.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports under BR.quantity, again matching the id that setVariable maps here.
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.threeten.bp.ZonedDateTime addedDate = this.addedDate;
        java.lang.String title = this.title;
        boolean active = this.active;
        int count = this.count;
        boolean countGreaterThanZero = false;
        java.lang.String countString = null;
        java.lang.String quantityString = null;

        // Bits 0x20 and 0x40 record which branch of count > 0 holds. A count of 2 sets 0x40 and
        // builds the item_count plural with 2; a count of 0 or less picks item_count_zero.
        if ((dirtyFlags & 0x18L) != 0) {
            countGreaterThanZero = count > 0;
            if (countGreaterThanZero) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            quantityString = titleText.getResources().getQuantityString(R.plurals.item_count, count, count);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            countString = countGreaterThanZero ? quantityString : titleText.getResources().getString(R.string.item_count_zero);
        }

        // The count text goes into titleText, the formatted added date into priceText and the
        // title into dateText, each guarded by its own bit plus 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countString);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.torvolio.android.databinding.TextViewBindings.setFormattedDate(this.priceText, addedDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Passes the active flag and the in-stock string to setTextAndDrawable for countText.
            com.torvolio.android.databinding.TextViewBindings.setTextAndDrawable(this.countText, active, this.countText.getResources().getString(R.string.text_in_stock));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addedDate
        flag 1 (0x2L): title
        flag 2 (0x4L): active
        flag 3 (0x8L): count
        flag 4 (0x10L): null
        flag 5 (0x20L): count > 0 is false
        flag 6 (0x40L): count > 0 is true
    flag mapping end*/
}
