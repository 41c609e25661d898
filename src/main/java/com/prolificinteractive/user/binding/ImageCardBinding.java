/*
 * Binds a label and an icon to a square image inside a card layout. setLabel and setIcon each
 * record their own dirty bit and request a rebind, and invalidateAll sets a separate full-refresh
 * bit. executeBindings reloads the image through ImageBindingAdapter.loadImage whenever any of
 * these bits is set. The label is passed as the image source, and the icon is passed in both
 * drawable slots.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.prolificinteractive.user.BR;

public class ImageCardBinding extends ImageTitleBaseBinding {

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


    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views: slot 0 is the LinearLayout container and slot 1 the SquareImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds));
    }


    private ImageCardBinding
            (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll replaces it with the full-refresh bit.
        this.dirtyFlags = -1L;

        this.container = (LinearLayout) bindings[0];
        // Tags are cleared after mapping because they only served to locate the views.
        this.container.setTag(null);
        this.imageView = (SquareImageView) bindings[1];
        this.imageView.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; setLabel uses bit 1 and setIcon bit 2, and the 0x7 mask
            // in executeBindings covers all three.
            dirtyFlags = 4;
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
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // ORing keeps an icon change or full refresh that is still pending.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }


    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // Bit 2 alone still triggers a complete reload, because executeBindings has a single
            // combined mask.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String label = this.label;
        Drawable icon = this.icon;

        // Any of the three bits reissues the load with both current values. For example, calling
        // only setIcon (bit 2) reloads using the existing label as the source.
        if ((dirtyFlags & 0x7L) != 0L) {
            // Scale type, transformation and Picasso callback are all passed as null.
            ImageBindingAdapter.loadImage(this.imageView, label, icon, icon, (ScaleType) null,
                    (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

}
