/*
 * Binds a NavigationViewModel to a toolbar inside a coordinator layout, keeping one bit per model
 * property so only changed toolbar attributes are reapplied. setTabModel and change callbacks from
 * the registered model set bits in mDirtyFlags, and requestRebind schedules executeBindings. That
 * method snapshots and clears the flags under the lock, calls only the getters it needs and pushes
 * the values to the toolbar. Bit 0x1 means the whole model changed, bits 0x2, 0x4, 0x8 and 0x10
 * mean title, description, icon and click listener, and 0x20 is the invalidate-all bit.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.mylaunches.BindingVariables;
import com.torvolio.android.mylaunches.R;

public class MainLaunchesBindingImpl extends MainLaunchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids get an entry here; indices 0 and 1, the coordinator and the toolbar,
        // are filled without one, and the array size of 6 is the highest index 5 plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final Toolbar toolbar;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MainLaunchesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainLaunchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the tab model once setTabModel registers it.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (TabLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask tested in executeBindings includes 0x20, so all
                // four toolbar setters run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setTabModel(@Nullable NavigationViewModel tabModel) {
        // updateRegistration moves the observer from any previous model to this one, so later
        // property changes arrive in onFieldChange with local id 0.
        updateRegistration(0, tabModel);
        this.tabModel = tabModel;
        synchronized(this) {
            // Bit 0x1 is part of all four masks in executeBindings, so a new model refreshes every
            // toolbar attribute.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.productInfo);
        // requestRebind defers executeBindings rather than running it now, so several changes made
        // before the next pass are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onTabModelChanged((NavigationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model notification into one dirty bit and returns true so a rebind is scheduled; an
     * unknown field id returns false and leaves the flags alone. For example, a tabTitle
     * notification ORs in 0x2, and mask 0x23 in executeBindings then reapplies only the title.
     */
    private boolean onTabModelChanged(NavigationViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.tabTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.contentDescription) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.iconRes) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.clickListener) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay in place when the model is null or a value's bit is clear: icon 0, null
        // listener, null title and description.
        int tabModelIconRes = 0;
        View.OnClickListener tabModelClickListener = null;
        String tabModelTitle = null;
        String tabModelContentDescription = null;
        NavigationViewModel tabModel = this.tabModel;

        // 0x3f is the union of all six bits; if none is set, the model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (tabModel != null) {
                    // each value is only read when its flag is dirty
                    if ((dirtyFlags & 0x29L) != 0) {
                        // 0x29 = 0x20 (invalidate all) | 0x8 (icon) | 0x1 (whole model); the
                        // listener uses 0x31, the title 0x23 and the description 0x25 in the same
                        // way.
                        tabModelIconRes = tabModel.getIconRes();
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        tabModelClickListener = tabModel.getClickListener();
                    }
                    if ((dirtyFlags & 0x23L) != 0) {
                        tabModelTitle = tabModel.getTitle();
                    }
                    if ((dirtyFlags & 0x25L) != 0) {
                        tabModelContentDescription = tabModel.getContentDescription();
                    }
                }
        }
        // Each toolbar setter tests the same mask as the read above, so a value is never pushed
        // without first being read from a non-null model.
        if ((dirtyFlags & 0x23L) != 0) {
            this.toolbar.setTitle(tabModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.toolbar.setNavigationContentDescription(tabModelContentDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.toolbar.setNavigationIcon(tabModelIconRes);
        }
        // Example: a clickListener notification sets only 0x10; 0x10 & 0x29 is 0, so the icon is
        // left alone, while 0x10 & 0x31 is nonzero and the listener is reapplied.
        if ((dirtyFlags & 0x31L) != 0) {
            this.toolbar.setNavigationOnClickListener(tabModelClickListener);
        }
    }
}
