/*
 * Concrete toggle binding. setChecked stores the value, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2; executeBindings does its work whenever either bit is set. Each
 * pass reads mChecked once and derives three things together: the visibility of each of the two
 * texts and the caption string. Only the icon is found by id. The caption, primaryText and
 * secondaryText come from layout tags in slots 1 to 3, and the constructor clears those tags.
 */
package com.torvolio.android.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.BR;
import com.torvolio.android.base.R;

public class ToggleBindingImpl extends com.torvolio.android.base.databinding.ToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon has an id mapping, at slot 4; mapBindings fills slots 1 to 3 from layout
        // tags.
        sViewsWithIds.put(R.id.icon, 4);
    }
    private final RelativeLayout mRoot;

    public ToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, caption, primaryText, secondaryText and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[2]
            , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // These views were found by tag, so their tags are cleared once they have been mapped.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, leaving 0x1 for changes to checked; both bits fall inside the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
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
    public void setChecked(boolean Checked) {
        // The value is written before the flag, so the pass scheduled below reads the new value.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that checked changed; requestRebind then queues the pass
        // that applies the change.
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so a setChecked call during
            // this pass sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Read once, so all three outputs of this pass come from the same value.
        boolean checked = mChecked;
        java.lang.String captionCheckedCaptionAddOnCaptionRemove = null;
        boolean captionCheckedCaptionAddOnCaptionRemoveNotChecked = false;
        int captionCheckedViewGONECaptionAddOnVISIBLE = 0;
        int primaryTextAndroidVisibilityVISIBLEViewGONE = 0;
        int secondaryTextAndroidVisibilityVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (checked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            // Example: checked true gives caption_add_on, primary VISIBLE and secondary GONE;
            // checked false gives caption_remove, primary GONE and secondary VISIBLE.
            captionCheckedCaptionAddOnCaptionRemove = caption.getResources().getString(((checked) ? (R.string.caption_add_on) : (R.string.caption_remove)));
            captionCheckedCaptionAddOnCaptionRemoveNotChecked = !checked;
            // This visibility is reused directly for primaryText below.
            captionCheckedViewGONECaptionAddOnVISIBLE = ((checked) ? (View.VISIBLE) : (View.GONE));
        if((dirtyFlags & 0x3L) != 0) {
            if(captionCheckedCaptionAddOnCaptionRemoveNotChecked) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // primary text is shown when checked, secondary text when not
                primaryTextAndroidVisibilityVISIBLEViewGONE = captionCheckedViewGONECaptionAddOnVISIBLE;
                // The inverse of the primary value, so exactly one of the two texts is visible.
                secondaryTextAndroidVisibilityVISIBLEViewGONE = ((captionCheckedCaptionAddOnCaptionRemoveNotChecked) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are updated only when bit 0x1 or 0x2 was set; otherwise the previous visibility
        // and caption stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            this.primaryText.setVisibility(primaryTextAndroidVisibilityVISIBLEViewGONE);
            this.secondaryText.setVisibility(secondaryTextAndroidVisibilityVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, captionCheckedCaptionAddOnCaptionRemove);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so a rebind comes only
        // through setChecked or invalidateAll.
        return false;
    }

    /**
     * All bits are set at first. The constructor's invalidateAll replaces them with 0x2, so the
     * first pass uses mChecked's default of false and shows the secondary text with the
     * caption_remove string.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
