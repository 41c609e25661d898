/*
 * Concrete binding for the title-icon layout. All three children are located by id, the root sits
 * in slot 0, and the private constructor maps the slots to fields before scheduling a first pass.
 * No expressions are bound, so each pass only clears the dirty flags, and the text and image stay
 * as the layout or the caller set them.
 */
package com.torvolio.android.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.R;

public class TitleIconBindingImpl extends com.torvolio.android.base.databinding.TitleIconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots as icon 1, subtitle 2 and title 3; the constructor's casts depend on
        // this order.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    private final RelativeLayout mRoot;

    public TitleIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title is taken from slot 3, so changing the id map above means changing these indices as
        // well.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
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
        // Returns false because no observable fields are bound; the count passed to super is 0.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
