/*
 * Binds a coordinator layout that contains a toolbar include, a progress include and a WebView.
 * The setters record a value and set a bit in dirtyFlags: 0x1 for the model, 0x2 for progress and
 * 0x4 for a full refresh. They then request a rebind. executeBindings takes those bits, pushes
 * only the affected values into the included bindings, and runs those bindings' own pending work.
 * Changes reported by the observed model reach the same path through onFieldChange.
 */
package com.torvolio.android.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.webview.WebViewConstants;
import com.torvolio.android.webview.WebViewResources;

public class WebViewActivityBindingImpl extends WebViewActivityBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Four binding slots: 0 is the root, 1 is the toolbar include, 2 is the progress include,
        // and 3 is the WebView located by its id.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
            new String[]{"include_toolbar_binding", "include_progress"},
            new int[]{1, 2},
            new int[]{com.torvolio.android.R.layout.include_toolbar_binding,
                com.torvolio.android.R.layout.include_progress});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(WebViewResources.IdResources.webViewId, 3);
    }

    private final CoordinatorLayout coordinatorLayout;

    private final BaseAppBarBinding toolbarBinding;
    private final FlagBaseBinding progressBinding;

    private long dirtyFlags = -1L;

    public WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        // The local field count is 1 because only the model is observed, registered in slot 0 by
        // setViewModel.
        super(bindingComponent, root, 1, (WebView) bindings[3]);

        this.toolbarBinding = (BaseAppBarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        this.progressBinding = (FlagBaseBinding) bindings[2];
        setContainedBinding(this.progressBinding);

        setRootTag(root);

        // Starts the binding with a full refresh, so the first executeBindings pushes both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assignment rather than OR drops any earlier bits, including the initial -1L. The
            // full-refresh bit 0x4 matches both masks in executeBindings, so nothing is skipped.
            this.dirtyFlags = 0x4L;
        }

        // Cascades the refresh so that the included layouts also rebind their own fields.
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Reports pending work if this binding or either included binding still has dirty
            // bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NavigationViewModel viewModel) {

        // Moves the observer from any previous model to this one, so changes to its fields call
        // onFieldChange with slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(WebViewConstants.REQUEST_CODE);

        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean showProgress) {

        this.showProgress = showProgress;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(WebViewConstants.DEFAULT_PADDING);

        super.requestRebind();
    }

    //////////////////////
    //
    // HELPER METHODS
    //
    //////////////////////

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NavigationViewModel) object, fieldId);
        }

        return false;
    }

    /**
     * Only the DEFAULT_MODE field marks the model dirty. It returns true to request a rebind, and
     * any other field id is ignored.
     */
    private boolean onChangeViewModel(NavigationViewModel viewModel, int extraConstantId) {

        if (extraConstantId == WebViewConstants.DEFAULT_MODE) {

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding then sets fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NavigationViewModel viewModel = this.viewModel;

        long bindFlags = dirtyFlags & 0x6L;
        boolean showProgress = this.showProgress;

        // 0x5 means the model changed or a full refresh is due. For example, after setShowProgress
        // alone the flags are 0x2, so 0x2 & 0x5 = 0 and the toolbar is skipped, while 0x2 & 0x6 =
        // 2 and the progress include is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbarBinding.setModel(viewModel);
        }
        if (bindFlags != 0) {
            progressBinding.setVisible(showProgress);
        }
        // Runs the included bindings only after the new values have been handed to them.
        this.executeBindingsOn(this.toolbarBinding);
        this.executeBindingsOn(this.progressBinding);
    }
}
