/*
 * Binds a single ImageView: showBadge picks its top margin from one of two dimension resources,
 * and imageUrl is loaded into it with GIF support. The setters mark 0x1 for imageUrl or 0x2 for
 * showBadge and request a rebind. executeBindings clears the flags under the lock and redoes only
 * the margin, the image load, or both. invalidateAll's 0x4 matches both masks.
 */
package com.torvolio.android.navigation.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.navigation.R;

public class UpcomingImageBindingImpl extends UpcomingImageBinding  {

    /**
     * There are no includes and no views found by id, so the root ImageView fills the single
     * binding slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;


    public UpcomingImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UpcomingImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(@Nullable Boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.showBadge);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        float topMargin = 0.0F;
        String imageUrl = this.imageUrl;
        Boolean showBadge = this.showBadge;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null showBadge unboxes to false and so gets default_top_margin, just as false
            // does. Example: setShowBadge(true) alone gives 0x2, which matches mask 0x6 but not
            // 0x5, so the margin switches to flagged_top_margin without reloading the image.
            boolean showBadgeValue = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showBadgeValue ? 0x10L : 0x8L;
            }
            Resources resources;
            int dimenId;
            if (showBadgeValue) {
                resources = this.imageView.getResources();
                dimenId = R.dimen.flagged_top_margin;
            } else {
                resources = this.imageView.getResources();
                dimenId = R.dimen.default_top_margin;
            }
            // getDimension returns a pixel value as a float, which is the unit setTopMarginPx
            // takes.
            topMargin = resources.getDimension(dimenId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setTopMarginPx(this.imageView, topMargin);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView view = this.imageView;
            Drawable drawable = (Drawable) null;
            // The two drawables, the scale type, the transformation and the callback are all null,
            // so only the URL differs between calls.
            ImageBindingAdapter.loadGlideImageWithGifSupport(view, imageUrl, drawable
                , drawable
                , (ScaleType) null
                , (com.squareup.picasso.Transformation) null
                , (com.squareup.picasso.Callback) null);
        }
    }
}
