/*
 * Binds the wish list detail screen. Each setter stores a value, sets its bit in dirtyFlags and
 * requests a rebind. executeBindings later pushes only the changed values to the snackbar host,
 * toolbar, progress overlay, content visibility, action button, recycler view and the included
 * binding held as emptyView. Bit 0x800 marks a full rebind and is part of every mask, so
 * invalidateAll refreshes everything. Models registered in field slots 0 to 2 report whole-object
 * changes through onFieldChange, which sets the same bit as the matching setter, and dirtyFlags is
 * only touched under the instance lock.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ControllerWishListDetailBinding extends WishListRecyclerBinding {
    /**
     * Maps slot 0 (the root) and slot 1 to the layouts included inside them, and to the binding
     * slots those included bindings occupy.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * One bit per input: 0x1 presenter, 0x2 viewModel, 0x4 adapter, 0x8 change from field slot 3,
     * 0x10 isEmpty, 0x20 refreshHandler, 0x40 hasMore, 0x80 loadMoreHandler, 0x100 count, 0x200
     * clickHandler, 0x400 isLoading, 0x800 full rebind.
     */
    private long dirtyFlags;
    private final BaseAppBarBinding toolbarBinding;
    private final CoordinatorLayout coordinatorLayout;
    private final FlagBaseBinding progressBinding;
    private final LinearLayout headerLayout;
    private final LinearLayout contentLayout;
    private final Button actionButton;
    static {
        // Nine slots in all: 0 to 4 are tagged views, 5 to 7 are included bindings, and 8 is the
        // swipe refresh view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0,
            new String[] { "include_toolbar_binding", "include_progress" },
            new int[] { 5, 7 },
            new int[] { com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress });

        sIncludes.setIncludes(
            1,
            new String[] { "include_wishlist_details_menu_header" },
            new int[] { 6 },
            new int[] { R.layout.include_wishlist_details_menu_header });

        sViewsWithIds = new SparseIntArray();
        // The swipe refresh view is located by its id rather than by a binding tag, and it lands
        // in slot 8.
        sViewsWithIds.put(R.id.swipe_refresh, 8);
    }

    public ControllerWishListDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the nine-slot array, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ControllerWishListDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots this binding can register, 0 to 3; slots
        // 2, 8 and 6 go to the superclass.
        super(bindingComponent, root, 4,
            (SwipeRecyclerView) bindings[2],
            (SwipeRefreshLayout) bindings[8],
            (WishListEmptyBinding) bindings[6]);
        // Starts with all bits set; the invalidateAll call at the end of the constructor replaces
        // this with the full-rebind bit.
        dirtyFlags = -1L;

        // executeBindings calls getClickBinder on the binding component, so a missing component
        // fails here at construction rather than at the first bind.
        super.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.toolbarBinding = (BaseAppBarBinding) bindings[5];
        // Marking the include as contained routes its rebind requests through this binding.
        super.setContainedBinding(this.toolbarBinding);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.coordinatorLayout.setTag((Object) null);

        this.progressBinding = (FlagBaseBinding) bindings[7];
        super.setContainedBinding(this.progressBinding);

        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag((Object) null);

        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag((Object) null);

        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag((Object) null);

        // The recycler view comes from the superclass, but its tag is cleared here like the
        // others.
        this.recyclerView.setTag((Object) null);

        super.setContainedBinding(this.emptyView);
        // Tags the root with this binding so the binding can be looked up from its view.
        super.setRootTag(root);
        // Schedules the first full bind; no bound value reaches the views until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 alone is enough because every mask in executeBindings
            // includes it.
            dirtyFlags = 2048;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        this.toolbarBinding.invalidateAll();
        this.emptyView.invalidateAll();
        this.progressBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its three included bindings still has unapplied
        // changes; only the own flags need the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(MessageViewModel model) {
        // Moves the slot 0 listener to the new model and drops the one on the previous model;
        // later changes on the model arrive in onFieldChange with id 0.
        super.updateRegistration(0, model);
        this.presenter = model;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        super.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel model) {
        super.updateRegistration(1, model);
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(Boolean isEmpty) {
        // isEmpty is not an observable model, so there is no registration; only the bit and the
        // property notification are set.
        this.isEmpty = isEmpty;
        synchronized (this) {
            dirtyFlags |= 0b10000;
        }
        super.notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RecyclerViewModel model) {
        super.updateRegistration(2, model);
        this.adapter = model;
        synchronized (this) {
            dirtyFlags |= 0b100;
        }
        super.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setRefreshHandler(View.OnClickListener handler) {
        this.refreshHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0b100000;
        }
        super.notifyPropertyChanged(BR.refreshHandler);
        super.requestRebind();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        synchronized (this) {
            dirtyFlags |= 0b1000000;
        }
        super.notifyPropertyChanged(BR.hasMore);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreHandler(View.OnClickListener handler) {
        this.loadMoreHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0b10000000;
        }
        super.notifyPropertyChanged(BR.loadMoreHandler);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        super.notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener handler) {
        this.clickHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        super.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0x400;
        }
        super.notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for changes on registered models: the slot picks the handler, and returning true
        // asks for a rebind. Any slot other than 0 to 3 returns false.
        switch(localFieldId) {
            case 0 :
                return this.onMessageChange((MessageViewModel) object, fieldId);
            case 1 :
                return this.onNavigationChange((NavigationViewModel) object, fieldId);
            case 2 :
                return this.onRecyclerChange((RecyclerViewModel) object, fieldId);
            case 3 :
                return this.onItemActionsChange((WishListEmptyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onMessageChange(MessageViewModel model, int fieldId) {
        // Only a whole-object change (BR._all) marks the presenter dirty; a change to a single
        // property returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
                return true;
            }
        }
        return false;
    }

    private boolean onNavigationChange(NavigationViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b10;
                return true;
            }
        }
        return false;
    }

    private boolean onRecyclerChange(RecyclerViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b100;
                return true;
            }
        }
        return false;
    }

    private boolean onItemActionsChange(WishListEmptyBinding model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1000;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long locals;
        // Snapshots and clears dirtyFlags under the lock, so a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            locals = dirtyFlags;
            dirtyFlags = 0;
        }
        MessageViewModel messageViewModel = this.presenter;
        NavigationViewModel navigationViewModel = this.viewModel;
        Boolean isEmpty = this.isEmpty;
        RecyclerViewModel recyclerViewModel = this.adapter;
        View.OnClickListener refreshListener = this.refreshHandler;
        boolean hasMore = this.hasMore;
        View.OnClickListener loadListener = this.loadMoreHandler;
        int count = this.count;
        View.OnClickListener clickListener = this.clickHandler;
        boolean isLoading = this.isLoading;

        // Each mask pairs one input bit with the 0x800 full-rebind bit. For example, after only
        // setCount, locals is 0x100, so only the 0x900 mask is nonzero and only emptyView.setCount
        // runs.
        long flags_0801 = locals & 0x801;
        long flags_0802 = locals & 0x802;
        long flags_0810 = locals & 0x810;

        boolean isEmptyValue = false;
        if (flags_0810 != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isEmpty reaches toVisibility
            // as false.
            isEmptyValue = ViewDataBinding.safeUnbox(isEmpty);
        }

        long flags_0804 = locals & 0x804;
        long flags_0820 = locals & 0x820;
        long flags_0840 = locals & 0x840;
        long flags_0880 = locals & 0x880;
        long flags_0900 = locals & 0x900;
        long flags_0A00 = locals & 0xA00;
        long flags_0C00 = locals & 0xC00;

        if (flags_0802 != 0) {
            this.toolbarBinding.setModel(navigationViewModel);
        }
        if (flags_0801 != 0) {
            // Runs on setPresenter and also on a whole-object change reported by the registered
            // presenter; ViewBindingAdapter decides what the message model shows on the
            // coordinator.
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, messageViewModel);
        }
        if (flags_0C00 != 0) {
            this.progressBinding.setVisible(isLoading);
        }
        if (flags_0810 != 0) {
            this.contentLayout.setVisibility(ViewBindingAdapter.toVisibility(isEmptyValue));
        }
        if (flags_0880 != 0) {
            // Attaches loadMoreHandler to the action button through the component's ClickBinder; a
            // null handler is passed on as it is.
            this.mBindingComponent.getClickBinder().bindClick(this.actionButton, loadListener);
        }
        if (flags_0804 != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, recyclerViewModel);
        }
        if (flags_0840 != 0) {
            // These four values are forwarded to emptyView as inputs, and it applies them in its
            // own pass below.
            this.emptyView.setHasMore(hasMore);
        }
        if (flags_0A00 != 0) {
            this.emptyView.setClickHandler(clickListener);
        }
        if (flags_0820 != 0) {
            this.emptyView.setRefreshHandler(refreshListener);
        }
        if (flags_0900 != 0) {
            this.emptyView.setCount(count);
        }

        // Runs the pending work in the included bindings after the values above are set on them,
        // so they update in this same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.emptyView);
        executeBindingsOn(this.progressBinding);
    }
}
