/*
 * Concrete binding for a toolbar screen with a switch row. The included toolbar takes the
 * navigation model, the coordinator root shows a snackbar from the message model, the switch's
 * checked state follows enabled, and the container row receives the click listener through the
 * component's ClickBinder. Setters and whole-object callbacks OR bits into mDirtyFlags under the
 * object lock. executeBindings snapshots and clears them, applies only the changed values, then
 * flushes the toolbar binding. invalidateAll sets 0x10, which every mask includes.
 */
package com.torvolio.android.navigation.binding;

import androidx.annotation.Nullable;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.navigation.BindingIds;

public class ToolbarSwitchBinding extends ButtonBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding mboundView1;
    private final androidx.appcompat.widget.SwitchCompat buttonSwitch;
    /**
     * The bits are 0x1 message model, 0x2 navigation model, 0x4 click handler, 0x8 enabled and
     * 0x10 full invalidation. Starting at -1 keeps a bind pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 the LinearLayout passed to the base constructor, 2 the
        // switch and 3 the included toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{3}, new int[]{com.torvolio.android.navigation.R.layout.include_toolbar_binding});
        sViewsWithIds = null;
    }

    @android.annotation.SuppressLint({"RestrictedApi"})
    public ToolbarSwitchBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observable slots: 0 for the message model and 1 for the navigation model.
        super(bindingComponent, root, 2,(android.widget.LinearLayout) bindings[1]);
        // A null component throws here, because executeBindings calls getClickBinder on it.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.mboundView1 = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[3];
        this.setContainedBinding(this.mboundView1);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.buttonSwitch.setTag(null);
        this.buttonContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The toolbar child is invalidated too, so its own expressions rebind in the same pass.
        mboundView1.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @android.annotation.SuppressLint("RestrictedApi")
    public void setOnClickListener(@Nullable android.view.View.OnClickListener clickHandler) {
        // The listener is later bound to the container row, not to the switch itself.
        this.onClickListener = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.containerClickHandler);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.torvolio.android.databinding.model.MessageViewModel item) {
        this.updateRegistration(0, item);
        this.model = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.android.databinding.model.NavigationViewModel itemInfo) {
        this.updateRegistration(1, itemInfo);
        this.viewModel = itemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.itemInfo);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Enabled is announced under the enabled id, and executeBindings turns it into the
        // switch's checked state.
        this.notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration: 0 message, 1 navigation. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 1:
                return onChangeItemInfo((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(com.torvolio.android.databinding.model.MessageViewModel item, int fieldId) {
        // Only a whole-object change marks the bit. Single-property changes return false and do
        // not rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(com.torvolio.android.databinding.model.NavigationViewModel itemInfo, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener clickHandler = this.onClickListener;
        com.torvolio.android.databinding.model.MessageViewModel item = this.model;
        com.torvolio.android.databinding.model.NavigationViewModel itemInfo = this.viewModel;
        boolean enabled = this.enabled;

        // For example, after setEnabled(true) alone the mask is 0x8, so enabledFlags (0x8 & 0x18)
        // is 0x8 and the switch is checked. clickHandlerFlags (0x8 & 0x14) and itemFlags are 0, so
        // the listener and snackbar are left alone.
        long clickHandlerFlags = dirtyFlags & 0x14L;
        long itemFlags = dirtyFlags & 0x11L;
        long enabledFlags = dirtyFlags & 0x18L;

        // 0x12 means the toolbar model is reset on a navigation-model change or a full
        // invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setModel(itemInfo);
        }


        if (itemFlags != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.mboundView0, item);
        }
        if (enabledFlags != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.buttonSwitch, enabled);
        }
        if (clickHandlerFlags != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.buttonContainer, clickHandler);
        }
        // The toolbar binding is flushed after its model is set, so it updates in this same pass.
        executeBindingsOn(mboundView1);
    }
}
