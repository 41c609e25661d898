/*
 * Binds an order summary panel from three variables, expanded, visible and order, and each setter
 * sets one dirty bit and requests a pass. executeBindings snapshots those bits and turns them into
 * view updates. visible picks between the raffle and cart summary titles, and expanded drives the
 * container's visibility. order supplies subtotal, shipping, tax, state tax, adjustments and total
 * as display strings. Bits above 0x8 are derived within a single pass and gate which strings get
 * built. With no observable fields, only a setter or invalidateAll triggers a refresh.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.cart.RaffleOrder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class RaffleOrderSummaryBinding extends RaffleOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView adjustmentValue;
    private final TableRow adjustmentRow;
    private final LinearLayout summaryContainer;
    private final TextView shippingValue;
    private final TextView stateTaxLabel;
    private final TextView stateTaxValue;
    private final TableRow stateTaxRow;
    private final TextView subTotalValue;
    private final TextView summaryTitle;
    private final TextView taxValue;
    private final TextView totalValue;
    // Bits 0-2 mark the changed variables, bit 3 requests a full rebind.
    private long mDirtyFlags = -1L;

    public RaffleOrderSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10, each cast into a view field below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RaffleOrderSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields means nothing is registered, so only the setters and
        // invalidateAll schedule passes.
        super(bindingComponent, root, 0);

        summaryContainer = (LinearLayout) bindings[0];
        summaryContainer.setTag(null);
        summaryTitle = (TextView) bindings[1];
        summaryTitle.setTag(null);
        adjustmentValue = (TextView) bindings[10];
        adjustmentValue.setTag(null);
        subTotalValue = (TextView) bindings[2];
        subTotalValue.setTag(null);
        shippingValue = (TextView) bindings[3];
        shippingValue.setTag(null);
        taxValue = (TextView) bindings[4];
        taxValue.setTag(null);
        stateTaxRow = (TableRow) bindings[5];
        stateTaxRow.setTag(null);
        stateTaxLabel = (TextView) bindings[6];
        stateTaxLabel.setTag(null);
        stateTaxValue = (TextView) bindings[7];
        stateTaxValue.setTag(null);
        totalValue = (TextView) bindings[8];
        totalValue.setTag(null);
        adjustmentRow = (TableRow) bindings[9];
        adjustmentRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit 0x8. Every mask in executeBindings (0x9, 0xa, 0xc) includes
            // it, so the first pass writes every view.
            mDirtyFlags = 8;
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
    public void setExpanded(boolean expanded) {
        // Each setter stores its value, sets its own bit (expanded 0x1, visible 0x2, order 0x4)
        // and requests a pass; repeated calls before the pass just OR the same bit again.
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setOrder(RaffleOrder order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once after the snapshot, so every derived value in this pass
        // comes from one consistent set.
        final boolean expanded = this.expanded;
        final boolean visible = this.visible;
        final RaffleOrder order = this.order;
        double adjustments = 0.0;
        double total = 0.0;
        double tax = 0.0;
        double subTotal = 0.0;
        double cost = 0.0;
        Double stateTaxObject = null;
        String stateTaxLabel = null;
        boolean stateTaxMissing = false;
        boolean hasAdjustments = false;
        boolean hasStateTaxLabel = false;
        boolean shippingFree = false;

        String label = null;
        // 0xa means visible or full rebind. The title is raffle_summary when visible is true and
        // cart_summary when it is false; 0x800 and 0x400 record that choice only inside this pass.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (visible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (visible) {
                label = summaryTitle.getResources().getString(R.string.raffle_summary);
            } else {
                label = summaryTitle.getResources().getString(R.string.cart_summary);
            }
        }

        // 0xc means order or full rebind. A null order leaves every amount at 0.0 and state tax
        // null, so the state tax shows a dash, hasAdjustments is false and shipping is treated as
        // free.
        if ((dirtyFlags & 0xcL) != 0) {
            List<TorvolioShipment> shipments = null;
            if (order != null) {
                stateTaxObject = order.getStateTax();
                adjustments = order.getTotalAdjustment();
                shipments = order.getShipments();
                total = order.getTotal();
                stateTaxLabel = order.getStateTaxLabel();
                tax = order.getTax();
                subTotal = order.getSubTotal();
            }
            stateTaxMissing = stateTaxObject == null;
            // hasAdjustments is true for any nonzero value, negatives included, and it is what
            // toVisibility receives for the adjustment row.
            hasAdjustments = adjustments != 0;
            hasStateTaxLabel = stateTaxLabel != null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (stateTaxMissing) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasStateTaxLabel) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Only the first shipment sets the shipping cost; an empty list leaves it null.
            TorvolioShipment shipment = (shipments != null && !shipments.isEmpty()) ? shipments.get(0) : null;
            PCFShippingOption option = (shipment != null) ? shipment.getShippingOption() : null;
            if (option != null) {
                cost = option.getPrice();
            }
            // cost stays 0.0 when there is no shipment or no option, so a missing option counts as
            // free shipping just like a zero price.
            shippingFree = cost == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (shippingFree) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        String price = null;
        // Only a paid shipment (0x10) is formatted, using the US currency format: a cost of 7.5
        // becomes $7.50.
        if ((dirtyFlags & 0x10L) != 0) {
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            price = formatter.format(cost);
        }

        // Starts true only when a label exists (0x200) and the state tax is non-null; the later
        // checks can only turn it off.
        boolean showStateTax = (dirtyFlags & 0x200L) != 0 && stateTaxObject != null;
        String stateTaxFormatted = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // 0x1000 means the tax is non-null, so unboxing here uses the real amount; 1.25
            // formats as $1.25.
            double stateTax = ViewDataBinding.safeUnbox(stateTaxObject);
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            stateTaxFormatted = formatter.format(stateTax);
        }

        String stateTaxText;
        if ((dirtyFlags & 0xcL) != 0) {
            // For free shipping the localized free string replaces the price, which was never
            // formatted in that case.
            if (shippingFree) {
                price = shippingValue.getResources().getString(R.string.free);
            }
            if (!hasStateTaxLabel) {
                showStateTax = false;
            }
            // A null state tax shows the dash resource instead of an amount.
            stateTaxText = stateTaxMissing ? stateTaxValue.getResources().getString(R.string.dash) : stateTaxFormatted;
            if ((dirtyFlags & 0xcL) != 0) {
                if (showStateTax) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            stateTaxText = null;
            price = null;
            showStateTax = false;
        }

        boolean showStateTaxRow = false;
        // The row needs a label, a non-null tax and a positive amount: a tax of 0.0 with a label
        // sets 0x80 yet leaves showStateTaxRow false.
        if ((dirtyFlags & 0x80L) != 0) {
            showStateTaxRow = ViewDataBinding.safeUnbox(stateTaxObject) > 0.0;
        }
        if ((dirtyFlags & 0xcL) == 0 || !showStateTax) {
            showStateTaxRow = false;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 means expanded or full rebind; the container's visibility depends only on
            // expanded.
            summaryContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(expanded));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(summaryTitle, label);
        }
        // Every order-derived view is written together whenever the order bit or full rebind is
        // set, even if only one amount changed.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(adjustmentValue, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(adjustments));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subTotalValue, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(subTotal));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(shippingValue, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(taxValue, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(tax));

            stateTaxRow.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showStateTaxRow));
            // The local String stateTaxLabel shadows the view field, so this. is needed to reach
            // the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTaxLabel, stateTaxLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stateTaxValue, stateTaxText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(totalValue, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(total));
            adjustmentRow.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasAdjustments));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change ever arrives here.
        return false;
    }
}
