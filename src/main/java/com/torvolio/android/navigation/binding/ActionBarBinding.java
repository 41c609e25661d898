/*
 * Binds a screen with an included toolbar and two clickable text views. setViewModel and the two
 * click-listener setters record bits 0x1, 0x2 and 0x4 and request a rebind. executeBindings takes
 * and clears the bits, hands the view model to the toolbar include and attaches the listeners
 * through the component's ClickBinder. Only the view model is observed, in slot 0.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.BR;

public class ActionBarBinding extends ActionBindingBase {

    private static final ViewDataBinding.IncludedLayouts BINDING_SPEC;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Four slots: the root is 0, the first and second buttons are 1 and 2, and the toolbar is
        // included from the root into slot 3.
        BINDING_SPEC = new ViewDataBinding.IncludedLayouts(4);
        BINDING_SPEC.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{3},
                new int[]{com.torvolio.android.navigation.R.layout.include_toolbar_binding});

        // There are no id-only views; every slot is filled from a binding tag or the include.
        VIEW_ID_MAP = null;
    }

    private final CoordinatorLayout rootLayout;
    private final TextView firstButton;
    private final BaseAppBarBinding includeToolbar;
    private final TextView secondButton;
    /**
     * Bits: 0x1 is the view model (set or changed), 0x2 the first listener, 0x4 the second
     * listener, and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1;

    public ActionBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, BINDING_SPEC, VIEW_ID_MAP));
    }

    private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        // Fails at construction without a binding component, because both buttons are bound
        // through its ClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        this.includeToolbar = (BaseAppBarBinding) bindings[3];
        setContainedBinding(this.includeToolbar);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstButton = (TextView) bindings[1];
        this.firstButton.setTag(null);

        this.secondButton = (TextView) bindings[2];
        this.secondButton.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so this alone rebinds all views.
            mDirtyFlags = 0x8L;
        }

        this.includeToolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.onFirstClick = firstClickListener;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onFirstClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel viewModel) {
        // Registering null drops the listener left on a previous view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.onSecondClick = secondClickListener;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onSecondClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the toolbar dirty. A property-specific
            // notification returns false and is ignored.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Taken and cleared under the lock, so a setter running during this pass triggers another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onFirstClick = this.onFirstClick;
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
        View.OnClickListener onSecondClick = this.onSecondClick;
        // Example: after setSecondClickListener only 0x4 is set. 0x9 and 0xa miss it and 0xc hits
        // it, so only the second button's listener is rebound.
        long dirtyFlagsAnd2 = dirtyFlags & 0xaL;
        long dirtyFlagsAnd4 = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0x9L) != 0) {

            this.includeToolbar.setModel(viewModel);
        }

        if ((dirtyFlagsAnd2 != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.firstButton, onFirstClick);
        }

        if ((dirtyFlagsAnd4 != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.secondButton, onSecondClick);
        }
        // Runs last, so the toolbar binds the model set above.
        executeBindingsOn(this.includeToolbar);
    }

}
