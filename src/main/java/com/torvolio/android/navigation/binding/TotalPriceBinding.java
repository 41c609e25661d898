/*
 * Shows an order price summary card. The card appears when quantity is positive and a discount row
 * when the discount is positive. An included value binding receives both the discounted total and
 * the plain total, and an included button gets its text and click listener. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings derives a value for each branch, updates the
 * card, row and includes, and then runs the two included bindings' own passes.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class TotalPriceBinding extends PriceSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        // Include slots: the price container (index 1) holds the full-width button at slot 6, and
        // the total row (index 4) holds the total price binding at slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"include_button_full_with_loading"},
            new int[] {6},
            new int[] {R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(4, 
            new String[] {"include_total_price"},
            new int[] {5},
            new int[] {com.torvolio.android.navigation.R.layout.include_total_price});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TableRow discountRow;
    @NonNull
    private final com.prolificinteractive.user.binding.DoubleValueBinding includedTotalPrice;
    @NonNull
    private final android.widget.TableRow totalRow;
    @NonNull
    private final android.widget.TextView discountView;
    @NonNull
    private final android.widget.LinearLayout priceContainer;
    /**
     * Bits: 0x1 included button, 0x2 click listener, 0x4 discount, 0x8 total, 0x10 quantity, 0x40
     * full refresh; 0x80 and 0x100 are added during a pass to record a zero or nonzero discount.
     */
    private long mDirtyFlags = -1L;

    public TotalPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TotalPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the included button binding, handled by
        // onChangeIncludedButton.
        super(bindingComponent, root, 1
            , (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[6]
            );
        setContainedBinding(this.includedButton);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.discountRow = (android.widget.TableRow) bindings[2];
        this.discountRow.setTag(null);
        this.discountView = (android.widget.TextView) bindings[3];
        this.discountView.setTag(null);
        this.priceContainer = (android.widget.LinearLayout) bindings[1];
        this.priceContainer.setTag(null);
        this.totalRow = (android.widget.TableRow) bindings[4];
        this.totalRow.setTag(null);
        this.includedTotalPrice = (com.prolificinteractive.user.binding.DoubleValueBinding) bindings[5];
        setContainedBinding(this.includedTotalPrice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Both includes are invalidated too, so a full refresh redraws the total and the button as
        // well.
        includedTotalPrice.invalidateAll();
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
        if (includedTotalPrice.hasPendingBindings()) {
            return true;
        }
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setDiscount(double Discount) {
        this.discount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }
    @Override
    public void setTotal(double Total) {
        this.total = Total;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }
    @Override
    public void setQuantity(int Quantity) {
        this.quantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedButton((com.torvolio.android.databinding.layout.TextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedButton(com.torvolio.android.databinding.layout.TextBaseBinding IncludedButton, int fieldId) {
        // Only BR._all marks the bit; any single-property notification returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        double discount = this.discount;
        double total = this.total;
        int quantity = this.quantity;

        boolean discountNotZero = false;
        boolean discountPositive = false;
        boolean quantityPositive = false;
        double discountedTotal = 0.0;

        // 0x4c means discount, total or full refresh. Example: discount 5.0 and total 20.0 on the
        // first pass give flags 0x140, so discountPositive is true and the value computed below is
        // 15.0.
        if ((dirtyFlags & 0x4cL) != 0) {
            discountNotZero = discount != 0.0;
            if (discountNotZero) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            // discountPositive matters only on passes that also redraw the discount row; a
            // total-only pass (0x8) leaves it false, but the row is not touched then.
            discountPositive = (dirtyFlags & 0x44L) != 0 && discount > 0.0;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            quantityPositive = quantity > 0;
        }
        // Without a discount the total price binding receives 0.0
        if ((dirtyFlags & 0x4cL) != 0 && discountNotZero) {
            // A negative discount also counts as nonzero: discount -3.0 with total 20.0 gives
            // 23.0, while the row gets toVisibility(false) because discountPositive is false.
            discountedTotal = (dirtyFlags & 0x100L) != 0 ? total - discount : 0.0;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.includedButton.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The button text is set only on a full refresh.
            this.includedButton.setText(getRoot().getResources().getString(R.string.summary_button_text));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only a quantity above zero passes true to toVisibility; 0 or a negative count passes
            // false.
            this.cardView.setVisibility(com.torvolio.android.databinding.ViewBindings.toVisibility(quantityPositive));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.discountRow.setVisibility(com.torvolio.android.databinding.ViewBindings.toVisibility(discountPositive));
            // The discount text is formatted on every discount change, whether or not the row is
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(discount));
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.includedTotalPrice.setValue(discountedTotal);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // setSecondValue gets the undiscounted total, only on a total change or a full
            // refresh.
            this.includedTotalPrice.setSecondValue(total);
        }
        // The included passes run last, so they bind the values set above within the same pass.
        executeBindingsOn(includedTotalPrice);
        executeBindingsOn(includedButton);
    }

}
