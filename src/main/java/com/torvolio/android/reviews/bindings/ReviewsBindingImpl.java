/*
 * Binds the reviews screen: a CoordinatorLayout root, the review RecyclerView, and two included
 * layouts for the toolbar and the progress indicator. Each setter stores its variable, ORs its
 * dirty bit and requests a rebind; the three model setters also register the model for
 * observation. executeBindings copies and clears the bits, applies only the parts whose bits are
 * set, then runs the included bindings. invalidateAll cascades into both included bindings.
 */
package com.torvolio.android.reviews.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.reviews.BR;

public class ReviewsBindingImpl extends ReviewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits: 1 loadingModel, 2 toolbarModel, 4 listModel, 8 showProgress, 16 invalidate all.
    private long dirtyFlags = -1L;
    private final BaseAppBarBinding toolbarBinding;
    private final CoordinatorLayout coordinator;
    private final FlagBaseBinding progressBinding;

    public ReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 coordinator, 1 list, 2 toolbar include, 3 progress include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ReviewsBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves observer slots 0 to 2, which updateRegistration uses for the
        // loading, toolbar and list models.
        super(bindingComponent, root, 3, (RecyclerView) bindings[1]);
        this.toolbarBinding = (BaseAppBarBinding) bindings[2];
        this.setContainedBinding(this.toolbarBinding);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.progressBinding = (FlagBaseBinding) bindings[3];
        this.setContainedBinding(this.progressBinding);
        this.reviewList.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 marks every part dirty.
            this.dirtyFlags = 16;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        this.toolbarBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside its lock.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoadingModel(MessageViewModel model) {
        // Slot 0 registration replaces any earlier model's observer, so only the current model
        // reaches onChangeLoadingModel.
        this.updateRegistration(0, model);
        this.loadingModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.loadingModel);
        super.requestRebind();
    }

    @Override
    public void setToolbarModel(NavigationViewModel model) {
        this.updateRegistration(1, model);
        this.toolbarModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setListModel(RecyclerViewModel model) {
        this.updateRegistration(2, model);
        this.listModel = model;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(BR.listModel);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 loading, 1 toolbar, 2 list. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeLoadingModel((MessageViewModel) object, fieldId);
            case 1:
                return this.onChangeToolbarModel((NavigationViewModel) object, fieldId);
            case 2:
                return this.onChangeListModel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingModel(MessageViewModel model, int fieldId) {
        // Only whole-object notifications (BR._all) mark the model dirty; any other property id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarModel(NavigationViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModel(RecyclerViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageViewModel loadingModel = this.loadingModel;
        NavigationViewModel toolbarModel = this.toolbarModel;
        RecyclerViewModel listModel = this.listModel;
        boolean showProgress = this.showProgress;
        // Masks: 17 is loading or all, 20 is list or all, and 24 is progress or all. For example,
        // setShowProgress alone leaves 8, which only the 24 mask matches.
        long dirtyBits = 17 & dirtyFlags;
        long listDirtyBits = 20 & dirtyFlags;
        long progressDirtyBits = dirtyFlags & 24;
        // 18 is toolbar or all.
        if ((dirtyFlags & 18) != 0) {
            this.toolbarBinding.setModel(toolbarModel);
        }
        if (dirtyBits != 0) {
            // Called on every loading-model change, including a change to null.
            ViewBindingAdapter.showSnackbar(this.coordinator, loadingModel);
        }
        if (progressDirtyBits != 0) {
            this.progressBinding.setVisible(showProgress);
        }
        if (listDirtyBits != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.reviewList, listModel);
        }
        // The included bindings run after their variables are set above, so they see the current
        // toolbar model and visibility.
        this.executeBindingsOn(this.toolbarBinding);
        this.executeBindingsOn(this.progressBinding);
    }

    static {
        // The root at index 0 includes two layouts, which are placed at binding indexes 2 and 3 of
        // the four slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding", "include_progress"}, new int[]{2, 3}, new int[]{R.layout.include_toolbar_binding, R.layout.include_progress});
        sViewsWithIds = null;
    }
}
