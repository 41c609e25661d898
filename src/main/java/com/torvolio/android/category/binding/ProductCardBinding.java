/*
 * Binds a product card that has a favorite spark button, a share button, a label row, and title
 * and subtitle texts over an overlay frame. Four setters store the favorite listener, label,
 * product and sku. Each one sets its own dirty bit and requests a rebind, and invalidateAll sets
 * the full-refresh bit 0x10. executeBindings reads each value once and, for each mask, updates the
 * favorite listener, checked state and description, the share and label-row visibility with the
 * sku subtitle, and the title.
 */
package com.torvolio.android.category.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.category.CategoryBR;
import com.varunest.sparkbutton.SparkButton;

/**
 * Binding class of [ProductItemBinding] for data-binding
 */
public class ProductCardBinding extends ProductItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 favorite listener, 0x2 label, 0x4 product, 0x8 sku, 0x10 full refresh.
     * Starting with every bit set
     * keeps hasPendingBindings true until the first bind, and the constructor then narrows the
     * flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    private android.view.View.OnClickListener favoriteClickListener;
    private String label;
    private TorvolioShortProduct product;
    private String sku;

    private final LinearLayout labelLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView subtitleText;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 overlay frame, 1 favorite button, 2 label layout, 3 title, 4 subtitle, 5
        // share button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SparkButton) bindings[1]
                , (ImageButton) bindings[5]
                , (FrameLayout) bindings[0]);
        this.favoriteButton.setTag(null);
        this.shareButton.setTag(null);
        this.labelLayout = (LinearLayout) bindings[2];
        this.labelLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    public void setFavoriteClickListener(@Nullable android.view.View.OnClickListener favoriteClickListener) {
        // Stores the listener and requests a rebind so executeBindings attaches it.
        this.favoriteClickListener = favoriteClickListener;
        // Bit 0x1 is tested as mask 0x11, meaning this setter or a full refresh; unlike the other
        // three setters, this one sends no property-change notification.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The label becomes the title text under mask 0x12, so a product or sku change alone
        // leaves the title untouched.
        notifyPropertyChanged(CategoryBR.label);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable TorvolioShortProduct product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CategoryBR.product);
        super.requestRebind();
    }
    @Override
    public void setSku(@Nullable String sku) {
        this.sku = sku;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CategoryBR.sku);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setter that runs mid-pass
            // sets its bit again and a later pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.label;
        TorvolioShortProduct product = this.product;
        String sku = this.sku;
        android.view.View.OnClickListener favoriteListener = this.favoriteClickListener;


        String contentDescription = null;


        int skuShow = 0;
        boolean wishListMark = false;
        // Mask 0x14 means the product bit or a full refresh. A null product, or a null wish-list
        // value, unboxes to false through safeUnbox, so the button shows as unchecked.
        if ((dirtyFlags & 0x14) != 0) {
            wishListMark = safeUnbox((product != null) ? product.isWishListItem() : null);
            if((dirtyFlags & 0x14) != 0) {
                if(wishListMark) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
            // The description string comes from the same boolean as the checked state, so the two
            // always agree after a pass.
            contentDescription = favoriteButton.getResources().getString(wishListMark
                     ? com.torvolio.android.category.R.string.favorite_checked_description
                     : com.torvolio.android.category.R.string.favorite_unchecked_description);
        }
        // Mask 0x18 means the sku bit or a full refresh. Example: an sku of "A1" makes the share
        // button and the label row VISIBLE, while a null sku makes them INVISIBLE, which keeps
        // their layout space.
        if ((dirtyFlags & 0x18) != 0) {
            boolean skuShow1 = (sku != null);
            if ((dirtyFlags & 0x18) != 0) {
                if(skuShow1) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            skuShow = skuShow1 ? View.VISIBLE : View.INVISIBLE;
        }

        // The listener is set again on every product-independent pass of this mask; a null
        // listener removes click handling.
        if ((dirtyFlags & 0x11) != 0) {
            favoriteButton.setOnClickListener(favoriteListener);
        }
        if ((dirtyFlags & 0x14) != 0) {
            favoriteButton.setChecked(wishListMark);
            if (getBuildSdkInt() >= 4) {
                favoriteButton.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x18) != 0) {
            shareButton.setVisibility(skuShow);
            this.labelLayout.setVisibility(skuShow);
            // The subtitle gets the raw sku, so a null sku clears the text while its row is
            // hidden.
            TextViewBindingAdapter.setText(subtitleText, sku);
        }
        if ((dirtyFlags & 0x12) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
