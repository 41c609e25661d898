/*
 * Fills a recommended-product row from one variable: setRecommendedProducts stores it, sets bit
 * 0x1 and requests a rebind. executeBindings then reads the image's mobile entry and the caption
 * and pushes them into the image and caption views. Bit 0x2 is the full-rebind bit set by
 * invalidateAll, so mask 0x3 covers both cases. No ids are mapped, so all three views come from
 * the layout's binding tags: slot 0 is the container, slot 1 the image and slot 2 the caption.
 */
package com.torvolio.android.product.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.olapic.OlapicImages;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.product.ProductBr;

public class RecommendedProductsBindingImpl extends RecommendedProductsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    // views
    private final TextView caption;

    public RecommendedProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecommendedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.image.setTag(null);
        this.caption = (TextView) bindings[2];
        this.caption.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setRecommendedProducts(OlapicRecommendedProducts RecommendedProducts) {
        this.recommendedProducts = RecommendedProducts;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProductBr.recommendedProducts);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter running during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OlapicRecommendedProducts recommendedProductsValue = this.recommendedProducts;
        long recommendedProductsDirty = dirtyFlags & 0x3L;
        String recommendedProductsCaption;
        String recommendedProductsImagesMobile;
        if (recommendedProductsDirty != 0L) {
            OlapicImages recommendedProductsImages;
            // A null recommendedProducts, or one whose getImages returns null, yields a null image
            // string. The caption is null when the whole value is null or when getCaption returns
            // null.
            if (recommendedProductsValue != null) {
                recommendedProductsImages = recommendedProductsValue.getImages();
                recommendedProductsCaption = recommendedProductsValue.getCaption();
            } else {
                recommendedProductsImages = null;
                recommendedProductsCaption = null;
            }
            recommendedProductsImagesMobile = recommendedProductsImages != null ? recommendedProductsImages.getMobile() : null;
        } else {
            recommendedProductsCaption = null;
            recommendedProductsImagesMobile = null;
        }
        if (recommendedProductsDirty != 0L) {
            SquareImageView imageView = this.image;
            Drawable noDrawable = (Drawable) null;
            // Loads the mobile image string into the square image without supplying any drawables,
            // scale type, transformation or callback.
            ImageBindingAdapter.loadImage(imageView, recommendedProductsImagesMobile, noDrawable, noDrawable,
                    (ScaleType) null, (com.squareup.picasso.Transformation) null,
                    (com.squareup.picasso.Callback) null);
            // The image and the text are updated together. A change inside the value takes effect
            // only after setRecommendedProducts is called again or everything is invalidated.
            TextViewBindingAdapter.setText(this.caption, recommendedProductsCaption);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variable is not observed, so changes inside it never mark anything dirty.
        return false;
    }

}
