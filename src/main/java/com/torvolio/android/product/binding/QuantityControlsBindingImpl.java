/*
 * Binds a quantity, its maximum and two click listeners onto a row with minus and plus buttons
 * around a quantity label. Setters set a dirty bit under the lock and request a rebind.
 * executeBindings then writes the label, enables minus above one and plus below the maximum, and
 * attaches the listeners through the binding component's ClickBinder. Each view is touched only
 * when its own inputs are dirty.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.product.ProductBr;

public class QuantityControlsBindingImpl extends QuantityControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView minusButton;

    @NonNull
    private final TextView plusButton;

    @NonNull
    private final TextView quantityText;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long dirtyFlags = -1L;

    public QuantityControlsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuantityControlsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fails early without a binding component, because executeBindings fetches the ClickBinder
        // from it.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minusButton = (TextView) bindings[1];
        this.minusButton.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        this.plusButton = (TextView) bindings[3];
        this.plusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every view-update test, so it refreshes all four bindings.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        synchronized (this) {
            // Bit assignments: 0x1 maxQuantity, 0x2 plus listener, 0x4 quantity, 0x8 minus
            // listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProductBr.maxQuantity);
        super.requestRebind();
    }

    @Override
    public void setPlusClickListener(@Nullable View.OnClickListener plusClickListener) {
        this.plusClickListener = plusClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProductBr.plusClickListener);
        super.requestRebind();
    }

    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProductBr.quantity);
        super.requestRebind();
    }

    @Override
    public void setMinusClickListener(@Nullable View.OnClickListener minusClickListener) {
        this.minusClickListener = minusClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ProductBr.minusClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int maxQuantity = this.maxQuantity;
        View.OnClickListener plusClickListener = this.plusClickListener;
        int quantity = this.quantity;
        View.OnClickListener minusClickListener = this.minusClickListener;

        boolean quantityBelowMax = false;
        String stringValOfQuantity = null;
        boolean quantityAndMax = false;
        boolean quantityGreaterThanOne = false;

        // 0x15 means quantity, maxQuantity or a full rebind. The label and minus state need only
        // quantity (0x14).
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                stringValOfQuantity = Integer.toString(quantity);
                // Minus is enabled above one: quantity 1 disables it, quantity 2 enables it.
                quantityGreaterThanOne = quantity > 1;
            }
            // Plus is enabled while maxQuantity exceeds quantity: quantity 4 with max 5 enables
            // it, 5 with 5 disables it. With maxQuantity left at 0, plus stays disabled for any
            // nonnegative quantity.
            quantityAndMax = maxQuantity > quantity;
            quantityBelowMax = quantityAndMax;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each listener is rebound only when it or a full rebind is dirty, and a null listener
            // is passed to ClickBinder as is.
            mBindingComponent.getClickBinder().bindClick(minusButton, minusClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            minusButton.setEnabled(quantityGreaterThanOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityText, stringValOfQuantity);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            mBindingComponent.getClickBinder().bindClick(plusButton, plusClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            plusButton.setEnabled(quantityBelowMax);
        }
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
