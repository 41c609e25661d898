/*
 * Binds title, subtitle and detail into two text views and a root linear layout. The first view
 * shows title and subtitle combined through a format string, and the second shows detail. The
 * root's visibility is true only when all three values are non-null. Mask 0xb selects the combined
 * text and mask 0xc selects the detail view. Both masks include 0x8, the bit that invalidateAll
 * sets.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class TripleTextLayoutBinding extends TripleTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView firstText;
    private final TextView secondText;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x8. Each
     * pass clears the field.
     */
    private long dirtyFlags = -1L;

    public TripleTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TripleTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String firstTextResourcesGetStringPaymentItemStringIdsTripleCombine1TitleSubtitle = null;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String detail = this.detail;
        boolean rootLayoutVisibility = false;
        boolean titleNotNull;

        // Bits 0x10 and 0x20 record whether title is null or non-null. Bits 0x40 and 0x80 below
        // record whether title and subtitle are both set. These bits are ORed only into the local
        // copy and never written back, so hasPendingBindings never sees them.
        if ((dirtyFlags & 0xfL) != 0) {
            // read title != null
            titleNotNull = (title) != (null);
            if(titleNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            titleNotNull = false;
        }
        // The combined string is formatted even when title or subtitle is null, and null is passed
        // into the format.
        if ((dirtyFlags & 0xbL) != 0) {
            firstTextResourcesGetStringPaymentItemStringIdsTripleCombine1TitleSubtitle = firstText.getResources().getString(R.string.titleWithSubtitle, title, subtitle);
        }

        // read detail != null
        boolean detailNotNull = ((dirtyFlags & 0xcL) != 0) && ((detail) != (null));
        // read subtitle != null, only once title is known to be set
        boolean titleSubtitleNotNull = ((dirtyFlags & 0x20L) != 0) && ((subtitle) != (null));

        // When title is null, the pair check is forced false, so subtitle alone can never make the
        // root visible.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!titleNotNull) {
                titleSubtitleNotNull = false;
            }
            if(titleSubtitleNotNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        else {
            titleSubtitleNotNull = false;
        }
        // detail is checked again here once title and subtitle are both known to be set.
        if ((dirtyFlags & 0x80L) != 0) {
            detailNotNull = (detail) != (null);
        }
        // the root layout is only shown when title, subtitle and detail are all set
        if ((dirtyFlags & 0xfL) != 0 && titleSubtitleNotNull) {
            // Example: title "A", subtitle "B" and detail null give bits 0x20 and 0x80,
            // detailNotNull is false, and the root's visibility comes from false. With detail "D",
            // the root's visibility comes from true.
            rootLayoutVisibility = detailNotNull;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(rootLayoutVisibility));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstTextResourcesGetStringPaymentItemStringIdsTripleCombine1TitleSubtitle);
        }
        // secondText's own visibility depends on detail alone, so it can be shown while the root's
        // flag is false.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, detail);
            this.secondText.setVisibility(ViewBindingAdapter.toVisibility(detailNotNull));
        }
    }
}
