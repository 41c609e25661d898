/*
 * Binds one raffle detail item: a product image, the product name and formatted price, and an
 * attributed badge-and-text line, all inside a root row whose visibility follows three display
 * flags. Each of the seven setters ORs in its own dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose inputs changed, using
 * one combined mask per view. Bit 0x80 is the full-refresh bit set by invalidateAll, and every
 * mask includes it.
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
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.raffle.BR;
import com.prolificinteractive.user.binding2.AttributeTextBinder;

public class RaffleDetailItemBinding extends RaffleDetailItemBaseBinding  {

    /**
     * There are no included layouts or id-only views, so mapBindings finds all five views by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SquareImageView productImage;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public RaffleDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RaffleDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image takes slot 1, so mboundView1, 2 and 3 come from slots 2, 3 and 4. mboundView1
        // gets the name, mboundView2 the badge and text, and mboundView3 the price.
        this.productImage = (SquareImageView) bindings[1];
        this.productImage.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full pass, since each mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x80L;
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
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
                // Bit 0x1 only reaches the image load, through mask 0x81.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable LaunchProduct product) {
        this.mProduct = product;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
                // Highlighted, expanded and showDetails all feed root visibility through mask
                // 0x9c; expanded also feeds the badge line through mask 0xe8.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(boolean showDetails) {
        this.mShowDetails = showDetails;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showDetails);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable String badge) {
        this.mBadge = badge;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared in one locked step, so a setter racing this pass just
            // schedules another.
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        LaunchProduct product = mProduct;
        boolean highlighted = mHighlighted;
        boolean expanded = mExpanded;
        boolean showDetails = mShowDetails;
        String badge = mBadge;
        String text = mText;
        String productGetName;
        double productGetPrice;

            // Name and price come from the product only on a product or full pass with a non-null
            // product. Otherwise the name is null and the price is 0.0, which is still passed to
            // formatCurrency below.
            if ((dirtyFlags & 0x82L) != 0 && product != null) {
                    productGetName = product.getName();
                    productGetPrice = product.getPrice();
            } else {
                    productGetPrice = 0.0;
                    productGetName = null;
            }
            if ((dirtyFlags & 0x9cL) != 0) {
                    if ((dirtyFlags & 0x9cL) != 0) {
                            if (highlighted) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                    }
            }
            if ((dirtyFlags & 0xe8L) != 0) {
                    if ((dirtyFlags & 0xe8L) != 0) {
                            if (expanded) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                    }
            }
        boolean visible = false;
            // Highlighted forces showDetails on for this pass; the local is reset to false when
            // none of the visibility inputs changed.
            if ((dirtyFlags & 0x9cL) != 0) {
                    // read highlighted || showDetails
                    if (highlighted) {
                            showDetails = true;
                    }
                    if ((dirtyFlags & 0x9cL) != 0) {
                            if (showDetails) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                    }
            } else {
                    showDetails = false;
            }
            if ((dirtyFlags & 0x100L) != 0 && (dirtyFlags & 0xe8L) != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            // Example: highlighted false, showDetails false and expanded true gives visible. All
            // three false hides the row, and highlighted true alone shows it.
            if ((dirtyFlags & 0x9cL) != 0) {
                    // read (!showDetails) ? (expanded) : (true)
                    visible = (!showDetails) ? (expanded) : (true);
            }

            // When none of the badge inputs changed, the null has no effect, because the attribute
            // binding below is skipped.
            if ((dirtyFlags & 0xe8L) == 0 || !expanded) {
                    // the badge is only shown while expanded
                    badge = null;
            }
        if ((dirtyFlags & 0x9cL) != 0) {
                this.mboundView0.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visible));
        }
        if ((dirtyFlags & 0x81L) != 0) {
                // The image is reloaded only when the URL changed or on a full pass; the other
                // five arguments are passed as null.
                ImageBindingAdapter.loadImage(this.productImage, imageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, productGetName);
                // The price text comes from formatCurrency applied to the double, so a missing
                // product passes 0.0 to it.
                TextViewBindingAdapter.setText(this.mboundView3, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(productGetPrice));
        }
        if ((dirtyFlags & 0xe8L) != 0) {
                // Badge and text are bound together, so a change to either, or to expanded,
                // rebinds both; the last argument is null.
                AttributeTextBinder.bindAttributes(this.mboundView2, badge, text, null);
        }
    }
    // dirty flags: 0x1 imageUrl, 0x2 product, 0x4 highlighted, 0x8 expanded,
    // 0x10 showDetails, 0x20 badge, 0x40 text, 0x80 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
