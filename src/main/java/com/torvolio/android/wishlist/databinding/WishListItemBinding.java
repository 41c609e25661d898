/*
 * Binds one wish-list product row onto the product-detail base binding and fills its fields: name,
 * brand, size label, product image, sale and regular icons, and an included price block. Each of
 * the eight setters stores its value and sets one mask bit, and invalidateAll sets bit 0x100,
 * which every branch mask includes. executeBindings derives inverted flags from inStock and sale,
 * pushes prices and the stock flag into the price include, sets text and visibility, loads the
 * image, and finally runs the include's own bindings. The stock flag decides whether the brand
 * label or the size label and brand text are shown.
 */
package com.torvolio.android.wishlist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class WishListItemBinding extends ProductDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are used. The price include sits at slot 9 inside slot 2, and slots 10 to
        // 12 are views found by id.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(2,
            new String[] {"include_wish_list_item_price"},
            new int[] {9},
            new int[] {R.layout.include_wish_list_item_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_layout, 10);
        sViewsWithIds.put(R.id.image_frame, 11);
        sViewsWithIds.put(R.id.label_text, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final PriceBinding priceBinding;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView brandLabel;
    @NonNull
    private final TextView sizeLabelText;
    @NonNull
    private final ImageView saleIcon;
    @NonNull
    private final ImageView regularIcon;

    public WishListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WishListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1, 6, 10, 11 and 12 go to base class fields, and the rest are held here. Local
        // field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (SquareImageView) bindings[1]
            );
        // Slot 2 is the layout that holds the price include.
        this.rootLayout = (LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.priceBinding = (PriceBinding) bindings[9];
        // Registers the price include as a child binding.
        setContainedBinding(this.priceBinding);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.brandLabel = (TextView) bindings[4];
        this.brandLabel.setTag(null);
        this.sizeLabelText = (TextView) bindings[5];
        this.sizeLabelText.setTag(null);
        this.saleIcon = (ImageView) bindings[7];
        this.saleIcon.setTag(null);
        this.regularIcon = (ImageView) bindings[8];
        this.regularIcon.setTag(null);
        this.badgeLayout.setTag(null);
        this.brandText.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the refresh bit alone, so the next pass runs every branch.
                mDirtyFlags = 0x100L;
        }
        // Refreshes the price include too, so its values are redrawn on the same pass.
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending price include also keeps the row pending.
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setBrand(@Nullable String brand) {
        this.brand = brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setInStock(boolean inStock) {
        this.inStock = inStock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.inStock);
        super.requestRebind();
    }
    @Override
    public void setPrice(double price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setSizeLabel(@Nullable String sizeLabel) {
        this.sizeLabel = sizeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sizeLabel);
        super.requestRebind();
    }
    @Override
    public void setSale(@Nullable Boolean sale) {
        // Nullable; the binding pass treats null as not on sale.
        this.sale = sale;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.sale);
        super.requestRebind();
    }
    @Override
    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.oldPrice);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during the pass marks the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brand = this.brand;
        java.lang.String imageUrl = this.imageUrl;
        boolean inStock = this.inStock;
        double price = this.price;
        java.lang.String name = this.name;
        java.lang.String sizeLabel = this.sizeLabel;
        java.lang.Boolean sale = this.sale;
        double oldPrice = this.oldPrice;
        boolean invertInStockVariable = false;
        boolean safeUnboxSale = false;
        boolean invertSaleVariable = false;

        // 0x104 is the inStock bit 0x4 plus the refresh bit 0x100. The inverse drives the views
        // shown when out of stock.
        if ((dirtyFlags & 0x104L) != 0) {
                invertInStockVariable = !inStock;
        }
        // 0x140 is the sale bit 0x40 plus the refresh bit. For example, with sale null,
        // safeUnboxSale is false and invertSaleVariable is true.
        if ((dirtyFlags & 0x140L) != 0) {
                safeUnboxSale = ViewDataBinding.safeUnbox(sale);
                invertSaleVariable = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxSale));
        }
        // 0x108 is the price bit 0x8. Prices go to the include only as setters and are applied
        // when executeBindingsOn runs below.
        if ((dirtyFlags & 0x108L) != 0) {
            this.priceBinding.setPrice(price);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // 0x180 is the oldPrice bit 0x80 plus the refresh bit.
            this.priceBinding.setOldPrice(oldPrice);
        }
        // With inStock true, brandLabel gets toVisibility(true) while sizeLabelText and brandText
        // get toVisibility(false); false swaps them. The same flag is passed to the include's
        // setOnSale.
        if ((dirtyFlags & 0x104L) != 0) {
            this.priceBinding.setOnSale(inStock);
            this.brandLabel.setVisibility(ViewBindingAdapter.toVisibility(inStock));
            this.sizeLabelText.setVisibility(ViewBindingAdapter.toVisibility(invertInStockVariable));
            this.brandText.setVisibility(ViewBindingAdapter.toVisibility(invertInStockVariable));
        }
        // 0x110 (name), 0x101 (brand) and 0x120 (sizeLabel) each update only their own text view.
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.brandLabel, brand);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.sizeLabelText, sizeLabel);
        }
        // The two icons always get opposite inputs, so which one shows depends only on sale.
        if ((dirtyFlags & 0x140L) != 0) {
            this.saleIcon.setVisibility(ViewBindingAdapter.toVisibility(safeUnboxSale));
            this.regularIcon.setVisibility(ViewBindingAdapter.toVisibility(invertSaleVariable));
        }
        // 0x102: loads imageUrl into the base class productImage, with every other option null.
        if ((dirtyFlags & 0x102L) != 0) {
            ImageBindingAdapter.loadImage(this.productImage, imageUrl, (Drawable)null, (Drawable)null, (ScaleType)null, (com.squareup.picasso.Transformation)null, (com.squareup.picasso.Callback)null);
        }
        // Runs last, so the include applies the price, old price and stock flag set above in this
        // same pass.
        executeBindingsOn(priceBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): inStock
        flag 3 (0x8L): price
        flag 4 (0x10L): name
        flag 5 (0x20L): sizeLabel
        flag 6 (0x40L): sale
        flag 7 (0x80L): oldPrice
        flag 8 (0x100L): null
    flag mapping end*/
}
