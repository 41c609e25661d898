/*
 * Binds one trending product item: position becomes the title text, the product name the subtitle,
 * and its image URL is loaded into the square image. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings copies and clears the bits and updates only the views
 * whose mask matches. Bit 1 is position, bit 2 product and bit 4 a full rebind; bits 8 and 0x10
 * exist only in the local copy, to record which side of the product null check applies.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.shop.TrendingProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.navigation.BindingIds;

public class TrendingProductItemBinding extends TrendingProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, mapBindings fills the four slots from binding tags alone: 0 is the root
     * card, 1 the title, 2 the image and 3 the subtitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    private long dirtyFlags = -1L;

    public TrendingProductItemBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrendingProductItemBinding(DataBindingComponent local, @NonNull View root, Object[] views) {
        super(local, root, 0, (SquareImageView) views[2], (LinearLayout) views[0]);
        image.setTag(null);
        titleView = (TextView) views[1];
        titleView.setTag(null);
        subtitleView = (TextView) views[3];
        subtitleView.setTag(null);
        productCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit; masks 5 and 6 both include it, so every view is refreshed
            // on the next pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }

    public void setProduct(@Nullable TrendingProduct product) {
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.product);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable field changes
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int position = this.position;
        TrendingProduct product = this.product;
        String titleTextValue = null;
        String imageUrl = null;
        String subtitleTextValue = null;
        boolean hasProduct = false;
        // Mask 5 covers position or a full rebind. For example, setPosition(3) sets bit 1 and the
        // title becomes "3".
        if ((dirtyFlags & 5L) != 0) {
            titleTextValue = Integer.toString(position);
        }
        if ((dirtyFlags & 6L) != 0) {
            // A null product gives a null image URL and leaves hasProduct false.
            imageUrl = product != null ? product.getImageUrl() : null;
            hasProduct = (product != null);
            // Flag which branch of the ternary below is taken
            if ((dirtyFlags & 6L) != 0) {
                if (hasProduct) {
                    // These bits are set only on the local copy, after the field has already been
                    // cleared, so they never outlive this pass.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Ternary condition, select from two alternative values
            subtitleTextValue = product != null ? product.getName() : null;
        }
        // With a null product the subtitle is the empty string, not null. For example,
        // setProduct(null) sets bit 2, takes the 8 branch, skips the name lookup and shows an
        // empty subtitle.
        if ((dirtyFlags & 6L) != 0) {
            // Select from two alternative values based on the ternary condition above
            subtitleTextValue = hasProduct ? subtitleTextValue : "";
        }
        if ((dirtyFlags & 6L) != 0) {
            // The image and subtitle are refreshed together whenever product changes. loadImage
            // gets no placeholder, scale type, transformation or callback, and gets a null URL
            // when the product is null.
            com.torvolio.android.databinding.ImageBindingAdapter.loadImage(this.image, imageUrl, (Drawable) null, (Drawable) null, (com.torvolio.android.databinding.scale.ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleTextValue);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleTextValue);
        }
    }
}
