/*
 * Renders a wish list row: its name and public status from the WishList, a preview image from the
 * URL, and a quantity label from the count. Each setter sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, computes only the values whose inputs changed and
 * writes them to the views. The label uses a plural resource when the count is positive and a
 * fixed no-items string otherwise.
 */
package com.torvolio.android.wishlist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class WishListSummaryBindingImpl extends WishListSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat container;

    /**
     * Bits: 1 image URL, 2 wishList, 4 count, 8 full refresh; 0x10 and 0x20 are set only on the
     * local copy in executeBindings to pick the label.
     */
    private long dirtyFlags = -1L;

    public WishListSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WishListSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is root 0, image 1, name 2, quantity 3, public text 4.
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.quantityText.setTag(null);
        this.publicText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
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
    public void setWishList(WishList WishList) {
        this.mWishList = WishList;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.wishList);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.count);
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
        WishList wishListIsPublicWishListName = mWishList;
        int count = mCount;
        boolean wishListIsPublicBoolean = false;
        String wishListIsPublic = null;
        String countQuantityString = null;
        boolean countGt0 = false;

        // 0xa is wishList or full refresh; a null wishList leaves the name null and the public
        // flag false.
        if ((dirtyFlags & 0xaL) != 0) {



                if (wishListIsPublicWishListName != null) {
                    // read wishList.isPublic
                    wishListIsPublicBoolean = wishListIsPublicWishListName.isPublic();
                    // read wishList.name
                    wishListIsPublic = wishListIsPublicWishListName.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read count > 0
                countGt0 = (count) > (0);
            // 0x20 marks the plural text as needed, 0x10 the empty text
            if((dirtyFlags & 0xcL) != 0) {
                // For example, count 3 sets 0x20 so the plural text is built, while count 0 or a
                // negative count sets 0x10 instead.
                if(countGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {



                // count is passed twice: once to choose the plural form and once as the value
                // substituted into the chosen string.
                countQuantityString = quantityText.getResources().getQuantityString(R.plurals.wishlist_item_count, count, count);
        }
        String quantityLabel = null;
        // Chooses the label from countGt0 computed above; with count 0 it reads wishlist_no_items.
        if ((dirtyFlags & 0xcL) != 0) {

            if(countGt0) {
                quantityLabel = countQuantityString;
            }
            else {
                quantityLabel = quantityText.getResources().getString(R.string.wishlist_no_items);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {



            // 0x9 is image URL or full refresh; only the first drawable parameter gets a
            // placeholder, and the rest are null.
            ImageBindingAdapter.loadImage(this.productImage, javaLangStringImageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.placeholder_wishlist), (Drawable) null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {


            TextViewBindingAdapter.setText(this.nameText, wishListIsPublic);

            // Fully qualified because the app's own TextViewBindingAdapter shares its simple name
            // with the androidx class imported above.
            com.torvolio.android.databinding.TextViewBindingAdapter.setAvailabilityText(this.publicText, wishListIsPublicBoolean);
        }
        // 0xc is count or full refresh, matching the block that built quantityLabel.
        if ((dirtyFlags & 0xcL) != 0) {


            TextViewBindingAdapter.setText(this.quantityText, quantityLabel);
        }
    }
}
