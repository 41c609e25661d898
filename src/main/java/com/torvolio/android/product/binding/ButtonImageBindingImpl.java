/*
 * Concrete binding for the button-and-image layout: it maps the root constraint layout, the image
 * and the button out of the inflated view tree. Because it binds no variables, its only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;

public class ButtonImageBindingImpl extends ButtonImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: slot 1 receives the square image
     * and slot 2 the button, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.torvolio.android.product.R.id.square_image, 1);
        sViewsWithIds.put(com.torvolio.android.product.R.id.button, 2);
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to the
     * single full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout root;

    public ButtonImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (SquareImageView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views, so a pass only clears the flags, and
        // hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
