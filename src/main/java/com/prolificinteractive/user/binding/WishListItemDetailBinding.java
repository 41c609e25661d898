/*
 * Binds a wish-list item to its detail row. The product link title goes into the title text, and
 * the SKU price goes into an included price binding. A click listener goes onto an add button that
 * shows only when the item has a product link. setItem marks bit 0x1 and setClickListener 0x2,
 * while invalidateAll sets 0x4 and also invalidates the included binding. executeBindings clears
 * the flags, pushes the price into the child and then runs the child. hasPendingBindings also
 * consults the child.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class WishListItemDetailBinding extends WishListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are five slots. The root at slot 0 hosts the include_wishlist_price layout, whose
        // binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_wishlist_price"}, new int[]{3}, new int[]{R.layout.include_wishlist_price});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // wishlist_image gets slot 4 and is passed up as imageView, and slot 1 becomes the base
        // class's titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wishlist_image, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final IncludeWishlistPriceBinding priceInfo;
    @NonNull
    private final android.widget.Button addButton;

    @SuppressWarnings("unchecked")
    public WishListItemDetailBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WishListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvolio.android.base.utils.views.SquareImageView) bindings[4], (TextView) bindings[1]);
        // The add button's listener goes through mBindingComponent.getClickBinder(), so a missing
        // component is caught while constructing.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.priceInfo = (IncludeWishlistPriceBinding) bindings[3];
        setContainedBinding(this.priceInfo);
        this.addButton = (android.widget.Button) bindings[2];
        this.addButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well keeps its price views in step with a full refresh of this
        // row.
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
        // The row reports pending work while the included price binding still has some, even if
        // this binding's own flags are clear.
        if(priceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.torvolio.android.api.entities.wishlist.WishListItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear this change under BR.clickListener.
        notifyPropertyChanged(BR.clickListener);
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

        com.torvolio.android.api.entities.wishlist.WishListItem item = this.item;
        double itemSkuPrice = 0;
        // field item.Sku
        com.torvolio.android.pcf.core.models.PCFSku itemSku = null;
        // field item.ProductDetailsLink
        com.torvolio.android.api.entities.bropis.ProductDetailLink itemProductDetailsLink = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // field item.ProductDetailsLink.Title
        String itemProductDetailsLinkTitle = null;
        // Each nested read is null-guarded. A null item leaves the SKU and link null, a null SKU
        // leaves the price at 0, and a null link leaves the title null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.Sku
                itemSku = item.getSku();
                // read item.ProductDetailsLink
                itemProductDetailsLink = item.getProduct_details_link();
            }
            if (itemSku != null) {
                // read item.Sku.Price
                itemSkuPrice = itemSku.getPrice();
            }
            if (itemProductDetailsLink != null) {
                // read item.ProductDetailsLink.Title
                itemProductDetailsLinkTitle = itemProductDetailsLink.getTitle();
            }
        }
        // Mask 0x5 covers the item bit and the full-invalidate bit. A listener-only change (flags
        // 0x2) leaves the price, title and button visibility as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.priceInfo.setAmount(itemSkuPrice);
            TextViewBindingAdapter.setText(this.titleText, itemProductDetailsLinkTitle);
            // The empty item that pads the carousel to two rows (no product link) offers no add.
            this.addButton.setVisibility(itemProductDetailsLink != null ? View.VISIBLE : View.INVISIBLE);
        }
        // Example: after setClickListener alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so
        // only the button's listener is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.addButton, clickListener);
        }
        // Runs on every pass, outside the masks, so the child flushes the amount just set and any
        // work it has pending itself.
        executeBindingsOn(priceInfo);
    }
}
