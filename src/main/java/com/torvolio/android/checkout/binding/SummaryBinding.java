/*
 * Binds a header flag, count, title, label and subtitle onto a root layout and the three text
 * views inherited from SummaryBindingBase. Each text view takes its string and is visible only
 * when that string is non-null. The root is visible only when count is above zero and showHeader
 * is true. Setters store a value, set one dirty bit, announce a summary-specific BR id (count uses
 * BR.count) and request a rebind; executeBindings snapshots and clears the bits and updates only
 * what changed.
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

public class SummaryBinding extends SummaryBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits are 0x1 showHeader, 0x2 count, 0x4 title, 0x8 label, 0x10 subtitle and 0x20 full
     * invalidation. During a pass, 0x40 or 0x80 records whether count is above zero.
     */
    private long mDirtyFlags = -1L;

    public SummaryBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // The views go to the base constructor as title from index 2, subtitle from index 3 and
        // label from index 1. Because the base assigns these final fields, their tags can only be
        // cleared after super returns.
        super(component, rootView, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        labelView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask tested (0x23, 0x24, 0x28, 0x30), so the next pass rewrites
            // all views.
            mDirtyFlags = 0x20L;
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
    public void setShowHeader(boolean ShowHeader) {
        this.showHeader = ShowHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies BR.showSummaryHeader rather than a showHeader id, so observers have to
        // listen for that id.
        notifyPropertyChanged(BR.showSummaryHeader);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.summaryTitle);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.summaryLabel);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.summarySubtitle);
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
        boolean showHeader = this.showHeader;
        int count = this.count;
        String title = this.title;
        String label = this.label;
        String subtitle = this.subtitle;

        boolean count0 = false;
        boolean subtitle3 = true;
        boolean count4 = false;

        // showHeader and count share mask 0x23, so a change to either one recomputes the root
        // visibility from both.
        if ((dirtyFlags & 0x23L) != 0) {
            // read count > 0
            count0 = (count) > (0);
            if ((dirtyFlags & 0x23L) != 0) {
                if (count0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // read title != null
        boolean title1 = (dirtyFlags & 0x24L) != 0 && title != null;
        // read label != null
        boolean label2 = (dirtyFlags & 0x28L) != 0 && label != null;

        // read subtitle != null
        if ((dirtyFlags & 0x30L) == 0 || subtitle == null) {
            // subtitle3 starts true and stays true only when the subtitle bit or 0x20 is dirty and
            // the subtitle is non-null.
            subtitle3 = false;
        }
        // Example: count 2 with showHeader true gives true, while count 0 gives false whatever
        // showHeader is.
        if ((dirtyFlags & 0x23L) != 0) {
            // read count0 ? showHeader : false
            count4 = (count0) ? (showHeader) : (false);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(count4));
        }
        // A title-only change (0x4) reaches just this block, leaving the root and the other views
        // as they were.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(title1));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(label2));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(subtitle3));
        }
    }

}
