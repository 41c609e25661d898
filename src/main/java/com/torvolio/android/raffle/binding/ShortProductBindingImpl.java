/*
 * Binds a short product into a row whose price area is an included include_price layout held as a
 * nested TotalsBinding. setProduct marks bit 0x1 and invalidateAll marks 0x2; on either,
 * executeBindings reads the product's fields, maps them onto the nested binding's setters and the
 * name text, then gives the nested binding its turn on every pass. Invalidation and
 * pending-binding checks are forwarded to the nested binding too.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import com.prolificinteractive.user.binding.TotalsBinding;

public class ShortProductBindingImpl extends ProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root container, 1 the name text, 2 the included price
        // layout attached under the root, and 3 the product image found by its view ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_price"}, new int[]{2}, new int[]{R.layout.include_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 3);
    }
    // views
    private final TotalsBinding priceBinding;

    public ShortProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShortProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.priceBinding = (TotalsBinding) bindings[2];
        setContainedBinding(this.priceBinding);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating also resets the nested price binding, so a full rebind refreshes the price
        // area as well.
        this.priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if (this.priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProduct(@Nullable TorvolioShortProduct product) {
        this.mProduct = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double productMsrp = 0.0;
        double productTax = 0.0;
        double productPrice = 0.0;
        boolean productSeePriceInBag = false;
        double productDiscountedPrice = 0.0;
        java.lang.Double productMaxPrice = null;
        java.lang.String productName = null;
        java.lang.Double productMinPrice = null;
        com.torvolio.android.api.entities.commerce.TorvolioShortProduct product = this.mProduct;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null product leaves every value at its default: prices 0.0, seePriceInBag
                // false and a null name.
                if (product != null) {
                    // read product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.seePriceInBag
                    productSeePriceInBag = product.isSeePriceInBag();
                    // read product.discountedPrice
                    productDiscountedPrice = product.getDiscountedPrice();
                }


                // read ViewDataBinding.safeUnbox(product.maxPrice)
                productMsrp = ViewDataBinding.safeUnbox(productMaxPrice);
                // read ViewDataBinding.safeUnbox(product.minPrice)
                productTax = ViewDataBinding.safeUnbox(productMinPrice);
        }
        // Mapping: subtotal takes discountedPrice, total the unboxed maxPrice, tax the unboxed
        // minPrice, shipping price, and collapsed seePriceInBag. A null maxPrice unboxes to 0.0,
        // so a product with price 12.5 and no maxPrice sets total 0.0 and shipping 12.5.
        if ((dirtyFlags & 0x3L) != 0) {

            this.priceBinding.setSubtotal(productDiscountedPrice);
            this.priceBinding.setTotal(productMsrp);
            this.priceBinding.setTax(productTax);
            this.priceBinding.setShipping(productPrice);
            this.priceBinding.setCollapsed(productSeePriceInBag);
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
        // Executed outside the dirty check, so changes pending in the nested binding are applied
        // even when the product is unchanged.
        executeBindingsOn(priceBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
