/*
 * Concrete binding for one raffle product row: it loads the product image from a URL, shows a
 * label built from the product name and its registration size, and shows or hides the whole row.
 * Setters store the value, set a bit in dirtyFlags and request a rebind; executeBindings takes and
 * clears the bits and updates only the views whose inputs changed.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class RaffleItemViewBinding extends RaffleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.ImageView productImage;
    private final android.widget.TextView productLabel;
    /**
     * Bits: 0x1 image URL, 0x2 product, 0x8 visible, 0x40 full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 0x40.
     */
    private long dirtyFlags = -1L;

    public RaffleItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no includes: the row layout, the image and the label, found by binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RaffleItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange never has work and returns false.
        super(bindingComponent, root, 0
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productLabel = (android.widget.TextView) bindings[2];
        this.productLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; each mask in executeBindings includes 0x40, so
                // every view is refreshed.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setProduct(LaunchProduct Product) {
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so a setter called during binding schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String imageUrl = this.imageUrl;
        LaunchProduct product = this.product;
        boolean visible = this.visible;
        // product.getName()
        java.lang.String productLabelzregistrationproductgetNameproductgetName = null;
        // product.getRegistration().getSize()
        java.lang.String productLabelzregistrationproductgetNameproductgetRegistrationgetSize = null;
        // product.getRegistration()
        RaffleRegistration productLabelzregistrationproductgetNameproductgetRegistration = null;
        // label text built from the product name and size
        java.lang.String productLabelText = null;


        // 0x42 is product changed or full rebind. A null product or registration leaves name or
        // size null, and those nulls are still passed to the format string; for a product named N
        // with registration size S, the string gets N and S as its two arguments.
        if ((dirtyFlags & 0x42L) != 0) {

                // read product != null
                boolean productJavaLangObjectNull = (product) != (null);


                if (productJavaLangObjectNull) {
                    // read product.getRegistration()
                    productLabelzregistrationproductgetNameproductgetRegistration = product.getRegistration();
                    // read product.getName()
                    productLabelzregistrationproductgetNameproductgetName = product.getName();
                }


                if (productLabelzregistrationproductgetNameproductgetRegistration != null) {
                    // read product.getRegistration().getSize()
                    productLabelzregistrationproductgetNameproductgetRegistrationgetSize = productLabelzregistrationproductgetNameproductgetRegistration.getSize();
                }
                productLabelText = productLabel.getResources().getString(R.string.raffle_product_name_size, productLabelzregistrationproductgetNameproductgetName, productLabelzregistrationproductgetNameproductgetRegistrationgetSize);
        }
        // 0x48 is visible changed or full rebind; the row's visibility follows the flag.
        if ((dirtyFlags & 0x48L) != 0) {
            this.containerLayout.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
        // 0x41 is URL changed or full rebind; every optional loader argument (placeholders, scale
        // type, transformation, callback) is null.
        if ((dirtyFlags & 0x41L) != 0) {
            ImageBindingAdapter.loadImage(this.productImage, imageUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (ScaleType)null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback)null);
        }
        // The label text is computed above under the same mask, so it is current whenever it is
        // set here.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.productLabel, productLabelText);
        }
    }
}
