/*
 * Binds a list screen: a coordinator root, a title text, a RecyclerView, and three included
 * bindings for the toolbar, an empty view and a progress indicator. Setters record values and
 * dirty bits. executeBindings then pushes each changed value to its target: the view model to the
 * toolbar, the message model to a snackbar on the root, and the item model to the empty view. It
 * also sends loading to the progress include, the refresh listener to the title through the
 * component's ClickBinder, and the list model to the RecyclerView configuration. The four models
 * are observed through slots 0 to 3, and each include runs its own bindings at the end.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;

public class RecyclerListBinding extends RecyclerBaseBinding {
    /**
     * Six slots: root 0, RecyclerView 1, title 2, and the toolbar, empty-view and progress
     * includes at 3, 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_binding", "include_empty_view", "include_progress"},
                new int[]{3, 4, 5}, new int[]{com.torvolio.android.navigation.R.layout.include_toolbar_binding, com.torvolio.android.navigation.R.layout.include_empty_view, com.torvolio.android.navigation.R.layout.include_progress});
        // No view is found by id; every slot is filled from binding tags or from the include
        // table.
        VIEW_IDS = null;
    }

    private final BaseAppBarBinding toolbarBinding;
    private final CoordinatorLayout rootLayout;
    private final ScreenBaseBinding emptyViewBinding;
    private final FlagBaseBinding progressBinding;
    private final TextView titleView;
    /**
     * Bits: model 0x1, viewModel 0x2, itemModel 0x4, listModel 0x8, onRefreshClick 0x10, loading
     * 0x20, and 0x40 for a full rebind. It starts with all bits set until invalidateAll replaces
     * them with 0x40.
     */
    private long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent pBindingComponent, View root) {
        this(pBindingComponent, root, mapBindings(pBindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private RecyclerListBinding(DataBindingComponent pBindingComponent, View root, Object[] bindings) {
        super(pBindingComponent, root, 4,
                (RecyclerView) bindings[1]);
        // executeBindings calls getClickBinder() on the binding component, so the component's
        // presence is checked when the binding is built.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.toolbarBinding = (BaseAppBarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyViewBinding = (ScreenBaseBinding) bindings[4];
        setContainedBinding(this.emptyViewBinding);
        this.progressBinding = (FlagBaseBinding) bindings[5];
        setContainedBinding(this.progressBinding);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x40 is part of every mask in executeBindings and
            // forces every target to rebind.
            dirtyFlags = 0x40L;
        }
        // The includes keep dirty state that this binding's flags do not cover, so each one is
        // invalidated as well.
        toolbarBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        progressBinding.invalidateAll();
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
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnRefreshClick(View.OnClickListener OnRefreshClick) {
        this.onRefreshClick = OnRefreshClick;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.onRefreshClick);
        super.requestRebind();
    }

    @Override
    public void setItemModel(IconButtonViewModel ItemModel) {
        // Registering in slot 2 routes this model's change notifications to onItemModelChanged
        // through onFieldChange.
        this.updateRegistration(2, ItemModel);
        this.itemModel = ItemModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.itemModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel ViewModel) {
        this.updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setListModel(RecyclerViewModel ListModel) {
        this.updateRegistration(3, ListModel);
        this.listModel = ListModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.listModel);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    public void setModel(MessageViewModel Model) {
        this.updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot each setter passes to updateRegistration: 0 model, 1
        // viewModel, 2 itemModel, 3 listModel.
        switch (localFieldId) {
            case 0:
                return onModelChanged((MessageViewModel) object, fieldId);
            case 1:
                return onViewModelChanged((NavigationViewModel) object, fieldId);
            case 2:
                return onItemModelChanged((IconButtonViewModel) object, fieldId);
            case 3:
                return onListModelChanged((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the four handlers reacts only to BindingIds._all by setting that model's bit. Any
     * single-property change returns false and causes no rebind.
     */
    private boolean onModelChanged(MessageViewModel Model, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(NavigationViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemModelChanged(IconButtonViewModel ItemModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onListModelChanged(RecyclerViewModel ListModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so values set during the pass raise bits
            // for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onRefreshClick = this.onRefreshClick;
        MessageViewModel model = this.model;
        NavigationViewModel viewModel = this.viewModel;
        IconButtonViewModel itemModel = this.itemModel;
        RecyclerViewModel listModel = this.listModel;
        boolean loading = this.loading;

        // Each mask is one variable's bit plus 0x40. Example: setLoading(true) alone leaves 0x20,
        // which matches only 0x60, so just the progress include is updated.
        if ((dirtyFlags & 0x42) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x41) != 0) {
            // read com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(rootLayout, model)
            ViewBindingAdapter.showSnackbar(this.rootLayout, model);
        }
        if ((dirtyFlags & 0x44) != 0) {
            // read emptyViewBinding.setViewModel(itemModel)
            this.emptyViewBinding.setViewModel(itemModel);
        }
        if ((dirtyFlags & 0x60) != 0) {
            this.progressBinding.setVisible(loading);
        }
        if ((dirtyFlags & 0x50) != 0) {
            // 0x50 is the refresh-listener bit 0x10 plus 0x40. The listener is attached to the
            // title view, not to the RecyclerView.
            this.mBindingComponent.getClickBinder().bindClick(this.titleView, onRefreshClick);
        }
        if ((dirtyFlags & 0x48) != 0) {
            // read com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(recyclerView, listModel)
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, listModel);
        }
        // Tests only 0x40 because the argument is a constant, so nested scrolling is set once per
        // full rebind.
        if ((dirtyFlags & 0x40) != 0) {
            // read com.torvolio.android.databinding.RecyclerViewBindingAdapter.setNestedScrolling(recyclerView, false)
            RecyclerViewBindingAdapter.setNestedScrolling(this.recyclerView, false);
        }
        // The includes run their bindings after receiving new values above, so the changes appear
        // in this same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.emptyViewBinding);
        executeBindingsOn(this.progressBinding);
    }

}
