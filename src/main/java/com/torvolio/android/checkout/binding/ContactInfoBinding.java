/*
 * Binds six values onto a root layout and four text views. The label, title and subtitle are each
 * shown only when non-null, the value goes through setPhoneLink, and the root needs a count above
 * zero with showHeader true. Each setter stores its value, sets one dirty bit, announces the
 * matching BR id and requests a rebind. executeBindings snapshots and clears the bits under the
 * binding's lock, then touches only the views whose inputs changed, or all of them after
 * invalidateAll.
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

public class ContactInfoBinding extends ContactInfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits are 0x1 count, 0x2 subtitle, 0x4 title, 0x8 showHeader, 0x10 value, 0x20 label and 0x40
     * full invalidation. During a pass, 0x80 or 0x100 records whether count is above zero.
     * Starting at -1 keeps hasPendingBindings true until invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public ContactInfoBinding(DataBindingComponent component, View view) {
        // mapBindings collects five tagged views: index 0 is the root layout, followed by label,
        // title, subtitle and value.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private ContactInfoBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        valueView = (TextView) bindings[4];
        valueView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask executeBindings tests (0x49, 0x42, 0x44, 0x60, 0x50), so
            // this assignment makes the next pass rewrite all views.
            mDirtyFlags = 0x40L;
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
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Count changes are announced under BR.count.
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setShowHeader(boolean ShowHeader) {
        this.showHeader = ShowHeader;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showHeader);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String newCartValue) {
        // Bit 0x10 reaches only the value view, whose text goes through setPhoneLink.
        this.value = newCartValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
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
        // The bits are snapshotted and cleared under the lock, so any setter call during the pass
        // leaves a new bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        String subtitle = this.subtitle;
        String title = this.title;
        boolean showHeader = this.showHeader;
        String value = this.value;
        String label = this.label;

        boolean count0 = false;
        boolean label3 = true;
        boolean count5 = false;

        // Count and showHeader share mask 0x49, so a change to either one recomputes the root
        // visibility from both.
        if ((dirtyFlags & 0x49L) != 0) {
            // read count > 0
            count0 = (count) > (0);
            if ((dirtyFlags & 0x49L) != 0) {
                if (count0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // read subtitle != null
        boolean address2 = (dirtyFlags & 0x42L) != 0 && subtitle != null;
        // read title != null
        boolean title1 = (dirtyFlags & 0x44L) != 0 && title != null;

        // read label != null
        if ((dirtyFlags & 0x60L) == 0 || label == null) {
            // label3 starts true, so it ends true only when the label bit or 0x40 is dirty and the
            // label is non-null. An empty string still counts as present.
            label3 = false;
        }
        // Example: count 3 with showHeader false gives false, and count 0 gives false whatever
        // showHeader is. Only count 3 with showHeader true gives true.
        if ((dirtyFlags & 0x49L) != 0) {
            // read count0 ? showHeader : false
            count5 = (count0) ? (showHeader) : (false);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(count5));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(label3));
        }
        // Each block runs only on its own bit or 0x40. Setting the title alone (0x4) therefore
        // leaves the label, subtitle, value and root as they were.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(title1));
        }
        // address2 holds the subtitle's non-null test.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(address2));
        }
        // The value view only gets text here; its visibility is not set.
        if ((dirtyFlags & 0x50L) != 0) {
            com.torvolio.android.databinding.TextViewBindingAdapter.setPhoneLink(this.valueView, value);
        }
    }

}
