/*
 * Concrete binding for the spannable icon layout. mapBindings collects four slots: the root at 0,
 * and the children found by id (image at 1, description at 2, clickable_title at 3). No
 * expressions are bound, so executeBindings only clears the pending flags, and the views keep
 * whatever content the layout or the caller gives them.
 */
package com.torvolio.android.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.R;

public class SpannableIconBindingImpl extends com.torvolio.android.base.databinding.SpannableIconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.clickable_title, 3);
    }
    private final RelativeLayout mRoot;

    public SpannableIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three children mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpannableIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 3 becomes clickableTitle, slot 1
        // becomes icon and slot 2 becomes subtitle.
        super(bindingComponent, root, 0
            , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so a field change never
        // requires a rebind.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
