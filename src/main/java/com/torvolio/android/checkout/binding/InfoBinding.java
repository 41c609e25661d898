/*
 * Shows up to four strings in a block, hiding each text view's content by visibility when its
 * string is null, and sets the whole block's visibility from the primary flag. The footer goes
 * through a phone-link adapter instead of plain text. Each setter stores its value in the shared
 * field, sets one dirty bit and requests a rebind; executeBindings copies and clears the bits and
 * updates only the views whose bit, or the full-rebind bit 0x20, is set.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;

public class InfoBinding extends AbstractInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    // views
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView detailView;
    private final TextView footerView;

    public InfoBinding(DataBindingComponent bindingComponent, View view) {
        // Five tagged views, the root plus four text views at indices 0 to 4; none is found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private InfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[3];
        this.detailView.setTag(null);
        this.footerView = (android.widget.TextView) bindings[4];
        this.footerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask below, so the pass after
                // construction sets every view and visibility.
                mDirtyFlags = 0x20L;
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
    public void setDetail(String Detail) {
        this.detailText = Detail;
        synchronized(this) {
            // Bits: 0x1 detail, 0x2 subtitle, 0x4 footer, 0x8 primary, 0x10 title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitleText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setFooter(String Footer) {
        this.footerText = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }
    @Override
    public void setPrimary(boolean Primary) {
        this.isPrimaryInfo = Primary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.primary);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.titleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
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
            // Copied and cleared under the lock so setter calls during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detail = null;
        java.lang.String subtitle = null;
        boolean detailHas = false;
        boolean subtitleHas = false;
        java.lang.String footer = null;
        boolean primary = false;
        java.lang.String title = null;
        boolean titleHas = false;
        boolean footerHas = false;

        detail = this.detailText;
        subtitle = this.subtitleText;
        footer = this.footerText;
        primary = this.isPrimaryInfo;
        title = this.titleText;

        // Each mask pairs one variable bit with 0x20; for example setDetail alone gives flags 0x1,
        // so only oneMask (0x21) is non-zero and only the detail view is touched.
        long oneMask = (dirtyFlags & 0x21L);
        if (oneMask != 0) {
            // Presence means non-null only, so an empty string still counts as present and gets
            // the visibility computed for true.
            detailHas = (detail) != (null);
        }

        long oneLastMask = (dirtyFlags & 0x22L);
        if (oneLastMask != 0) {
            subtitleHas = (subtitle) != (null);
        }

        long twoMask = (dirtyFlags & 0x24L);
        if (twoMask != 0) {
            footerHas = (footer) != (null);
        }

        // primaryMask needs no derived value; the raw flag drives the root's visibility below.
        long primaryMask = (dirtyFlags & 0x28L);

        long threeMask = (dirtyFlags & 0x30L);
        if (threeMask != 0) {
            titleHas = (title) != (null);
        }

        if (primaryMask != 0) {
            // The primary flag sets the root layout's visibility, so it applies to the whole block
            // rather than to one line.
            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(primary));
        }
        if (threeMask != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            // Title text and visibility change together: setTitle(null) sets 0x10, 0x10 & 0x30 is
            // non-zero, titleHas becomes false and the title view gets the visibility for false.
            this.titleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(titleHas));
        }
        if (oneLastMask != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(subtitleHas));
        }
        if (oneMask != 0) {
            TextViewBindingAdapter.setText(this.detailView, detail);
            this.detailView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(detailHas));
        }
        if (twoMask != 0) {
            // Unlike the other three views, the footer text is set through setPhoneLink rather
            // than setText, after its visibility is set from footerHas.
            this.footerView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(footerHas));
            com.torvolio.android.databinding.TextViewBindingAdapter.setPhoneLink(this.footerView, footer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
