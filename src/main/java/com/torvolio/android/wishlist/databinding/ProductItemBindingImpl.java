/*
 * Applies an image URL, name, public flag and quantity to a product row under a ConstraintLayout
 * root. Each setter stores a value, sets its bit in dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views whose own bit or the
 * full-refresh bit is set. The quantity text is built from a format resource, and the image is
 * loaded through ImageBindingAdapter with a placeholder drawable.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.TextViewBindings;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class ProductItemBindingImpl extends ProductItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    /**
     * Bits: 1 image URL, 2 name, 4 public flag, 8 quantity, 16 full refresh; -1 holds until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four views handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is root 0, name 1, quantity 2, status 3, image 4, which differs from the
        // order of the constructor parameters.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (SquareImageView) bindings[4]
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tags the views carried for mapping, now that they have been located.
        this.root.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 is in every mask below, so a full refresh rebinds all four views.
            dirtyFlags = 16L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setIsPublic(boolean IsPublic) {
        this.mIsPublic = IsPublic;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.isPublic);
        super.requestRebind();
    }

    @Override
    public void setQuantity(Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringImageUrl = mImageUrl;
        String javaLangStringName = mName;
        boolean javaLangBooleanIsPublic = mIsPublic;
        Integer javaLangIntegerQuantity = mQuantity;
        String quantityLabel = null;

        // 0x18 is quantity or full refresh. For example, setQuantity(3) leaves the flags at 8, so
        // the label is rebuilt by formatting the resource with 3.
        if ((dirtyFlags & 0x18L) != 0) {



                // read @string/wishlist_quantity_format
                quantityLabel = quantityText.getResources().getString(R.string.wishlist_quantity_format);
                // read String.format(@string/wishlist_quantity_format, quantity)
                quantityLabel = String.format(quantityLabel, javaLangIntegerQuantity);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // The status text always uses the same string resource; only the public flag
                // passed alongside it varies.
                TextViewBindings.setTextAndDrawable(this.statusText, javaLangBooleanIsPublic, this.statusText.getResources().getString(R.string.wishlist_item_status));
        }
        if ((dirtyFlags & 0x18L) != 0) {


            TextViewBindingAdapter.setText(this.quantityText, quantityLabel);
        }
        // 0x11 is image URL or full refresh; the same placeholder drawable is passed for two of
        // the loader's drawable parameters.
        if ((dirtyFlags & 0x11L) != 0) {


            ImageBindingAdapter.loadImage(this.productImage, javaLangStringImageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.placeholder_product), AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.placeholder_product), null, null, null);
        }
        // 0x12 is name or full refresh.
        if ((dirtyFlags & 0x12L) != 0) {


            TextViewBindingAdapter.setText(this.nameText, javaLangStringName);
        }
    }
}
