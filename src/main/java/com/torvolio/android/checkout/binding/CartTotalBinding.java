/*
 * Shows a cart's item count as a plural string and its total as a US-currency estimated-total
 * line. setCart stores the cart, sets bit 0x1 and requests a rebind. executeBindings reads the
 * total and the count once, chooses between the formatted total and a placeholder, and writes both
 * text views. The cart's own fields are not observed, so changes inside it only show after another
 * setCart or invalidateAll.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;

import java.text.NumberFormat;
import java.util.Locale;

public class CartTotalBinding extends com.torvolio.android.checkout.binding.CartTotalBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout totalRow;
    private final android.widget.TextView itemCountText;
    private final android.widget.TextView totalText;

    public CartTotalBinding(DataBindingComponent bindingComponent, View root) {
        // The three tagged views are collected in layout order into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CartTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
        );
        this.totalRow = ((android.widget.LinearLayout) bindings[0]);
        this.totalRow.setTag(null);
        this.itemCountText = ((android.widget.TextView) bindings[1]);
        this.itemCountText.setTag(null);
        this.totalText = ((android.widget.TextView) bindings[2]);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so only the initial-bind bit 0x2 drives
                // the first pass.
                mDirtyFlags = 0x2L;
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

    @Override
    public void setCart(com.torvolio.android.api.entities.cart.TorvolioCart Cart) {
        // The cart is stored before bit 0x1 is raised, so the pass the flag triggers sees it.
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
            // Copying and clearing under the lock lets a setCart during a bind schedule a new pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartTotalCountCartItemTotalCountIntegerString = null;
        com.torvolio.android.api.entities.cart.TorvolioCart cart = this.cart;
        java.lang.Double cartTotal = null;
        int cartItemTotalCount = 0;
        boolean cartTotalIsNull = false;
        java.lang.String estimatedTotalText = null;
        java.lang.String totalTextValue = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cart the total stays null and the count stays 0. The item text then
                // uses the plural form for 0, and the total shows the placeholder.
                if (cart != null) {
                    // read cart.total
                    cartTotal = cart.getTotal();
                    // read cart.itemTotalCount
                    cartItemTotalCount = cart.getItemTotalCount();
                }

                cartTotalIsNull = cartTotal == null;
                itemCountText.getResources().getQuantityString(R.plurals.item_count, cartItemTotalCount, cartItemTotalCount);
                // The count is both the quantity that selects the plural form and the format
                // argument; a count of 3 selects the form for 3 and substitutes 3.
                cartTotalCountCartItemTotalCountIntegerString = itemCountText.getResources().getQuantityString(R.plurals.item_count, cartItemTotalCount, cartItemTotalCount);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (cartTotalIsNull) {
                            // 0x8 marks a null total and 0x4 a present one; only 0x4 leads to
                            // currency formatting.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // For a total of 42.5 this yields "$42.50", which becomes the argument of the
                // estimated_total string.
                java.lang.String aParamCartTotalValueString = NumberFormat.getCurrencyInstance(Locale.US).format(ViewDataBinding.safeUnbox(cartTotal));
                estimatedTotalText = totalText.getResources().getString(R.string.estimated_total, aParamCartTotalValueString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (cartTotalIsNull) {
                    // A null total shows the placeholder string instead of a formatted zero.
                    totalTextValue = totalText.getResources().getString(R.string.total_placeholder);
            }
            else {
                    totalTextValue = estimatedTotalText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are rewritten on any cart change and on the initial bind.
            TextViewBindingAdapter.setText(this.itemCountText, cartTotalCountCartItemTotalCountIntegerString);
            TextViewBindingAdapter.setText(this.totalText, totalTextValue);
        }
    }
    // dirty flag: 0x1 cart, 0x2 initial bind; higher bits record the branches taken while binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
