/*
 * Shows a cart's state tax as a label, a US-currency value and a row whose visibility depends on
 * both. setCart stores the cart, sets bit 0x1 and asks for a rebind. executeBindings then reads
 * the cart once, records in local bits which null branches it took, and writes the text and
 * visibility of the three views. Nothing inside the cart is observed, so a changed tax only
 * appears after setCart or invalidateAll is called again.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

import java.text.NumberFormat;
import java.util.Locale;

public class CartTaxBinding extends com.torvolio.android.checkout.binding.CartTaxBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout taxRow;
    private final android.widget.TextView taxLabel;
    private final android.widget.TextView taxValue;

    public CartTaxBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three tagged views into an array in layout order; the null
        // include and id tables mean there are no included layouts and no untagged id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CartTaxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observables are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
        );
        this.taxRow = ((android.widget.LinearLayout) bindings[0]);
        // Clears the tag the layout used to mark this view for binding.
        this.taxRow.setTag(null);
        this.taxLabel = ((android.widget.TextView) bindings[1]);
        this.taxLabel.setTag(null);
        this.taxValue = ((android.widget.TextView) bindings[2]);
        this.taxValue.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views reflect a null cart until setCart is called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so the all-ones starting value is dropped and
                // only the initial-bind bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an unprocessed 0x1 from setCart, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCart(com.torvolio.android.api.entities.cart.TorvolioCart Cart) {
        // The field is written before the flag is raised, so the rebind the flag triggers reads
        // the new cart.
        this.cart = Cart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setCart that arrives during a bind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.android.api.entities.cart.TorvolioCart cart = this.cart;
        java.lang.String cartTaxLabel = null;
        java.lang.Double cartTax = null;
        boolean cartTaxLabelNotNull = false;
        boolean cartTaxIsNull = false;
        java.lang.String aParamCartTaxValueString = null;
        java.lang.String taxValueText = null;
        boolean taxLabelAndTaxNotNull = false;
        boolean taxRowVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cart both label and tax stay null, which gives a hidden row, a null
                // label text and the placeholder value.
                if (cart != null) {
                    // read cart.stateTaxLabel
                    cartTaxLabel = cart.getStateTaxLabel();
                    // read cart.stateTax
                    cartTax = cart.getStateTax();
                }
                cartTaxLabelNotNull = cartTaxLabel != null;
                cartTaxIsNull = cartTax == null;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (cartTaxLabelNotNull) {
                            // 0x80 marks a present label and 0x40 a missing one; 0x20 and 0x10
                            // below mark a null tax and a present tax.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (cartTaxIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Runs only for a non-null tax. For example, 1.5 becomes "$1.50" and 1234.5
                // becomes "$1,234.50" under the US currency format.
                aParamCartTaxValueString = NumberFormat.getCurrencyInstance(Locale.US).format(ViewDataBinding.safeUnbox(cartTax));
        }

        // True only when the present-label bit 0x80 is set and a tax exists. For example, label
        // "CA" with tax 3.0 gives true, and label "CA" with no tax gives false.
        if ((dirtyFlags & 0x80L) != 0 && cartTax != null) {
            taxLabelAndTaxNotNull = true;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (cartTaxIsNull) {
                    // A null tax shows the placeholder string instead of a formatted zero.
                    taxValueText = taxValue.getResources().getString(R.string.tax_placeholder);
            }
            else {
                    taxValueText = aParamCartTaxValueString;
            }
            if (!cartTaxLabelNotNull) {
                    taxLabelAndTaxNotNull = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (taxLabelAndTaxNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Bit 0x8 is set only when label and tax are both present, so the unbox runs on a real
        // value. A tax of 0.0 gives false and hides the row; 2.25 gives true.
        boolean cartTaxPositive = (dirtyFlags & 0x8L) != 0 && ViewDataBinding.safeUnbox(cartTax) > 0.0;
        // the row shows only with a label and a positive tax
        if ((dirtyFlags & 0x3L) != 0 && taxLabelAndTaxNotNull) {
            taxRowVisible = cartTaxPositive;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together whenever the cart or the initial bind is dirty,
            // even if only one value changed.
            this.taxRow.setVisibility(ViewBindingAdapter.toVisibility(taxRowVisible));
            TextViewBindingAdapter.setText(this.taxLabel, cartTaxLabel);
            TextViewBindingAdapter.setText(this.taxValue, taxValueText);
        }
    }
    // dirty flag: 0x1 cart, 0x2 initial bind; higher bits record the branches taken while binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
