/*
 * Implements the item row binding with a set of dirty bits. Each setter stores its value, marks
 * one bit and requests a rebind. executeBindings later copies and clears the bits under the
 * object's lock and updates only the views whose inputs changed. A full invalidation marks bit
 * 0x10, which every update mask contains, so the first pass after construction writes every view.
 * Click listeners go through the binding component's ClickBinder, so this binding needs a non-null
 * component.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class ItemActionsBindingImpl extends ItemActionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views looked up by resource id get fixed slots 7 to 9 in the bindings array; the
        // constructor reads the other views from slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actions_layout, 7);
        sViewsWithIds.put(R.id.favorite_icon, 8);
        sViewsWithIds.put(R.id.thumbnail_image, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondLayout;

    public ItemActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a ten-slot array, indexed the way
        // the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Fails early when no binding component was given, because executeBindings calls
        // getClickBinder on it for both click targets.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.titleView.setTag(null);
        this.removeIcon.setTag(null);
        this.firstLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.quantityView.setTag(null);
        this.moveLayout.setTag(null);
        this.stockView.setTag(null);
        setRootTag(root);
        // This call must come after every view field is assigned, because the rebind it requests
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits; no other bit is needed, since the
                // masks 0x11, 0x12, 0x14 and 0x18 all contain it.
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
     * Routes a value to its setter by BR id and returns false for ids this layout does not bind.
     * The boolean and int casts unbox, so a null selected or quantity value throws
     * NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.removeClick == variableId) {
            setRemoveClick((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.quantity == variableId) {
            setQuantity((int) variable);
        }
        else if (BR.moveClick == variableId) {
            setMoveClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the field, set its own bit under the lock, then
     * notify observers and schedule a rebind. For example, setQuantity sets 0x4, which later
     * drives only the quantity text block.
     */
    @Override
    public void setRemoveClick(@Nullable View.OnClickListener RemoveClick) {
        this.mRemoveClick = RemoveClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.removeClick);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setQuantity(int Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }
    @Override
    public void setMoveClick(@Nullable View.OnClickListener MoveClick) {
        this.mMoveClick = MoveClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.moveClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks bits for the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener removeClick = this.mRemoveClick;
        boolean selected = this.mSelected;
        int quantity = this.mQuantity;
        android.view.View.OnClickListener moveClick = this.mMoveClick;
        boolean quantityGreaterThanZero = false;
        java.lang.String quantityString = null;
        java.lang.String quantityText = null;

        // Bits 0x20 and 0x40 are derived flags that record which branch of quantity > 0 holds. For
        // quantity 3, bit 0x40 is set and the item_count plural is built with 3 as both the count
        // and the format argument. A quantity of 0, or a negative one, uses item_count_zero
        // instead.
        if ((dirtyFlags & 0x14L) != 0) {
            quantityGreaterThanZero = quantity > 0;
            if (quantityGreaterThanZero) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            quantityString = quantityView.getResources().getQuantityString(R.plurals.item_count, quantity, quantity);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            quantityText = quantityGreaterThanZero ? quantityString : quantityView.getResources().getString(R.string.item_count_zero);
        }

        // The title drawable size depends on no variable, so it is set only on a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            com.torvolio.android.databinding.TextViewBindings.setDrawableSize(this.titleView, 34);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.removeIcon, removeClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The selected flag drives both the visibility of the inner layout and the in-stock
            // text and drawable on stockView.
            this.secondLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(selected));
            com.torvolio.android.databinding.TextViewBindings.setTextAndDrawable(this.stockView, selected, this.stockView.getResources().getString(R.string.text_in_stock));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, quantityText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.moveLayout, moveClick);
        }
    }

    /**
     * No observable fields are tracked, because the local field count is zero, so no field change
     * ever starts a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): removeClick
        flag 1 (0x2L): selected
        flag 2 (0x4L): quantity
        flag 3 (0x8L): moveClick
        flag 4 (0x10L): null
        flag 5 (0x20L): quantity > 0 is false
        flag 6 (0x40L): quantity > 0 is true
    flag mapping end*/
}
