/*
 * Binds a short product to the recommendation card: the name goes into a TextView, and five
 * price-related values go into an included TotalsBinding. setProduct sets bit 0x1, while
 * invalidateAll sets 0x2 and also invalidates the included binding. executeBindings pushes the
 * values into the child and then runs the child's bindings at once. hasPendingBindings also asks
 * the child, so the card counts as pending while either level has work.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ProductCardItemBinding extends ProductCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are five bound slots. Slot 1, the container, hosts the include_price layout, and
        // that layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"include_price"}, new int[]{3}, new int[]{R.layout.include_price});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The product_image view gets slot 4, so the base class can expose it as imageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final TotalsBinding priceInfo;
    @NonNull
    private final TextView nameText;

    @SuppressWarnings("unchecked")
    public ProductCardItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0], (com.torvolio.android.base.utils.views.SquareImageView) bindings[4]);
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.priceInfo = (TotalsBinding) bindings[3];
        // Registers the included binding as contained in this one, so rebinds it requests are run
        // through this binding.
        setContainedBinding(this.priceInfo);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too. Otherwise a full refresh would redraw the name while the
        // included price views kept their old values.
        this.priceInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if(priceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable com.torvolio.android.api.entities.commerce.TorvolioShortProduct product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.torvolio.android.api.entities.commerce.TorvolioShortProduct product = this.product;
        double maxPriceDouble = 0;
        // field product.SeePriceInBag
        boolean priceInfoCollapsed = false;
        // field product.DiscountPrice
        double productDiscountPrice = 0;
        // field product.MinPrice
        Double productMinPrice = null;
        double productMinPriceDouble = 0;
        // field product.Price
        double productPrice = 0;
        // field product.Name
        String nameText = null;
        // field product.MaxPrice
        Double productMaxPrice = null;
        // With a null product the doubles stay 0, and the boxed min and max stay null and unbox to
        // 0.0. The collapsed flag stays false and the name stays null, so the child receives
        // zeros.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                // read product.DiscountPrice
                productDiscountPrice = product.getDiscountedPrice();
                // read product.MaxPrice
                productMaxPrice = product.getMaxPrice();
                // read product.MinPrice
                productMinPrice = product.getMinPrice();
                // read product.Price
                productPrice = product.getPrice();
                // read product.Name
                nameText = product.getName();
                // read product.SeePriceInBag
                priceInfoCollapsed = product.isSeePriceInBag();
            }
            // read ViewDataBinding.safeUnbox(product.MaxPrice)
            maxPriceDouble = ViewDataBinding.safeUnbox(productMaxPrice);
            // read ViewDataBinding.safeUnbox(product.MinPrice)
            productMinPriceDouble = ViewDataBinding.safeUnbox(productMinPrice);
        }
        // Mask 0x3 is the product bit plus the full-invalidate bit, so both setProduct and
        // invalidateAll push fresh values into the child before it binds.
        if ((dirtyFlags & 0x3L) != 0) {
            this.priceInfo.setSubtotal(productDiscountPrice);
            this.priceInfo.setTotal(maxPriceDouble);
            this.priceInfo.setTax(productMinPriceDouble);
            this.priceInfo.setShipping(productPrice);
            this.priceInfo.setCollapsed(priceInfoCollapsed);
            TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        // Runs outside the mask checks, so the child flushes its own pending work on every pass,
        // including work it marked itself.
        executeBindingsOn(priceInfo);
    }
}
