/*
 * Implements the image-row binding by recording which inputs changed in a bit mask and applying
 * them on the next binding pass. setImageUrl stores the address and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the mask under the instance lock,
 * then loads the image into the square view. Both bits lead to the same single update, so either
 * kind of change reloads the image.
 */
package com.torvolio.android.wishlist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.wishlist.BR;

public class ImageBindingImpl extends ImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps the root into a one-slot array, where slot 0 is the SquareImageView, which is also the
     * root.
     */
    public ImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[0]
            );
        // Drops the layout's binding marker tag now that the view has been mapped; setRootTag then
        // records this binding on the root.
        this.image.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with just the refresh bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // reported.
        return false;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            // OR-ing keeps bits already pending from earlier changes, so two setters before one
            // pass are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass marks
        // the mask for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;

        // 0x3 is the imageUrl bit 0x1 plus the refresh bit 0x2. Right after the constructor the
        // mask is 0x2, so the image is loaded with whatever imageUrl holds, possibly null, and
        // every other loader argument is null.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, imageUrl, (Drawable)null, (Drawable)null, (ScaleType)null, (com.squareup.picasso.Transformation)null, (com.squareup.picasso.Callback)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
