/*
 * Concrete binding that routes four variables to a toolbar include, a progress include, a snackbar
 * adapter and the RecyclerView. The three model setters also register their model as an observable
 * under local field ids 1 to 3. onFieldChange maps a whole-object change on any of them back to
 * the same dirty bit the setter uses. executeBindings snapshots and clears the bits and tests each
 * against a mask that also holds the full-refresh bit 0x20. It then calls the matching adapter or
 * included-binding setter and finally runs both included bindings' passes.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;

public class ProgressRecyclerBindingImpl extends ProgressRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots and no id table: 0 is the outer FrameLayout, 1 the CoordinatorLayout, 2 the
        // RecyclerView, and 3 and 4 the two includes. The progress include sits under slot 0 and
        // the toolbar include under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_progress"}, new int[]{4},
            new int[]{com.torvolio.android.navigation.R.layout.include_progress});
        sIncludes.setIncludes(1, new String[]{"include_toolbar_binding"}, new int[]{3},
            new int[]{com.torvolio.android.navigation.R.layout.include_toolbar_binding});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout progressRoot;
    @Nullable
    private final FlagBaseBinding progressAlpha;
    @NonNull
    private final CoordinatorLayout rootLayout;
    // one bit per variable; all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ProgressRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 for the toolbar and 1 to 3 for the three models, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 4
            , (BaseAppBarBinding) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.setContainedBinding(toolbar);
        this.progressRoot = (FrameLayout) bindings[0];
        this.progressRoot.setTag(null);
        this.progressAlpha = (FlagBaseBinding) bindings[4];
        this.setContainedBinding(progressAlpha);
        this.rootLayout = (CoordinatorLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Clears the tag mapBindings used to locate the RecyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit; every mask in executeBindings contains it, so the
            // first pass pushes all values, including null models and a false flag.
            mDirtyFlags = 32L;
        }
        toolbar.invalidateAll();
        progressAlpha.invalidateAll();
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
        // Pending work in either include keeps this binding reporting pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressAlpha.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setShowProgress(boolean _showProgress) {
        this.showProgress = _showProgress;
        synchronized(this) {
            // Bit 0x10 is tested with mask 0x30 in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.showProgress);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setProductModel(@Nullable MessageViewModel _productModel) {
        // updateRegistration swaps the object observed in slot 1, so property changes of the new
        // model reach onChangeProductModel; passing null leaves that slot unobserved.
        updateRegistration(1, _productModel);
        this.productModel = _productModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.productModel);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setBannerModel(@Nullable RecyclerViewModel _bannerModel) {
        updateRegistration(2, _bannerModel);
        this.bannerModel = _bannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.bannerModel);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setProfileModel(@Nullable NavigationViewModel _profileModel) {
        updateRegistration(3, _profileModel);
        this.profileModel = _profileModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.profileModel);
        super.requestRebind();
    }
    // Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseAppBarBinding) object, fieldId);
            case 1 :
                return onChangeProductModel((MessageViewModel) object, fieldId);
            case 2 :
                return onChangeBannerModel((RecyclerViewModel) object, fieldId);
            case 3 :
                return onChangeProfileModel((NavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseAppBarBinding Toolbar, int fieldId) {
        // Only a change notified for BindingIds.all marks the toolbar dirty; any other property id
        // returns false, and no rebind follows.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductModel(MessageViewModel ProductModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerModel(RecyclerViewModel BannerModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileModel(NavigationViewModel ProfileModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get the data, run logic, send directly to views
        boolean showProgress = this.showProgress;
        MessageViewModel productModel = this.productModel;
        RecyclerViewModel bannerModel = this.bannerModel;
        NavigationViewModel profileModel = this.profileModel;
        // Dirty flags
        long dirtyFlagsShowProgress = dirtyFlags & 0x30L;
        // Example: a product model firing BindingIds.all sets 0x2; 0x2 & 0x22 is nonzero, so
        // showSnackbar runs, while 0x2 & 0x30, 0x24 and 0x28 are all zero.
        long dirtyFlagsProductModel = dirtyFlags & 0x22L;
        long dirtyFlagsBannerModel = dirtyFlags & 0x24L;
        // Binding calls
        if ((dirtyFlags & 0x28L) != 0) {
            // A profile change (0x8) or a full refresh pushes the profile model into the toolbar
            // include.
            toolbar.setModel(profileModel);
        }
        if (dirtyFlagsShowProgress != 0) {
            progressAlpha.setVisible(showProgress);
        }
        if (dirtyFlagsProductModel != 0) {
            // Passes the CoordinatorLayout and the current model, which may be null, to the
            // adapter.
            ViewBindingAdapter.showSnackbar(this.rootLayout, productModel);
        }
        if (dirtyFlagsBannerModel != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, bannerModel);
        }
        // Included passes run last, so the setters called above take effect in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressAlpha);
    }
}
