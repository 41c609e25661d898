/*
 * Binds a raffle header: an image view shows the drawable, and two text views show the title and
 * subtitle. Each setter ORs in its own bit (0x1 image, 0x4 title, 0x2 subtitle) and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates each view only when
 * its own bit or the full-refresh bit 0x8 is set.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;

public class RaffleHeaderViewBinding extends RaffleHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public RaffleHeaderViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views fill slots 0 to 3: root, image, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RaffleHeaderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and each of the three masks includes it, so a full pass touches
                // all three views.
                mDirtyFlags = 0x8L;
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
    public void setImage(@Nullable Drawable image) {
        this.mImage = image;
        synchronized(this) {
                // The image uses bit 0x1, which is tested through mask 0x9.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
                // Title uses bit 0x4 and subtitle uses 0x2, not their declaration order.
                // executeBindings tests them through masks 0xc and 0xa, so each setter bit must
                // stay matched to its mask.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter racing this pass schedules
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable image = mImage;
        String subtitle = mSubtitle;
        String title = mTitle;
        if ((dirtyFlags & 0x9L) != 0) {
                // A null drawable is passed through to the adapter.
                ImageViewBindingAdapter.setImageDrawable(this.mboundView1, image);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Example: after setTitle alone the flags are 0x4. Then 0x4 & 0xc is nonzero and
                // only the title view is written, while 0x4 & 0x9 and 0x4 & 0xa are zero.
                TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
    }
    // dirty flags: 0x1 image, 0x2 subtitle, 0x4 title, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
