/*
 * Base type for the gallery screen binding, holding the pager view reference and an isReady flag
 * that the implementation reads to pick the root's end padding.
 */
package com.torvolio.android.product.binding;

public abstract class ProductGalleryBinding extends androidx.databinding.ViewDataBinding {

    protected ProductGalleryBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager galleryPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.galleryPager = galleryPager;
    }
    public final androidx.viewpager.widget.ViewPager galleryPager;
  protected boolean mIsReady;
}
