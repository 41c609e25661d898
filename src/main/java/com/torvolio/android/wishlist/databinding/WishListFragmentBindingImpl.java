/*
 * Implements the wish-list screen binding. Each setter stores its value and sets one mask bit, and
 * the three model setters also register their object as observed field 0, 1 or 2, so a
 * whole-object change on it sets the same bit through onFieldChange. executeBindings copies and
 * clears the mask, then updates only the views whose bit or refresh bit 0x40 is set: the snackbar,
 * toolbar model, progress flag, empty view, action button click and list config. The included
 * toolbar and progress bindings are children, so invalidation and the pending check reach them,
 * and their own bindings run at the end of each pass.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseToolbarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.BackNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class WishListFragmentBindingImpl extends WishListFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used: 0 is the root, 1 the coordinator layout holding both includes
        // (toolbar at 5, progress at 6), 2 the list, 3 the empty view, 4 the action button, and 7
        // the scroll view found by id.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"include_toolbar_binding_create_wishlist", "include_progress"},
            new int[] {5, 6},
            new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding_create_wishlist, com.torvolio.android.databinding.R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @Nullable
    private final BaseToolbarBinding toolbarBinding;
    @Nullable
    private final FlagBaseBinding progressBinding;
    @NonNull
    private final LinearLayout emptyView;
    @NonNull
    private final Button actionButton;

    public WishListFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WishListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives observed slots for adapter, presenter and viewModel.
        super(bindingComponent, root, 3
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[2]
            );
        // The action button's click is bound through the component's ClickBinder in
        // executeBindings, so a component providing it must be present when this binding is made.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.toolbarBinding = (BaseToolbarBinding) bindings[5];
        // Registers each include as a child binding of this screen.
        setContainedBinding(this.toolbarBinding);
        this.progressBinding = (FlagBaseBinding) bindings[6];
        setContainedBinding(this.progressBinding);
        this.emptyView = (LinearLayout) bindings[3];
        this.emptyView.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the refresh bit alone. Every branch mask in executeBindings includes 0x40,
                // so every view is set on the next pass.
                mDirtyFlags = 0x40L;
        }
        // Both includes are refreshed too; otherwise their views would keep values from before the
        // refresh.
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also keeps the screen pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the adapter, 1 the presenter and 2 the
        // viewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((RecyclerViewModel) object, fieldId);
            case 1 :
                return onChangePresenter((MessageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((BackNavigationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change on the list model sets bit 0x1 and returns true. Finer field ids are
     * ignored.
     */
    private boolean onChangeAdapter(RecyclerViewModel Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the presenter, using bit 0x2.
     */
    private boolean onChangePresenter(MessageViewModel Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the back-navigation model, using bit 0x4.
     */
    private boolean onChangeViewModel(BackNavigationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable RecyclerViewModel adapter) {
        // Registering before storing moves observation from the previous model to the new one in
        // slot 0.
        updateRegistration(0, adapter);
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Not observed, so only this setter marks bit 0x8.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable MessageViewModel presenter) {
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BackNavigationViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable Boolean isEmpty) {
        // Not observed, so only this setter marks bit 0x10.
        this.isEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs mid-pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerViewModel adapter = this.adapter;
        View.OnClickListener clickHandler = this.clickHandler;
        boolean isEmpty = false;
        MessageViewModel presenter = this.presenter;
        BackNavigationViewModel viewModel = this.viewModel;
        java.lang.Boolean isEmpty1 = this.isEmpty;
        boolean isLoading = this.isLoading;

        // 0x50 is the isEmpty bit 0x10 plus the refresh bit 0x40. A null isEmpty unboxes to false.
        if ((dirtyFlags & 0x50L) != 0) {
                isEmpty = ViewDataBinding.safeUnbox(isEmpty1);
        }
        // 0x42: the presenter, even when null, is handed to showSnackbar on the coordinator layout
        // whenever it or the refresh bit changes.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, presenter);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // 0x44: the toolbar include receives the model as a setter, and it is applied when
            // executeBindingsOn runs below.
            this.toolbarBinding.setModel(viewModel);
        }
        // 0x60: for example, setIsLoading(true) alone sets 0x20, so a pass only updates the
        // progress include.
        if ((dirtyFlags & 0x60L) != 0) {
            this.progressBinding.setVisible(isLoading);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The empty view's visibility comes from toVisibility of the unboxed flag computed
            // above.
            this.emptyView.setVisibility(ViewBindingAdapter.toVisibility(isEmpty));
        }
        // 0x48: binds the click handler, possibly null, to the action button through the
        // component's ClickBinder.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.actionButton, clickHandler);
        }
        // 0x41: reapplies the list model's configuration to the list whenever the adapter or the
        // refresh bit changes.
        if ((dirtyFlags & 0x41L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, adapter);
        }
        // Runs after the setters above, so the includes pick up the model and loading flag in this
        // same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): isEmpty
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): null
    flag mapping end*/
}
