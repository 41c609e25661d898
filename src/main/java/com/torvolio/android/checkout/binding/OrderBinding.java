/*
 * Binds a label, title, subtitle and count onto a root layout and three text views. Each text view
 * shows its string and is visible only when that string is non-null, and the root is visible only
 * when count is above zero. Setters store a value, set one dirty bit, announce its BR id and
 * request a rebind. executeBindings snapshots and clears the bits, then updates just the views
 * tied to changed inputs.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;

public class OrderBinding extends OrderBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    /**
     * Bits are 0x1 subtitle, 0x2 title, 0x4 count, 0x8 label and 0x10 full invalidation. Starting
     * at -1 keeps a binding pending until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public OrderBinding(DataBindingComponent component, View view) {
        // mapBindings collects four tagged views: index 0 is the root, followed by label, title
        // and subtitle.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private OrderBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all four masks (0x11, 0x12, 0x14, 0x18), so the next pass rewrites
            // every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            // Count alone decides the root visibility here, unlike the contact and summary
            // bindings, which also need showHeader.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so a setter call during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        int count = this.count;
        String label = this.label;

        // Example: count 0 or -2 gives a false root visibility, while count 1 gives true. A
        // title-only change (0x2) leaves count0 false, but the root block is then skipped, so the
        // root keeps its earlier state.
        boolean label3 = false;

        // read count > 0
        boolean count0 = (dirtyFlags & 0x14L) != 0 && (count) > (0);
        // read title != null
        boolean title1 = (dirtyFlags & 0x12L) != 0 && title != null;

        // read subtitle != null
        boolean subtitle2 = (dirtyFlags & 0x11L) != 0 && subtitle != null;

        // label3 stays false unless the label bit or 0x10 is dirty and the label is non-null. An
        // empty label counts as present.
        if ((dirtyFlags & 0x18L) != 0) {
            // read label != null
            label3 = label != null;
        }
        // Each block below applies a value only under the mask used to compute it, so a false left
        // over from a clean bit is never written.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(count0));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(label3));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(title1));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(subtitle2));
        }
    }

}
