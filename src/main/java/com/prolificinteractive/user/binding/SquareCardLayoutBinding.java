/*
 * Binds a square card layout that has no values bound to it; the binding only looks up its views
 * by id and hands them to the superclass. executeBindings clears the dirty flags and has nothing
 * to apply, so invalidateAll and requestRebind only make a pending pass that does nothing to the
 * views. Lookups are fixed by the id-to-slot table built in the static block.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.prolificinteractive.user.R;

public class SquareCardLayoutBinding extends SquareCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to a binding slot; slot 0 is the CardView root, which needs no id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.square_image, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
    }

    private long mDirtyFlags = -1L;

    public SquareCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private SquareCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed on: 0 card, 4 start guideline, 2 end guideline, 1 square image, 3
        // divider, matching the id table.
        super(bindingComponent, root, 0

                , (CardView) bindings[0]
                , (Guideline) bindings[4]
                , (Guideline) bindings[2]
                , (SquareImageView) bindings[1]
                , (View) bindings[3]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it is cleared on the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }
}
