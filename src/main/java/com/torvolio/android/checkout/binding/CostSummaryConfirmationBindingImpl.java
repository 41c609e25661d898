/*
 * Turns an order and two display switches into the summary views: overall visibility, title,
 * subtotal, shipping, tax, state tax, total and adjustment. setOrder stores the order, raises bit
 * 0x4 under the instance lock and requests a rebind. executeBindings takes and clears the bits in
 * one locked step, derives strings and visibilities, and writes only the view groups whose masks
 * match. Pairs of derived bits above 0x8 record, for the current pass only, which side of each
 * null or zero check applies.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Binds a TorvolioOrder, plus the summary and title switches, to the order summary views. Only
 * views whose dirty bits are set are rewritten.
 */
public class CostSummaryConfirmationBindingImpl extends CostSummaryConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
 sIncludes = null;
 sViewsWithIds = null;
 }
 // views
    private final android.widget.LinearLayout root;
    private final TextView textviewTitle;
    private final TextView textviewAdjustmentPrice;
    private final TextView textviewSubtotalPrice;
    private final TextView textviewShippingPrice;
    private final TextView textviewTaxPrice;
    private final TableRow tableRowState;
    private final TextView textviewStateTaxTitle;
    private final TextView textviewStateTaxPrice;
    private final TextView textviewTotalPrice;
    private final TableRow tableRowAdjustment;
    // 0x1 showSummary, 0x2 showAlternateTitle, 0x4 order, 0x8 invalidate all
    private long dirtyFlags = -1;
    /**
     * 0x8 alone matches the 0x9, 0xa and 0xc masks, so assigning it forces every view group to be
     * rewritten.
     */
    @Override
    public void invalidateAll() {
 synchronized(this) {
  dirtyFlags = 0x8L;
  }
     requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
 synchronized(this) {
  if (dirtyFlags != 0) {
  return true; }
  }
  return false;
    }

    /**
     * mapBindings collects the layout's 11 views, which the private constructor reads by index,
     * with the root LinearLayout at index 0.
     */
    public CostSummaryConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CostSummaryConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
         this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textviewTitle = (TextView) bindings[1];
        this.textviewTitle.setTag(null);
        this.textviewAdjustmentPrice = (TextView) bindings[10];
        this.textviewAdjustmentPrice.setTag(null);
        this.textviewSubtotalPrice = (TextView) bindings[2];
        this.textviewSubtotalPrice.setTag(null);
        this.textviewShippingPrice = (TextView) bindings[3];
        this.textviewShippingPrice.setTag(null);
        this.textviewTaxPrice = (TextView) bindings[4];
        this.textviewTaxPrice.setTag(null);
        this.tableRowState = (TableRow) bindings[5];
        this.tableRowState.setTag(null);
        this.textviewStateTaxTitle = (TextView) bindings[6];
        this.textviewStateTaxTitle.setTag(null);
        this.textviewStateTaxPrice = (TextView) bindings[7];
        this.textviewStateTaxPrice.setTag(null);
        this.textviewTotalPrice = (TextView) bindings[8];
        this.textviewTotalPrice.setTag(null);
        this.tableRowAdjustment = (TableRow) bindings[9];
        this.tableRowAdjustment.setTag(null);
        // Schedules the first full pass; if it runs before any setter, it binds a null order and
        // both switches as false.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The order is stored before bit 0x4 is raised under the lock, so a pass that takes the bit
     * reads this order. The order's own contents are not observed.
     */
    @Override
    public void setOrder(TorvolioOrder order) {
        this.order = order;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works on a local copy of the bits, taken and cleared under the lock; a setter that runs
     * meanwhile raises bits for the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean showSummary = false;
        boolean showAlternateTitle = false;
        TorvolioOrder order = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        showSummary = this.showSummary;
        showAlternateTitle = this.showAlternateTitle;
        order = this.order;

        String title = null;
        // 0xa matches the showAlternateTitle bit or the full-invalidate bit; true selects
        // summary_title_alternate.
        if ((dirtyFlags & 0xaL) != 0) {
            dirtyFlags |= showAlternateTitle ? 0x800L : 0x400L;
            title = showAlternateTitle
                    ? textviewTitle.getResources().getString(R.string.summary_title_alternate)
                    : textviewTitle.getResources().getString(R.string.summary_title);
        }

        boolean stateTaxRowVisible = true;
        Double stateTax = null;
        double totalAdjustment = 0.0;
        double total = 0.0;
        double tax = 0.0;
        double subTotal = 0.0;
        boolean stateTaxMissing = false;
        boolean adjustmentRowVisible = false;
        boolean hasStateTaxLabel = false;
        boolean freeShipping = false;
        String stateTaxLabel = null;
        double price = 0.0;
        // Tax, total and subtotal are held as primitive doubles and formatted directly, so unlike
        // the cart summary they have no unavailable fallback. A null order leaves every amount at
        // 0.0 and stateTax null.
        if ((dirtyFlags & 0xcL) != 0) {
            List<TorvolioShipment> shipments = null;
            if (order != null) {
                stateTax = order.getStateTax();
                totalAdjustment = order.getTotalAdjustment();
                shipments = order.getShipments();
                total = order.getTotal();
                stateTaxLabel = order.getStateTaxLabel();
                tax = order.getTax();
                subTotal = order.getSubTotal();
            }
            stateTaxMissing = stateTax == null;
            // Any nonzero total adjustment shows its row: -2.0 is visible and 0.0 is hidden.
            adjustmentRowVisible = totalAdjustment != 0.0;
            hasStateTaxLabel = stateTaxLabel != null;
            dirtyFlags |= stateTaxMissing ? 0x2000L : 0x1000L;
            dirtyFlags |= hasStateTaxLabel ? 0x200L : 0x100L;
            TorvolioShipment shipment = null;
            if (shipments != null && !shipments.isEmpty()) {
                // Only the first shipment is read; an empty list leaves it null.
                shipment = shipments.get(0);
            }
            PCFShippingOption shippingOption = null;
            if (shipment != null) {
                shippingOption = shipment.getShippingOption();
            }
            // A missing shipment or shipping option leaves price at 0.0, which counts as free
            // here. For example, an empty shipments list ends with bit 0x20 and the shipping_free
            // text.
            if (shippingOption != null) {
                price = shippingOption.getPrice();
            }
            freeShipping = price == 0.0;
            dirtyFlags |= freeShipping ? 0x20L : 0x10L;
        }

        // Bit 0x10 marks a nonzero price, formatted in the US currency format, e.g. 5.0 becomes
        // $5.00; free shipping text is filled in below.
        String shippingText = (dirtyFlags & 0x10L) != 0 ? NumberFormat.getCurrencyInstance(Locale.US).format(price) : null;
        // Starts true only when the label is present and the state tax is non-null.
        boolean showStateTax = (dirtyFlags & 0x200L) != 0 && stateTax != null;
        String stateTaxFormatted = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            stateTaxFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(safeUnbox(stateTax));
        }
        String stateTaxText;
        // With the order bits set, fallbacks apply: shipping_free for a zero price and
        // price_unavailable for a null state tax. Otherwise these strings are cleared, and their
        // views are not written because the same mask guards them.
        if ((dirtyFlags & 0xcL) != 0) {
            if (freeShipping) {
                shippingText = textviewShippingPrice.getResources().getString(R.string.shipping_free);
            }
            if (!hasStateTaxLabel) {
                showStateTax = false;
            }
            stateTaxText = stateTaxMissing
                    ? textviewStateTaxPrice.getResources().getString(R.string.price_unavailable)
                    : stateTaxFormatted;
            // 0x80 allows the state tax row and 0x40 hides it.
            dirtyFlags |= showStateTax ? 0x80L : 0x40L;
        } else {
            stateTaxText = null;
            shippingText = null;
            showStateTax = false;
        }
        // the state tax row is shown only for a labelled, positive state tax
        if ((dirtyFlags & 0x80L) != 0) {
            // safeUnbox gives 0.0 for a null state tax. A labelled state tax of 0.0 or less hides
            // the row, while its price text still receives the formatted amount.
            if (!(safeUnbox(stateTax) > 0.0)) {
                stateTaxRowVisible = false;
            }
        } else {
            stateTaxRowVisible = false;
        }
        long orderDirty = dirtyFlags & 0xcL;
        // The row stays hidden unless the order was rebound in this pass and the label and value
        // checks passed.
        if (orderDirty == 0 || !showStateTax) {
            stateTaxRowVisible = false;
        }

        // 0x9 matches the showSummary bit or the full-invalidate bit; visibility of the whole
        // summary follows showSummary.
        if ((dirtyFlags & 0x9L) != 0) {
            this.root.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showSummary));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textviewTitle, title);
        }
        // All nine order-derived writes share the 0xc mask, so they refresh together only when the
        // order is set or everything is invalidated.
        if (orderDirty != 0) {
            TextViewBindingAdapter.setText(this.textviewAdjustmentPrice, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(totalAdjustment));
            TextViewBindingAdapter.setText(this.textviewSubtotalPrice, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(subTotal));
            TextViewBindingAdapter.setText(this.textviewShippingPrice, shippingText);
            TextViewBindingAdapter.setText(this.textviewTaxPrice, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(tax));
            this.tableRowState.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(stateTaxRowVisible));
            TextViewBindingAdapter.setText(this.textviewStateTaxTitle, stateTaxLabel);
            TextViewBindingAdapter.setText(this.textviewStateTaxPrice, stateTaxText);
            TextViewBindingAdapter.setText(this.textviewTotalPrice, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(total));
            this.tableRowAdjustment.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(adjustmentRowVisible));
        }
    }
}
