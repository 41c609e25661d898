/*
 * Loads an image from a URL into a square image view inside a card. setImageUrl sets bit 1 and
 * invalidateAll sets the full-refresh bit 2, and each requests a rebind. executeBindings clears
 * the bits and, when either is set, calls ImageBindingAdapter.loadImage with the URL. The same
 * placeholder drawable is passed in both drawable slots.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ImageUrlCardBinding extends ImageUrlBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    // views
    private final SquareImageView imageView;
    private final LinearLayout container;
    // variables
    private long dirtyFlags;


    public ImageUrlCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: the LinearLayout container in slot 0 and the SquareImageView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds));
    }


    private ImageUrlCardBinding
            (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every bit starts set, so the binding reads as pending until the first executeBindings.
        this.dirtyFlags = -1L;

        this.container = (LinearLayout) bindings[0];
        // Mapping tags are removed once the views are stored.
        this.container.setTag(null);
        this.imageView = (SquareImageView) bindings[1];
        this.imageView.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh and falls inside the 0x3 mask used by
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Bit 1 marks a new URL; OR preserves a full refresh that has not run yet.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the bits and zeroing the field under one lock means a URL set during the load
            // schedules another pass instead of being dropped.
            this.dirtyFlags = 0L;
        }

        String imageUrl = this.imageUrl;

        // Either bit reloads the image. A null URL is still handed to loadImage, so how it is
        // handled depends on that adapter.
        if ((dirtyFlags & 0x3L) != 0L) {
            // The placeholder drawable is resolved from the view's context on every bind through
            // AppCompatResources, which also works for vector drawables on older API levels.
            ImageBindingAdapter.loadImage(this.imageView,
                    imageUrl,
                    AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.image_placeholder),
                    AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.image_placeholder),
                    (ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
