/*
 * Concrete pull-to-refresh list binding that sends a list model to the RecyclerView adapter, a
 * message model to the snackbar adapter and a progress flag to an included progress layout. The
 * two model setters register their objects as observables under local fields 0 and 1, so a
 * whole-object change on either sets the same dirty bit as its setter. executeBindings snapshots
 * and clears the flags, then tests each variable against its own bit plus the full-refresh bit
 * 0x8. It ends by running the included binding's pass.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class SwipeRecyclerBindingImpl extends SwipeRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root FrameLayout, 1 the RecyclerView, 2 the progress include
        // (declared under the root) and 3 the SwipeRefreshLayout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        final String[] includeLayouts = new String[]{"include_progress"};
        final int[] includeIds = new int[]{2};
        sIncludes.setIncludes(0, includeLayouts, includeIds, new int[]{com.torvolio.android.databinding.R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 3);
    }
    // views
    @Nullable
    private final FlagBaseBinding progressRootRoot;
    @NonNull
    private final FrameLayout rootLayout;
    // one bit per variable; all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per observable model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Clears the tag mapBindings used to find the RecyclerView, which has no entry in the id
        // table.
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressRootRoot = (FlagBaseBinding) bindings[2];
        this.setContainedBinding(progressRootRoot);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit, present in each mask in executeBindings, so the first
            // pass pushes all three values.
            mDirtyFlags = 8L;
        }
        progressRootRoot.invalidateAll();
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress include also counts as pending here.
        if (progressRootRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setProductModel(@Nullable MessageViewModel _productModel) {
        // Re-registers slot 0 on the new model so its change events reach onChangeProductModel,
        // and the previous model is no longer observed.
        updateRegistration(0, _productModel);
        this.productModel = _productModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.productModel);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setBannerModel(@Nullable RecyclerViewModel _bannerModel) {
        updateRegistration(1, _bannerModel);
        this.bannerModel = _bannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.listModel);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setShowProgress(boolean _showProgress) {
        this.showProgress = _showProgress;
        synchronized(this) {
            // Bit 0x4 pairs with mask 0xc below; showProgress is not observable, so only this
            // setter marks it dirty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }
    // Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductModel((MessageViewModel) object, fieldId);
            case 1 :
                return onChangeBannerModel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductModel(MessageViewModel ProductModel, int fieldId) {
        // Only BindingIds.all marks the model dirty; other property ids return false and request
        // nothing.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerModel(RecyclerViewModel BannerModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get the data, run logic, send directly to views
        MessageViewModel productModel = this.productModel;
        RecyclerViewModel bannerModel = this.bannerModel;
        boolean showProgress = this.showProgress;
        // Dirty flags
        long dirtyFlagsBannerModel = dirtyFlags & 0xaL;
        // Example: setProductModel then setShowProgress give 0x5. 0x5 & 0xa is zero, so the list
        // config is skipped, while 0x5 & 0x9 and 0x5 & 0xc are nonzero, so the snackbar and
        // progress calls both run.
        long dirtyFlagsProductModel = dirtyFlags & 0x9L;
        long dirtyFlagsShowProgress = dirtyFlags & 0xcL;
        // Binding calls
        if (dirtyFlagsBannerModel != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, bannerModel);
        }
        if (dirtyFlagsProductModel != 0) {
            // Here the snackbar adapter receives the RecyclerView, whereas
            // ProgressRecyclerBindingImpl passes its root CoordinatorLayout.
            ViewBindingAdapter.showSnackbar(this.recyclerView, productModel);
        }
        if (dirtyFlagsShowProgress != 0) {
            progressRootRoot.setVisible(showProgress);
        }
        // Runs after setVisible, so the include's new visibility is applied in this same pass.
        executeBindingsOn(progressRootRoot);
    }
}
