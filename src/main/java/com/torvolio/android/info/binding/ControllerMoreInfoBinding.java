/*
 * Binds a layout that holds a WebView plus included toolbar and progress layouts. Dirty bits are
 * 0x1 for the view model, 0x2 for enabled and 0x4 for full invalidation. Each setter sets its bit
 * and requests a rebind. executeBindings takes a snapshot of the bits, sends the view model to the
 * toolbar binding and enabled to the progress binding, and then runs both child bindings.
 */
package com.torvolio.android.info.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.info.BR;

public class ControllerMoreInfoBinding extends com.torvolio.android.info.binding.WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Four slots: root 0, toolbar include 1, progress include 2, webView 3. The includes are
        // declared as children of the view in slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"include_toolbar_binding", "include_progress"},
                new int[]{1, 2},
                new int[]{com.torvolio.android.R.layout.include_toolbar_binding, com.torvolio.android.R.layout.include_progress});
        viewsWithIds = new SparseIntArray();
        // The WebView is found by resource id rather than by tag and lands in slot 3.
        viewsWithIds.put(com.torvolio.android.info.ResourceIds.Id.webView, 3);
    }

    private final com.torvolio.android.databinding.layout.FlagBaseBinding progressBinding;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding toolbarBinding;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long dirtyFlags = -1;

    public ControllerMoreInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }


    private ControllerMoreInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field (the view model); bindings[3] is the WebView held by the
        // superclass.
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[3]
        );
        this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[1];
        // Registering each include as contained ties the child binding to this parent binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags were only needed by mapBindings to locate views. setRootTag below then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.progressBinding = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[2];
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        // Runs last so that the first executeBindings pushes every value to the views and
        // includes.
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed. Both masks 0x5 and 0x6 contain 0x4, so the next pass
            // runs both branches.
            dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own bits are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.torvolio.android.databinding.model.NavigationViewModel viewModel) {
        // Observes the view model in local slot 0, so its change callbacks reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the binding dirty; notifications for single properties
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so a setter called during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        // 0x5 is viewModel 0x1 or invalidate 0x4. After only setEnabled the flags are 0x2, so this
        // branch is skipped and only the progress branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBinding.setVisible(enabled);
        }
        // The child bindings run on every pass, whatever this binding's own bits are.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }
}
