/*
 * Binds an adjustment to a checkout row. One text view shows the adjustment's description, another
 * shows the amount formatted as currency and wrapped in the adjustment_amount_format string, and
 * the amount view gets its click handling through the binding component's ClickBinder. The
 * adjustment and the click listener each have their own dirty bit, so a change to one does not
 * redo the other's work, and a full invalidation redoes both. The image view is found by id but
 * has no value bound to it.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.prolificinteractive.user.R;

public class ItemCheckoutAwardBinding extends AdjustmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the adjustment_image id to slot 4, the slot passed to the superclass as the image
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adjustment_image, 4);
    }

    private final TextView titleView;
    private long mDirtyFlags = -1L;

    public ItemCheckoutAwardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private ItemCheckoutAwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the RelativeLayout root, 1 the description view, 2 the title view, 3
        // the amount view and 4 the image view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Fails at construction if the binding component lacks a ClickBinder, rather than at the
        // first bind when getClickBinder is called.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.description.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.amount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final RelativeLayout root;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stands for the adjustment, 0x2 for the click listener and 0x4 for a full
            // rebind; 0x5 and 0x6 each pair one of the first two with the full bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adjustmentDescription = null;
        TorvolioAdjustment adjustment = this.adjustment;
        java.lang.String adjustmentDescriptionTextViewAmountDescriptionFormatAdjustmentAmount = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String adjustmentAmountTextViewAmountFormat = null;

        if ((dirtyFlags & 0x5L) != 0) {


            adjustmentDescription = adjustment != null ? adjustment.getDescription() : null;
            // A null adjustment binds a null title and a zero amount; for example an amount of 5.0
            // is formatted by formatCurrency, and that string fills the adjustment_amount_format
            // pattern for the description view.
            double adjustmentAmount = adjustment != null ? adjustment.getAmount() : 0;
            adjustmentAmountTextViewAmountFormat = TextViewBindingAdapter.formatCurrency(adjustmentAmount);
            adjustmentDescriptionTextViewAmountDescriptionFormatAdjustmentAmount = description.getResources().getString(R.string.adjustment_amount_format, adjustmentAmountTextViewAmountFormat);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, adjustmentDescriptionTextViewAmountDescriptionFormatAdjustmentAmount);
            // The titleView receives the raw description, while the view kept in the description
            // field receives the formatted amount string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, adjustmentDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Goes through the component's ClickBinder rather than setting the listener on the
            // view directly, so whatever click handling that binder applies is used.
            mBindingComponent.getClickBinder().bindClick(this.amount, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
