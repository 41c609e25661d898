package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Locale;

/**
 * Binding of a wish-list item's price line: the price, and while the item is on sale the old
 * price before it. Dirty bits: 0x1 price, 0x2 old price, 0x4 on sale, 0x8 full invalidate.
 */
public class PriceBindingImpl extends PriceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    public PriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setPrice(double price) {
        this.mPrice = price;
        markDirty(0x1L);
    }

    @Override
    public void setOldPrice(double price) {
        this.mSalePrice = price;
        markDirty(0x2L);
    }

    @Override
    public void setOnSale(boolean onSale) {
        this.mOnSale = onSale;
        markDirty(0x4L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The item binding passes whether the item has a sku: without one the row shows its
            // price range instead. A price of 0 means no sale, so the old price is the price.
            this.priceView.setVisibility(mOnSale ? View.VISIBLE : View.GONE);
            String price = String.format(Locale.US, "$%.2f", mPrice > 0 ? mPrice : mSalePrice);
            this.priceView.setText(mPrice > 0 && mSalePrice > mPrice
                    ? String.format(Locale.US, "$%.2f %s", mSalePrice, price) : price);
        }
    }
}
