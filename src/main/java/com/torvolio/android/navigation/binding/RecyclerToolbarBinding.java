/*
 * Concrete binding for a screen with a toolbar, a RecyclerView, a clickable TextView and included
 * empty-state and progress layouts. Setters and whole-object change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings snapshots and clears the
 * mask and pushes only the changed values into the toolbar, snackbar, empty view, progress view,
 * RecyclerView configuration and click binder, then flushes the three included bindings.
 * invalidateAll sets 0x40, which every mask includes. Clicks go through the DataBindingComponent's
 * ClickBinder, so the component must be non-null.
 */
package com.torvolio.android.navigation.binding;

import androidx.annotation.Nullable;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;

public class RecyclerToolbarBinding extends ActionBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.ScreenBaseBinding emptyView;
    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding mboundView1;
    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.FlagBaseBinding progress;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The bits are 0x1 message model, 0x2 navigation model, 0x4 list item, 0x8 item status, 0x10
     * enabled, 0x20 click handler and 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Root index 0 includes the toolbar, empty view and progress layouts at slots 3, 4 and 5.
        // Slots 1 and 2 hold the RecyclerView and the TextView, making six slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding", "include_empty_view", "include_progress"},
                new int[]{3, 4, 5},
                new int[]{com.torvolio.android.navigation.R.layout.include_toolbar_binding, com.torvolio.android.navigation.R.layout.include_empty_view, com.torvolio.android.navigation.R.layout.include_progress});
        // No views are mapped by id alone; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    @android.annotation.SuppressLint({"RestrictedApi"})
    public RecyclerToolbarBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four observable slots, 0 to 3, one for each view-model setter.
        super(bindingComponent, root, 4);
        // The component is checked here, where a null one throws at construction, because
        // executeBindings later calls getClickBinder on it.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Slot numbers do not follow the field suffixes: the toolbar binding is slot 3, the
        // RecyclerView slot 1 and the TextView slot 2.
        this.mboundView1 = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[3];
        this.setContainedBinding(this.mboundView1);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyView = (com.torvolio.android.databinding.layout.ScreenBaseBinding) bindings[4];
        this.setContainedBinding(this.emptyView);
        this.progress = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[5];
        this.setContainedBinding(this.progress);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 mask with 0x40 and schedules the first full bind.
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so their own expressions rebind in the
        // same pass.
        mboundView1.invalidateAll();
        emptyView.invalidateAll();
        progress.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.torvolio.android.databinding.model.MessageViewModel item) {
        this.updateRegistration(0, item);
        // The message model is stored in the inherited itemInfo field, and setItemInfo stores the
        // navigation model in item. executeBindings reads them under those same names, showing the
        // snackbar from itemInfo and feeding the toolbar from item.
        this.itemInfo = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setItemInfo(@Nullable com.torvolio.android.databinding.model.NavigationViewModel itemInfo) {
        this.updateRegistration(1, itemInfo);
        this.item = itemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.itemInfo);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable com.torvolio.android.databinding.model.IconButtonViewModel listItem) {
        // Slot 2 observes the list item, which becomes the empty view's model.
        this.updateRegistration(2, listItem);
        this.listItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.listItem);
        super.requestRebind();
    }

    @Override
    public void setItemStatus(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel itemStatus) {
        // Slot 3 observes the item status, which configures the RecyclerView.
        this.updateRegistration(3, itemStatus);
        this.itemStatus = itemStatus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.itemStatus);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Enabled is announced under the inProgress id, and in executeBindings it sets the
        // progress view's visibility.
        this.notifyPropertyChanged(BindingIds.inProgress);
        super.requestRebind();
    }

    @Override
    @android.annotation.SuppressLint("RestrictedApi")
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x20 makes the next pass rebind the TextView's click listener.
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BindingIds.textClickHandler);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 message, 1 navigation, 2 list item, 3
        // item status. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 1:
                return onChangeItemInfo((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 2:
                return onChangeListItem((IconButtonViewModel) object, fieldId);
            case 3:
                return onChangeItemStatus((RecyclerViewModel) object, fieldId);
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

    private boolean onChangeListItem(IconButtonViewModel listItem, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemStatus(RecyclerViewModel itemStatus, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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

        com.torvolio.android.databinding.model.MessageViewModel itemInfo = this.itemInfo;
        com.torvolio.android.databinding.model.NavigationViewModel item = this.item;
        IconButtonViewModel listItem = this.listItem;
        RecyclerViewModel itemStatus = this.itemStatus;
        boolean enabled = this.enabled;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // For example, after setItemStatus alone the mask is 0x8, so itemStatusFlags (0x8 & 0x48)
        // is 0x8 and only the RecyclerView is reconfigured. After invalidateAll (0x40), every mask
        // is non-zero and everything is applied.
        long itemInfoFlags = dirtyFlags & 0x41L;
        long listItemFlags = dirtyFlags & 0x44L;
        long itemStatusFlags = dirtyFlags & 0x48L;
        long enabledFlags = dirtyFlags & 0x50L;
        long clickHandlerFlags = dirtyFlags & 0x60L;

        // 0x42 means the toolbar model is reset on a navigation-model change or a full
        // invalidation.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView1.setModel(item);
        }


        if (itemInfoFlags != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.mboundView0, itemInfo);
        }
        if (listItemFlags != 0) {
            this.emptyView.setViewModel(listItem);
        }
        if (enabledFlags != 0) {
            this.progress.setVisible(enabled);
        }
        if (itemStatusFlags != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.mboundView2, itemStatus);
        }
        if (clickHandlerFlags != 0) {
            // The listener is bound to the TextView through the component's ClickBinder rather
            // than set directly on the view.
            this.mBindingComponent.getClickBinder().bindClick(this.mboundView3, clickHandler);
        }

        // The included bindings are flushed after their inputs are set, so they update in this
        // same pass.
        this.executeBindingsOn(this.mboundView1);
        this.executeBindingsOn(this.emptyView);
        this.executeBindingsOn(this.progress);
    }
}
