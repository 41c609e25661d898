/*
 * Binds a layout whose LinearLayout root holds an image view with the platform icon id and a text
 * view with the label id. The layout has no variables and no observable fields. The private
 * constructor takes the views from mapBindings, passes icon and label to IconTextBinding, clears
 * the root's binding tag and marks everything dirty. executeBindings only resets the flag because
 * nothing is bound.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

public class IconTextItemBinding extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views fill indexes 1 and 2 of the mapped array; index 0 is the root LinearLayout,
        // so mapBindings is asked for three slots.
        sViewsWithIds.put(android.R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1L;

    public IconTextItemBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconTextItemBinding(DataBindingComponent local, @NonNull View root, Object[] views) {
        super(local, root, 0, (ImageView) views[1], (TextView) views[2]);
        container = (LinearLayout) views[0];
        container.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings turns false only after executeBindings has
        // cleared the flag.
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
