/*
 * Binds the lightbox pager layout. A view model change shows a snackbar on the root layout, and
 * the loading flag sets the visibility of both the container and the progress bar. Setters and
 * view model notifications set bits in dirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * inputs changed.
 */
package com.torvolio.android.stylitics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.stylitics.BR;
import com.torvolio.android.stylitics.R;

public class LightBoxPagerBindingImpl extends LightBoxPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slot in the bindings array:
     * slot 3 becomes recycler and slot 4 becomes pager.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final android.widget.FrameLayout container;
    private final androidx.core.widget.ContentLoadingProgressBar progress;

    /**
     * Bit 0x1 marks a view model change, 0x2 a loading change and 0x4 a full rebind. The starting
     * value -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public LightBoxPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LightBoxPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is registered as field 0, so its notifications come
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.progress = (androidx.core.widget.ContentLoadingProgressBar) bindings[2];
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MessageViewModel ViewModel) {
        // Moves the change listener for local field 0 over to the new view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvolio.android.databinding.model.MessageViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR.all) marks the view model dirty; notifications for single
        // properties return false and trigger no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, so bits that a setter sets on another
        // thread during this pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torvolio.android.databinding.model.MessageViewModel viewModel = mViewModel;
        java.lang.Boolean loading = mLoading;
        boolean androidxAppcompatDatabindingViewBindingAdapterToVisibilityLoading = false;

        // Mask 0x6 covers a loading change or a full rebind; safeUnbox turns a null loading flag
        // into false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read loading
                androidxAppcompatDatabindingViewBindingAdapterToVisibilityLoading = safeUnbox(loading);
        }
        // Mask 0x5 covers a view model change or a full rebind, so setLoading alone (flags 0x2)
        // never shows the snackbar again.
        if ((dirtyFlags & 0x5L) != 0) {

            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.rootLayout, viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(androidxAppcompatDatabindingViewBindingAdapterToVisibilityLoading));
            this.progress.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(androidxAppcompatDatabindingViewBindingAdapterToVisibilityLoading));
        }
    }
}
