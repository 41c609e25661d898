/*
 * Binds a tabbed screen layout that has no variables. It only maps the root CoordinatorLayout and
 * four id-tagged views and hands the four views to TabsBinding. Because nothing is observed or
 * bound, the dirty flag only lets hasPendingBindings report the first pass, and that pass just
 * clears it.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.navigation.R;

public class MainTabsBinding extends TabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 4 of the array from mapBindings. The private constructor casts
        // those slots in the same order, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mCoordinator;

    public MainTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TabLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is all the state there is, since this binding has no variables.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
