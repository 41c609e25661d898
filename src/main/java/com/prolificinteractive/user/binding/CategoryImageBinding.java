/*
 * Binds a single ImageView whose image is loaded from the title string. A placeholder is chosen
 * from the subtitle: the apparel one for the tag "apparel" and the default one otherwise. The
 * title and subtitle setters set their own dirty bit and request a rebind, and executeBindings
 * later reads the bits, clears them under the lock and reloads the image. Every pass that runs
 * uses the same error drawable and the FIT_CENTER_INSIDE scale type.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class CategoryImageBinding extends ImageLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 is the title, 0x2 the subtitle and 0x4 a full rebind; the -1L start value is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CategoryImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    /**
     * mapBindings was asked for one slot, so bindings[0] is the root ImageView itself; clearing
     * its tag stops it from being read again as a binding tag.
     */
    private CategoryImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (ImageView) bindings[0]
        );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags, so any earlier partial bits are folded into
            // one full pass that the 0x7 checks in executeBindings always match.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTitle(String title) {
        // The title is used as the image URL in executeBindings, not as text.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter call made while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // Net effect: a subtitle equal to "apparel" picks apparel_placeholder; any other subtitle,
        // or a null one, picks default_placeholder. For example, subtitle "shoes" gives the default
        // placeholder, and null gives the default one too.
        boolean useApparelPlaceholder = false;
        boolean subtitleIsTagApparel = false;
        boolean hasSubtitle;
        Drawable placeHolderDrawable;

        if ((dirtyFlags & 0x7L) != 0) {
            hasSubtitle = subtitle != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasSubtitle) {
                    // These bits are ORed into the local copy only; they record which branch was
                    // taken and never reach mDirtyFlags.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            hasSubtitle = false;
        }
        // Bit 0x40 is set only when the subtitle is non-null, so this check requires both conditions
        // to hold.
        if ((dirtyFlags & 0x40L) != 0 && subtitle != null) {
            subtitleIsTagApparel = subtitle.equals("apparel");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (hasSubtitle) {
                useApparelPlaceholder = subtitleIsTagApparel;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= useApparelPlaceholder ? 0x10L : 0x8L;
            }

            // Resolves the drawable against the image view's context so it matches that view's
            // theme; this happens on every pass, even when only the title changed.
            placeHolderDrawable = useApparelPlaceholder ? AppCompatResources.getDrawable(imageView.getContext(), R.drawable.apparel_placeholder)
                    : AppCompatResources.getDrawable(imageView.getContext(), R.drawable.default_placeholder);
        } else {
            placeHolderDrawable = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, title, placeHolderDrawable,
                    AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.image_error),
                    ScaleType.FIT_CENTER_INSIDE, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
    }
}
