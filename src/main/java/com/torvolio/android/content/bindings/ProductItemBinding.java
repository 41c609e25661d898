/*
 * Shows a product as an image and a name text in the item_product_content layout. Two inputs feed
 * it, name and product, each with its own dirty bit; executeBindings hands the name value to
 * ImageBindingAdapter.loadImage as the image source and writes the product's name into nameView.
 * Only the views whose inputs changed are redone.
 */
package com.torvolio.android.content.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.content.BR;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;

public class ProductItemBinding extends ProductItemBase {

    public static ProductItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Casts the inflated binding to this class, so item_product_content must be bound to
        // ProductItemBinding or the cast throws.
        return (ProductItemBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.content.R.layout.item_product_content, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    /**
     * 0x1 marks name, 0x2 product and 0x4 a full rebind; -1 keeps all bits set until invalidateAll
     * in the constructor leaves 0x4.
     */
    private long dirtyFlags = -1;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[0] is the LinearLayout root, 1 the image and 2 the name text, matching the three
     * slots passed to mapBindings; each binding tag is cleared once its view is captured.
     */
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setName(String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setProduct(com.torvolio.android.api.entities.contentlist.ProductsItem Product) {
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified under the product-specific id.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = this.name;
        com.torvolio.android.api.entities.contentlist.ProductsItem product = this.product;

        String javaLangStringProductName = null;
        // The masks pick which views to redo. Example: after only setName the flags are 0x1, so
        // 0x1 & 0x6 is zero and the text is left alone, while 0x1 & 0x5 is nonzero and the image
        // reloads; after invalidateAll, 0x4 matches both masks.
        long dirtyFlagsAndProduct = dirtyFlags & 0x6L;
        if (dirtyFlagsAndProduct != 0) {
            javaLangStringProductName = product != null ? product.getName() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // No placeholder, scale type, transformation or callback is given, so loadImage works
            // from the view and the name value alone.
            ImageBindingAdapter.loadImage(this.image, name, (Drawable) null, null
                    , (ScaleType) null
                    , (com.squareup.picasso.Transformation) null
                    , (com.squareup.picasso.Callback) null );
        }
        if (dirtyFlagsAndProduct != 0) {
            TextViewBindingAdapter.setText(this.nameView, javaLangStringProductName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
