/*
 * Implements the wish-list card binding. setWishList and setTitle store their values and set mask
 * bits, and executeBindings turns them into header fields and a thumbnail image. The header is a
 * contained child binding, so invalidateAll and hasPendingBindings also reach it, and each pass
 * ends by running the header's pending bindings after its setters have been called. Mask bit 0x10
 * is the full-refresh bit and is part of every branch mask, and the mask is only touched under the
 * instance lock.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

import java.util.List;

public class WishListCardBindingImpl extends WishListCardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are used: 0 is the root LinearLayout, 1 the thumbnail, 2 the included
        // header and 3 the image view found by id. The header layout is included inside slot 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_item_wishlist_header"},
            new int[] {2},
            new int[] {R.layout.include_item_wishlist_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WishListCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 reserves observed slot 0 for the header binding, which onFieldChange
     * maps back to onChangeHeader.
     */
    private WishListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (WishListProductBaseBinding) bindings[2]
            , (SquareImageView) bindings[1]
            , (SquareImageView) bindings[3]
            );
        // Registers the header as a child binding of this one.
        setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Sets the mask to the refresh bit alone and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also marks the header for a full refresh, so both are redrawn on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card still counts as pending while the header has work, even if this mask is zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((WishListProductBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the header bit 0x1 and returns true. Other field
     * ids are ignored and return false.
     */
    private boolean onChangeHeader(WishListProductBaseBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        // Bit 0x2 selects the thumbnail branch of the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setWishList(@Nullable WishList wishList) {
        this.wishList = wishList;
        // Bit 0x4 selects the header branch of the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wishList);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear together, so setters that run during this pass stay queued for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        WishList wishList = this.wishList;
        java.lang.String wishListNameHeaderTitle = null;
        int wishListProductsSizeHeaderCount = 0;
        org.threeten.bp.ZonedDateTime wishListLastModifiedHeaderAddedDate = null;
        boolean wishListIsPublicHeaderActive = false;

        // 0x14 is the wishList bit 0x4 plus the refresh bit 0x10. A null wishList leaves the
        // header defaults: null title and date, count 0 and not active.
        if ((dirtyFlags & 0x14L) != 0) {
                List<WishListItem> wishListProducts = null;

                if (wishList != null) {
                    // read wishList.isPublic()
                    wishListIsPublicHeaderActive = wishList.isPublic();
                    // read wishList.name
                    wishListNameHeaderTitle = wishList.getName();
                    // read wishList.lastModified
                    wishListLastModifiedHeaderAddedDate = wishList.getLastModified();
                    // read wishList.products
                    wishListProducts = wishList.getProducts();
                }

                // For example, a list with 3 products gives a count of 3, while a null product
                // list keeps 0.
                if (wishListProducts != null) {
                    // read wishList.products.size()
                    wishListProductsSizeHeaderCount = wishListProducts.size();
                }
        }
        // Only calls the header's setters; the header applies them when executeBindingsOn runs
        // below.
        if ((dirtyFlags & 0x14L) != 0) {
            this.header.setTitle(wishListNameHeaderTitle);
            this.header.setCount(wishListProductsSizeHeaderCount);
            this.header.setActive(wishListIsPublicHeaderActive);
            this.header.setAddedDate(wishListLastModifiedHeaderAddedDate);
        }
        // 0x12 is the title bit 0x2 plus the refresh bit. The title string is the value given to
        // loadImage for the thumbnail, the same placeholder drawable is passed for both drawable
        // arguments, and the remaining options are null.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageBindingAdapter.loadImage(this.thumbnail, title, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.wishlist_placeholder), AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.wishlist_placeholder), (ScaleType)null, (com.squareup.picasso.Transformation)null, (com.squareup.picasso.Callback)null);
        }
        // Runs last, so the header sees every value set above in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): title
        flag 2 (0x4L): wishList
        flag 4 (0x10L): null
    flag mapping end*/
}
