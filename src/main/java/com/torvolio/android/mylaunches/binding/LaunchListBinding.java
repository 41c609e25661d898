/*
 * Binds a launch list screen to five variables held by the superclass: a coordinator layout with a
 * scroll view, a recycler list and two included layouts. Setters and observed-object callbacks set
 * bits in dirtyFlags under the instance lock and request a rebind. executeBindings then takes and
 * clears those bits and pushes only the affected values into the views and the included bindings.
 * Four observable variables are watched through local field ids 0 to 3, while the two booleans are
 * plain values. After its own views are set, it runs the included bindings so they apply what this
 * pass gave them.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.R;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.mylaunches.BindingVariables;

public class LaunchListBinding extends RaffleListBinding {
    /**
     * Describes which layouts are included inside this one, sized for the five view slots that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // 0x1 emptyView, 0x2 filterState, 0x4 listModel, 0x8 itemProducts, 0x10 loadingState,
    // 0x20 emptyState, 0x40 listModel.visible, 0x80 rebinds everything
    private long dirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView scrollView;
    private final FlagBaseBinding emptyViewBinding;

    static {
        // The root (slot 0) includes two layouts: include_empty_view goes into slot 3 and
        // include_progress into slot 4. The constructor relies on these slot numbers when it
        // casts.
        INCLUDES.setIncludes(0,
                new String[] {"include_empty_view", "include_progress"},
                new int[] {3, 4},
                new int[] {R.layout.include_empty_view, R.layout.include_progress});
    }

    public LaunchListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns five objects indexed by slot.
        // VIEWS_WITH_IDS is null, so only tagged views and includes are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private LaunchListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot 3 (the include_empty_view binding) and slot 2 (the list) go to the superclass. The
        // local field count of 4 must cover the ids 0 to 3 used in onFieldChange.
        super(bindingComponent, root, 4, (ScreenBaseBinding) bindings[3], (RecyclerView) bindings[2]);
        // Registers the superclass's emptyView as a child of this binding; the slot 4 include gets
        // the same treatment below.
        setContainedBinding(emptyView);
        recyclerView.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        coordinatorLayout.setTag(null);
        emptyViewBinding = (FlagBaseBinding) bindings[4];
        setContainedBinding(emptyViewBinding);
        scrollView = (NestedScrollView) bindings[1];
        scrollView.setTag(null);
        setRootTag(root);
        // Leaves only the 0x80 bit set, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them: 0x80 alone matches every mask in
            // executeBindings. Both included bindings are invalidated as well, so they also bind
            // fully.
            dirtyFlags = 0x80L;
        }
        emptyView.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or if either included binding
            // still has its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id was tied to an object through updateRegistration. Returning true
        // tells the framework the change needs a rebind; unknown ids or fields return false.
        switch (localFieldId) {
            case 0 :
                return onEmptyViewChanged((ScreenBaseBinding) object, fieldId);
            case 1 :
                return onStatusChanged((MessageViewModel) object, fieldId);
            case 2 :
                return onLaunchChanged((IconButtonViewModel) object, fieldId);
            case 3 :
                return onRegistrationChanged((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onEmptyViewChanged(ScreenBaseBinding EmptyView, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(MessageViewModel FilterState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLaunchChanged(IconButtonViewModel ListModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.visible) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onRegistrationChanged(RecyclerViewModel ItemProducts, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoadingState(boolean LoadingState) {
        this.loadingState = LoadingState;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.loadingState);
        super.requestRebind();
    }
    @Override
    public void setFilterState(MessageViewModel FilterState) {
        // Moves the change listener for local id 1 from the old value to this one, so later field
        // changes on it reach onStatusChanged.
        updateRegistration(1, FilterState);
        this.filterState = FilterState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.filterState);
        super.requestRebind();
    }
    @Override
    public void setListModel(IconButtonViewModel ListModel) {
        updateRegistration(2, ListModel);
        this.listModel = ListModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.listModel);
        super.requestRebind();
    }
    @Override
    public void setItemProducts(RecyclerViewModel ItemProducts) {
        updateRegistration(3, ItemProducts);
        this.itemProducts = ItemProducts;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.itemProducts);
        super.requestRebind();
    }
    @Override
    public void setEmptyState(boolean EmptyState) {
        this.emptyState = EmptyState;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.emptyState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final boolean loadingState = this.loadingState;
        final MessageViewModel filterState = this.filterState;
        final IconButtonViewModel listModel = this.listModel;
        final RecyclerViewModel itemProducts = this.itemProducts;
        final boolean emptyState = this.emptyState;
        boolean listModelIsEnabledNull = false;
        boolean scrollViewBooleanIsVis = false;
        boolean booleanBooleanFalseEmptyViewBindingVmShowProgressJavaLangShowEmptyValue = false;

        // 0xc4 covers listModel, its visible property and a full rebind. A null listModel counts
        // as not enabled, so the scroll view gets true; an enabled model gives false.
        if ((dirtyFlags & 0xc4L) != 0) {
            listModelIsEnabledNull = (listModel != null) ? listModel.isEnabled() : false;
            scrollViewBooleanIsVis = !listModelIsEnabledNull;
        }
        // 0xb0 covers loadingState, emptyState and a full rebind. Example: loadingState true with
        // emptyState false gives true for the slot 4 include's visible variable; both false give
        // false.
        if ((dirtyFlags & 0xb0L) != 0) {
            booleanBooleanFalseEmptyViewBindingVmShowProgressJavaLangShowEmptyValue = loadingState | emptyState;
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            if((dirtyFlags & 0xb0L) != 0) {
                dirtyFlags |= emptyState ? 0x200L : 0x100L;
            }
        }

        // The included empty-view binding receives listModel only when listModel itself was
        // replaced or everything is rebound.
        if ((dirtyFlags & 0x84L) != 0) {
            this.emptyView.setViewModel(listModel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, itemProducts);
        }
        // filterState goes to showSnackbar on the coordinator layout when it is replaced, reports
        // a change, or everything is rebound.
        if ((dirtyFlags & 0x82L) != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, filterState);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.emptyViewBinding.setVisible(booleanBooleanFalseEmptyViewBindingVmShowProgressJavaLangShowEmptyValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.scrollView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(scrollViewBooleanIsVis));
        }
        // The included bindings run after this one so they apply, in the same pass, the variables
        // set above.
        executeBindingsOn(this.emptyView);
        executeBindingsOn(this.emptyViewBinding);
    }
}
