/*
 * Binds a product to a card that shows its name and an included price block. setProduct stores the
 * product and marks bit 0x1, while invalidateAll marks 0x2 and also invalidates the included
 * binding. executeBindings reads the product's name and prices, pushes the prices into the
 * included TotalsBinding and the name into the text view, and then runs the included binding's own
 * pending work. hasPendingBindings reports true if either this binding or the included one still
 * has work.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.shopsimilar.BR;
import com.prolificinteractive.user.binding.TotalsBinding;

public class SortOptionBinding extends ProductImageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots in all. Slot 1, the price container, holds one include whose binding lands in
        // slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"include_price"}, new int[]{3}, new int[]{com.torvolio.android.R.layout.include_price});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The product image is found by id into slot 4. Slots 0 to 2 are the card, the price
        // container and the name text.
        VIEWS_WITH_IDS.put(com.torvolio.android.R.id.product_image, 4);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout priceContainer;

    private final TotalsBinding includedPrice;

    private final TextView nameText;

    public SortOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private SortOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (SquareImageView) bindings[4]
        );
        this.card.setTag(null);
        this.priceContainer = (LinearLayout) bindings[1];
        this.priceContainer.setTag(null);
        this.includedPrice = (TotalsBinding) bindings[3];
        setContainedBinding(this.includedPrice);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind refreshes the price block as
        // well as the name.
        this.includedPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the included binding counts as pending even when this binding is clean.
        if (this.includedPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProduct(TorvolioShortProduct product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the read means a setProduct racing with this pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        boolean productSeePriceInBag = false;
        Double productMaxPrice = null;
        Double productMinPrice = null;
        String productName = null;
        double productPrice = 0.0;
        double productDiscountedPrice = 0.0;
        double productDiscountedPriceViewsUtilsParseDoubleProductDiscountedPrice = 0.0;
        double productMaxPriceViewsUtilsParseDoubleDoubleProductMaxPrice = 0.0;
        double productMinPriceViewsUtilsParseDoubleDoubleProductMinPrice = 0.0;
        TorvolioShortProduct product = this.product;

        // Either dirty bit triggers the same work. The max and min prices are boxed and pass
        // through safeUnbox, so a null one becomes 0.0 instead of throwing. The other prices are
        // stored straight into double locals.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null product, every price stays 0.0, the flag stays false and the name
                // stays null.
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


                // read safeUnbox(product.maxPrice)
                productMaxPriceViewsUtilsParseDoubleDoubleProductMaxPrice = safeUnbox(productMaxPrice);
                // read safeUnbox(product.minPrice)
                productMinPriceViewsUtilsParseDoubleDoubleProductMinPrice = safeUnbox(productMinPrice);
                productDiscountedPriceViewsUtilsParseDoubleProductDiscountedPrice = productDiscountedPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Product values go to the included binding's setters as follows: discounted price to
            // subtotal, max price to total, min price to tax, price to shipping, and the
            // see-price-in-bag flag to collapsed.
            this.includedPrice.setSubtotal(productDiscountedPriceViewsUtilsParseDoubleProductDiscountedPrice);
            this.includedPrice.setTotal(productMaxPriceViewsUtilsParseDoubleDoubleProductMaxPrice);
            this.includedPrice.setTax(productMinPriceViewsUtilsParseDoubleDoubleProductMinPrice);
            this.includedPrice.setShipping(productPrice);
            this.includedPrice.setCollapsed(productSeePriceInBag);
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
        // Runs outside the dirty check, so the included binding flushes its own pending changes
        // even when this binding had none.
        executeBindingsOn(this.includedPrice);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
