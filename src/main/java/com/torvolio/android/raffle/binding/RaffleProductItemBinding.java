/*
 * Binds a raffle product item: a square image loaded from the image URL and a label combining the
 * product name with the registered size. executeBindings takes and clears the dirty bits under the
 * lock, where 0x1 marks the image URL, 0x2 the product and 0x4 a full refresh. It updates only the
 * views whose mask matches, and the label is formatted through a string resource.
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

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.raffle.R;

public class RaffleProductItemBinding extends RaffleProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SquareImageView productImage;
    @NonNull
    private final TextView productLabel;

    public RaffleProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views fill slots 0 to 2: root, image and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RaffleProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImage = (SquareImageView) bindings[1];
        this.productImage.setTag(null);
        this.productLabel = (TextView) bindings[2];
        this.productLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks (0x5 for the image, 0x6 for the label), so
                // invalidateAll refreshes both.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so bits set during this pass remain
            // for the next one.
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        LaunchProduct product = mProduct;
        String productLabelJavaLangStringRegistrationGetSizeProductNameProductRegistrationProduct = null;
        RaffleRegistration productRegistration = null;
        String productName = null;
        String productRegistrationSize = null;

            if ((dirtyFlags & 0x6L) != 0) {



                    // read product != null ? product.registration : null
                    productRegistration = (product != null) ? product.getRegistration() : null;
                    // read product != null ? product.name : null
                    productName = (product != null) ? product.getName() : null;



                    // read product.registration != null ? product.registration.size : null
                    productRegistrationSize = (productRegistration != null) ? productRegistration.getSize() : null;



                    // The label is the product_name_with_size resource formatted with the name and
                    // then the size; a null product or registration passes null for that argument.
                    // The resources come from the label view itself.
                    productLabelJavaLangStringRegistrationGetSizeProductNameProductRegistrationProduct = productLabel.getResources().getString(R.string.product_name_with_size, productName, productRegistrationSize);
            }
        if ((dirtyFlags & 0x5L) != 0) {
                // The image is reloaded only on an image URL change or a full pass, and the
                // remaining five arguments are null.
                ImageBindingAdapter.loadImage(this.productImage, imageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Written only on a product change or full pass, using the string built above.
                TextViewBindingAdapter.setText(this.productLabel, productLabelJavaLangStringRegistrationGetSizeProductNameProductRegistrationProduct);
        }
    }
    // dirty flags: 0x1 imageUrl, 0x2 product, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
