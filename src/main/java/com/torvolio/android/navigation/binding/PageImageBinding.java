/*
 * Loads a remote image into the page layout's PageImageView, using the URL stored in the text
 * field. setImageUrl stores the URL, sets bit 0x1 and requests a rebind. executeBindings then
 * copies and clears the flags under the lock and calls ImageBindingAdapter.loadImage when the URL
 * or a full refresh is pending.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.PageImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.navigation.BR;

public class PageImageBinding extends PromotionalImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an ID: the root and the image view are found by their binding tags as slots 0
     * and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final PageImageView mboundView1;

    public PageImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PageImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The constructor sets it, so the first pass always
                // runs the image load.
                mDirtyFlags = 0x2L;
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
    public void setImageUrl(String Text) {
        // The bit is ORed in, so several calls before one pass collapse into a single load using
        // the last URL.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String TextString = null;
        synchronized(this) {
            // Copying and resetting under the lock means a setter called during the pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextString = mText;
        // 0x3 covers 0x1 from setImageUrl and 0x2 from invalidateAll. For example, the first pass
        // has 0x2 set, so loadImage runs even if no URL was given, with TextString null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the URL and the target view are supplied; both drawables, the scale type, the
            // Picasso transformation and the callback are null.
            ImageBindingAdapter.loadImage(this.mboundView1, TextString, (Drawable)null, (Drawable)null, (ScaleType)null, (com.squareup.picasso.Transformation)null, (com.squareup.picasso.Callback)null);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
