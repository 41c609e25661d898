/*
 * Concrete binding for the text-spans layout. mapBindings fills two slots: the LinearLayout root
 * at 0 and the text view at 1, which is found by its id. Nothing is bound by expression, so a
 * binding pass only resets the dirty flags.
 */
package com.torvolio.android.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.R;

public class TextSpansBindingImpl extends com.torvolio.android.base.databinding.TextSpansBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view's id maps it to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.text, 1);
    }
    private final LinearLayout mRoot;

    public TextSpansBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the single view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextSpansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the text view was found by id and not by tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending pass; hasPendingBindings reports true until
                // executeBindings clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
