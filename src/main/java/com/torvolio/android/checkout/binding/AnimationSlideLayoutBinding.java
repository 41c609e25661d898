/*
 * Concrete binding for a frame layout that holds the slide and animation widgets. The constructor
 * maps the view tree into a three-slot array, hands slots 2 and 1 to the base class as the
 * animation and slide views, and marks everything dirty. There are no bound variables, so
 * executeBindings only clears the dirty flag, and the binding's work ends once the views are
 * located.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ncorti.slidetoact.SlideToActView;
import com.torvolio.android.checkout.R;

public class AnimationSlideLayoutBinding extends AnimationSlideBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the slideView id to slot 1 and the animationView id to slot 2 of the array that
     * mapBindings fills. Slot 0 is the root frame layout, and the constructor casts each slot by
     * these numbers, so changing a slot here means changing the casts too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slideView, 1);
        sViewsWithIds.put(R.id.animationView, 2);
    }
    // views
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public AnimationSlideLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnimationSlideLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
            , (LottieAnimationView) bindings[2], (SlideToActView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
