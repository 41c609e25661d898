/*
 * Turns a cart and three extra values into the text and row visibility of a cart summary: title,
 * subtotal, shipping, tax, state tax, total, discount and adjustment. Each setter stores its
 * value, raises one dirty bit under the instance lock and requests a rebind. executeBindings later
 * takes and clears the bits in one locked step, derives display strings, and writes only the view
 * groups whose input bits are set. Derived bits above 0x10 are set only on the local copy during
 * one pass, to record which side of each null or zero check applies.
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

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Binds a TorvolioCart, plus the adjustment, discount and flag values, to the cart summary views.
 * Each executeBindings pass rewrites only the views whose inputs carry a dirty bit.
 */
public class CartSummaryBindingImpl extends CartSummaryBinding {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra views to look up by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
 sIncludes = null;
 sViewsWithIds = null;
 }
 // views
    private final android.widget.LinearLayout root;
    private final TextView textviewTitle;
    private final TableRow tableRowDiscount;
    private final TextView discountTextView;
    private final TextView textviewTotalPrice;
    private final TextView textviewSubtotalPrice;
    private final TextView textviewShippingPrice;
    private final TextView textviewTaxPrice;
    private final TableRow tableRowState;
    private final TextView textviewStateTaxTitle;
    private final TextView textviewStateTaxPrice;
    private final TableRow tableRowAdjustment;
    private final TextView textviewAdjustmentPrice;
    // 0x1 adjustment, 0x2 discount, 0x4 flag, 0x8 cart, 0x10 invalidate all
    private long dirtyFlags = -1;
    /**
     * Assigns rather than ORs: 0x10 alone matches every mask executeBindings tests (0x11, 0x12,
     * 0x14, 0x18), so any single bits it drops are covered by the full pass.
     */
    @Override
    public void invalidateAll() {
 synchronized(this) {
  dirtyFlags = 0x10L;
  }
     requestRebind();
    }
    /**
     * True while any bit is set, including the initial -1; only executeBindings clears the bits
     * back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
 synchronized(this) {
  if (dirtyFlags != 0) {
  return true; }
  }
  return false;
    }

    /**
     * mapBindings collects the layout's 13 views into an array that the private constructor reads
     * by index, with the root LinearLayout at index 0.
     */
    public CartSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CartSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable inputs are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
         this.root = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the binding tag that mapBindings used to find each view.
        this.root.setTag(null);
        this.textviewTitle = (TextView) bindings[1];
        this.textviewTitle.setTag(null);
        this.tableRowDiscount = (TableRow) bindings[10];
        this.tableRowDiscount.setTag(null);
        this.discountTextView = (TextView) bindings[11];
        this.discountTextView.setTag(null);
        this.textviewTotalPrice = (TextView) bindings[12];
        this.textviewTotalPrice.setTag(null);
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
        this.tableRowAdjustment = (TableRow) bindings[8];
        this.tableRowAdjustment.setTag(null);
        this.textviewAdjustmentPrice = (TextView) bindings[9];
        this.textviewAdjustmentPrice.setTag(null);
        // Registers this binding on the root view, then schedules the first full pass; if no
        // setter has run yet, that pass binds 0.0 amounts, a false flag and a null cart.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The value is stored before bit 0x1 is raised inside the lock, and executeBindings copies the
     * fields only after taking the bits under the same lock, so a pass that sees the bit reads
     * this value. The other three setters follow the same steps with bits 0x2, 0x4 and 0x8.
     */
    @Override
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adjustment);
        super.requestRebind();
    }
    @Override
    public void setDiscount(double discount) {
        this.discount = discount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }
    @Override
    public void setFlag(boolean flag) {
        this.flag = flag;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass recompute every cart-derived view. The cart is re-read only on
     * such a pass, not observed, so changes inside the same cart object appear only after another
     * setCart or invalidateAll.
     */
    @Override
    public void setCart(TorvolioCart cart) {
        this.cart = cart;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the shared bits to zero under the lock and then works on a local copy, so a setter
     * that runs mid-pass raises its bit for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double adjustment = 0.0;
        double discount = 0.0;
        boolean flag = false;
        TorvolioCart cart = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        adjustment = this.adjustment;
        discount = this.discount;
        flag = this.flag;
        cart = this.cart;

        boolean stateTaxRowVisible = true;
        // Both visibilities are computed only when their own bit or 0x10 is set. For example, an
        // adjustment of -3.0 with bit 0x1 gives a visible row, while 0.0 hides it.
        boolean adjustmentRowVisible = (dirtyFlags & 0x11L) != 0 && adjustment != 0.0;
        boolean discountRowVisible = (dirtyFlags & 0x12L) != 0 && discount != 0.0;

        String title = null;
        // The title is resolved only when the flag bit or the full-invalidate bit is set; true
        // picks summary_title_alternate and false picks summary_title.
        if ((dirtyFlags & 0x14L) != 0) {
            dirtyFlags |= flag ? 0x100L : 0x80L;
            title = flag
                    ? textviewTitle.getResources().getString(R.string.summary_title_alternate)
                    : textviewTitle.getResources().getString(R.string.summary_title);
        }

        double subTotal = 0.0;
        Double total = null;
        Double stateTax = null;
        List<TorvolioShipment> shipments = null;
        Double tax = null;
        TorvolioShipment shipment = null;
        PCFShippingOption shippingOption = null;
        String stateTaxLabel = null;
        boolean taxMissing = false;
        boolean totalMissing = false;
        boolean stateTaxMissing = false;
        boolean hasStateTaxLabel = false;
        boolean shippingOptionMissing = false;
        // Reads every cart value in one step and turns each null check into a pair of bits: a null
        // tax sets 0x40 and a present one 0x20, and total, state tax, label and shipping option
        // follow the same pattern. Later steps test these bits instead of repeating the checks. A
        // null cart leaves every value null and subTotal at 0.0.
        if ((dirtyFlags & 0x18L) != 0) {
            if (cart != null) {
                subTotal = cart.getSubTotal();
                shipments = cart.getShipments();
                tax = cart.getTax();
                total = cart.getTotal();
                stateTax = cart.getStateTax();
                stateTaxLabel = cart.getStateTaxLabel();
            }
            if (shipments != null && !shipments.isEmpty()) {
                // Only the first shipment is read; an empty list leaves it null.
                shipment = shipments.get(0);
            }
            taxMissing = tax == null;
            totalMissing = total == null;
            stateTaxMissing = stateTax == null;
            hasStateTaxLabel = stateTaxLabel != null;
            dirtyFlags |= taxMissing ? 0x40L : 0x20L;
            dirtyFlags |= totalMissing ? 0x40000L : 0x20000L;
            dirtyFlags |= stateTaxMissing ? 0x400L : 0x200L;
            dirtyFlags |= hasStateTaxLabel ? 0x10000L : 0x8000L;
            if (shipment != null) {
                shippingOption = shipment.getShippingOption();
            }
            shippingOptionMissing = shippingOption == null;
            dirtyFlags |= shippingOptionMissing ? 0x1000L : 0x800L;
        }

        String totalText = null;
        // Formatted only when total is present, e.g. 42.5 becomes $42.50 in the US currency
        // format; a null total is replaced with total_unavailable further down.
        if ((dirtyFlags & 0x20000L) != 0) {
            totalText = NumberFormat.getCurrencyInstance(Locale.US).format(safeUnbox(total));
        }
        String stateTaxText = null;
        if ((dirtyFlags & 0x200L) != 0) {
            stateTaxText = NumberFormat.getCurrencyInstance(Locale.US).format(safeUnbox(stateTax));
        }

        double price = 0.0;
        boolean freeShipping = false;
        // Reached only when the first shipment has a shipping option (bit 0x800), and the
        // shipments are fetched from the cart again here. A price of 0.0 counts as free and sets
        // 0x100000; any other price sets 0x80000.
        if ((dirtyFlags & 0x800L) != 0) {
            if (cart != null) {
                shipments = cart.getShipments();
            }
            if (shipments != null && !shipments.isEmpty()) {
                shipment = shipments.get(0);
            }
            if (shipment != null) {
                shippingOption = shipment.getShippingOption();
            }
            if (shippingOption != null) {
                price = shippingOption.getPrice();
            }
            freeShipping = price == 0.0;
            dirtyFlags |= freeShipping ? 0x100000L : 0x80000L;
        }

        String taxText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            taxText = NumberFormat.getCurrencyInstance(Locale.US).format(safeUnbox(tax));
        }
        // Starts true only when the label is present and the state tax is non-null; the block
        // below also forces it false when the label is null.
        boolean showStateTax = (dirtyFlags & 0x10000L) != 0 && stateTax != null;
        // When the cart bits are set, missing values get fallback strings. Otherwise every
        // cart-derived string is cleared, and those views are not written anyway because the same
        // mask guards them.
        if ((dirtyFlags & 0x18L) != 0) {
            if (taxMissing) {
                taxText = textviewTaxPrice.getResources().getString(R.string.price_unavailable);
            }
            if (stateTaxMissing) {
                stateTaxText = textviewStateTaxPrice.getResources().getString(R.string.price_unavailable);
            }
            if (!hasStateTaxLabel) {
                showStateTax = false;
            }
            if (totalMissing) {
                totalText = textviewTotalPrice.getResources().getString(R.string.total_unavailable);
            }
            // 0x4000 records that the state tax row may show and 0x2000 that it may not; the
            // positive-value check below relies on this bit.
            dirtyFlags |= showStateTax ? 0x4000L : 0x2000L;
        } else {
            taxText = null;
            stateTaxText = null;
            totalText = null;
            showStateTax = false;
        }

        String shippingPriceText = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            shippingPriceText = NumberFormat.getCurrencyInstance(Locale.US).format(price);
        }
        // the state tax row is shown only for a labelled, positive state tax
        if ((dirtyFlags & 0x4000L) != 0) {
            // safeUnbox turns a null state tax into 0.0, so only a value above zero keeps the row.
            // A labelled state tax of 0.0 still hides the row, even though $0.00 is written to its
            // price text.
            if (!(safeUnbox(stateTax) > 0.0)) {
                stateTaxRowVisible = false;
            }
        } else {
            stateTaxRowVisible = false;
        }
        long cartDirty = dirtyFlags & 0x18L;
        // Keeps the row hidden whenever the cart was not rebound in this pass or the label and
        // value checks failed.
        if (cartDirty == 0 || !showStateTax) {
            stateTaxRowVisible = false;
        }
        // Free shipping replaces the formatted price with shipping_free. Without bit 0x800 there
        // is no option to price, so the text stays null.
        if ((dirtyFlags & 0x800L) != 0) {
            if (freeShipping) {
                shippingPriceText = textviewShippingPrice.getResources().getString(R.string.shipping_free);
            }
        } else {
            shippingPriceText = null;
        }
        String shippingText = null;
        // A missing shipping option shows price_unavailable rather than free. For example, an
        // empty shipments list leaves shipment null and sets 0x1000, so the shipping view reads
        // price_unavailable.
        if (cartDirty != 0) {
            shippingText = shippingOptionMissing
                    ? textviewShippingPrice.getResources().getString(R.string.price_unavailable)
                    : shippingPriceText;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textviewTitle, title);
        }
        // The discount row and its text are rewritten together under bit 0x2 or 0x10;
        // formatCurrency receives the raw discount even when the row is hidden.
        if ((dirtyFlags & 0x12L) != 0) {
            this.tableRowDiscount.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(discountRowVisible));
            TextViewBindingAdapter.setText(this.discountTextView, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(discount));
        }
        // All seven cart-derived writes share one mask, so a cart change refreshes them as a group
        // and the other setters never touch them.
        if (cartDirty != 0) {
            TextViewBindingAdapter.setText(this.textviewTotalPrice, totalText);
            TextViewBindingAdapter.setText(this.textviewSubtotalPrice, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(subTotal));
            TextViewBindingAdapter.setText(this.textviewShippingPrice, shippingText);
            TextViewBindingAdapter.setText(this.textviewTaxPrice, taxText);
            this.tableRowState.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(stateTaxRowVisible));
            TextViewBindingAdapter.setText(this.textviewStateTaxTitle, stateTaxLabel);
            TextViewBindingAdapter.setText(this.textviewStateTaxPrice, stateTaxText);
        }
        // Like the discount row, the adjustment row is shown for any nonzero amount, including
        // negative ones.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tableRowAdjustment.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(adjustmentRowVisible));
            TextViewBindingAdapter.setText(this.textviewAdjustmentPrice, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(adjustment));
        }
    }
}
