/*
 * Binds the image row by loading url into the image view whenever url changes or the whole binding
 * is invalidated. The url can be set directly or by variable id through setVariable.
 */
package com.torvolio.android.content.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.content.BR;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;

/**
 * Dirty bits: 0x1 is url and 0x2 is a full invalidate.
 */
public class ImageBindingImpl extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long dirtyFlags = -1;

    public ImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setUrl(String url) {
        // The field is assigned before the bit is set and the rebind is requested, so a rebind
        // that runs afterwards reads the new URL.
        this.url = url;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.url is accepted; any other id returns false, which reports the variable as
        // unknown. A value that is not a String fails the cast.
        if (variableId == BR.url) {
            setUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 0x3 matches a url change (0x1) or a full invalidate (0x2). The image is loaded
        // with no placeholder, scale type, transformation or callback, so only the URL affects the
        // result.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, url, (Drawable) null, null, (ScaleType) null,
                    (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
    }
}
