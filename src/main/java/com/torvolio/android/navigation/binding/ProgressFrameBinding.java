/*
 * Binds a layout with a coordinator root, an included toolbar binding, a progress bar and a
 * container. Each setter stores its value, ORs one dirty bit and requests a rebind.
 * executeBindings then snapshots the bits and pushes only the changed values: the view model into
 * the toolbar include, and enabled into the progress bar's visibility. Bit 0x1 is viewModel, 0x2
 * is enabled and 0x4 means a full rebind, so the masks 0x5 and 0x6 read "this value or
 * everything".
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class ProgressFrameBinding extends ProgressFrameBaseBinding {
    /**
     * Four slots: root at 0, progress bar at 1, toolbar include at 2 and container at 3, the
     * indices the private constructor reads back.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{2},
                new int[]{R.layout.include_toolbar_binding});
        VIEW_IDS = new SparseIntArray();
        // The container is found by its id rather than by a binding tag, which is why the
        // constructor clears no tag on it.
        VIEW_IDS.put(R.id.container, 3);
    }

    private final BaseAppBarBinding toolbarBinding;
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x4.
     */
    private long dirtyFlags = -1L;

    public ProgressFrameBinding(DataBindingComponent pBindingComponent, View root) {
        this(pBindingComponent, root, mapBindings(pBindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ProgressFrameBinding(DataBindingComponent pBindingComponent, View root, Object[] bindings) {
        super(pBindingComponent, root, 1,
                (ProgressBar) bindings[1],
                (FrameLayout) bindings[3]);
        this.toolbarBinding = (BaseAppBarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: earlier setter bits can be dropped because 0x4 matches
            // every mask in executeBindings. The include holds its own dirty state, so it is
            // invalidated separately.
            dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NavigationViewModel ViewModel) {
        // Slot 0 moves the observer to this view model, so its change notifications reach
        // onViewModelChanged through onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(NavigationViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a single-property change
        // returns false and schedules no rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setter that runs during the pass
            // raises bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledProgressBarAndroidVisible = 0;
        NavigationViewModel viewModel = this.viewModel;
        java.lang.Boolean enabled = this.enabled;

        // Example: after only setEnabled(true) the snapshot is 0x2. 0x2 & 0x6 is non-zero, so the
        // visibility is updated. 0x2 & 0x5 is zero, so the toolbar is left alone.
        if ((dirtyFlags & 0x6) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x6) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEnabledProgressBarAndroidVisible = ViewBindingAdapter.toVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledProgressBarAndroidVisible);
        }
        // The include runs its own bindings after receiving the view model above, so the toolbar
        // shows it in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

}
