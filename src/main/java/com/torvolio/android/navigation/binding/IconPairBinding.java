/*
 * Binds a layout whose root LinearLayout holds two image views: one with the platform icon id and
 * one with right_icon. The layout has no variables and no observable fields. The constructor maps
 * the views once, passes the two images to DualImageBinding and marks itself dirty.
 * executeBindings then only clears that flag, so the class serves to give typed access to the
 * views.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

public class IconPairBinding extends DualImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views fill slots 1 and 2 of the mapBindings array; slot 0 is the root, which is
        // why three slots are requested.
        sViewsWithIds.put(android.R.id.icon, 1);
        sViewsWithIds.put(R.id.right_icon, 2);
    }

    @NonNull
    private final LinearLayout container;

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    public IconPairBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconPairBinding(DataBindingComponent local, @NonNull View root, Object[] views) {
        super(local, root, 0, (ImageView) views[1], (ImageView) views[2]);
        container = (LinearLayout) views[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    protected boolean onFieldChange(int index, Object object, int id) {
        // There are no observable field changes
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // There are no data variables to assign values to
    }

}
