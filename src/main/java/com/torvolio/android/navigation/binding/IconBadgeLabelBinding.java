/*
 * Binds a row layout that holds an icon, a badge image and a label, and it has no variables to
 * set. The public constructor maps the inflated view tree into a four-slot array, passes slots 1
 * to 3 to the base class and keeps slot 0 as the root row. Dirty state is a single flag:
 * invalidateAll sets it and executeBindings clears it. So hasPendingBindings reports true from
 * construction until the first binding pass has run.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

public class IconBadgeLabelBinding extends IconBadgeLabelBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings places these three ids at slots 1, 2 and 3 of the array it fills. Slot 0
        // holds the root, which is why the constructor passes a size of 4.
        sViewsWithIds.put(android.R.id.icon, 1);
        sViewsWithIds.put(R.id.badgeIcon, 2);
        sViewsWithIds.put(R.id.label, 3);
    }

    @NonNull
    private final LinearLayout row;
    private long mDirtyFlags;

    public IconBadgeLabelBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private IconBadgeLabelBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull final View view,
                                  final Object[] bindings) {
        // localFieldCount is 0 because this binding tracks no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        // The constructor sets -1 here and then overwrites it in invalidateAll below. The first
        // pass therefore starts from the value 1.
        mDirtyFlags = -1L;
        this.row = (LinearLayout) bindings[0];
        // Clears the tag on the root that was used while mapping the view into slot 0.
        this.row.setTag(null);
        setRootTag(view);
        // Schedules a first binding pass. That pass does nothing except clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        return false;
    }

}
