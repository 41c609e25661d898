/*
 * Binds a count and an active flag to the quantity layout's single TextView. The count is shown as
 * decimal text, and on SDK 11 and above the flag becomes the view's activated state. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. Bit 0x1 marks active,
 * 0x2 marks count, and 0x4 forces both. executeBindings takes and clears those bits under the
 * lock, then updates only what the set bits touch.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prolificinteractive.user.BR;

public class CountItemBinding extends CountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor's invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView countText;

    @SuppressWarnings("unchecked")
    public CountItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.countText = (TextView) bindings[0];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setActive(@Nullable java.lang.Boolean active) {
        this.active = active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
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
            // Reading and clearing the flags in one locked step means a setter called while the
            // views update sets a fresh bit and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean active = this.active;
        int count = this.count;
        boolean activeBoolean = false;
        // field Integer.toString(count)
        String countString = null;
        // Mask 0x5 is active's bit plus the invalidate-all bit. For example, after only setCount
        // the flags are 0x2, and 0x2 & 0x5 is zero, so the activated state is left as it was. A
        // null active unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ViewDataBinding.safeUnbox(active)
            activeBoolean = ViewDataBinding.safeUnbox(active);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read Integer.toString(count)
            countString = Integer.toString(count);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(getBuildSdkInt() >= 11) {
                countText.setActivated(activeBoolean);
            }
        }
    }
}
