/*
 * Binds a layout whose root view is itself the ImageView, so there is nothing to set and nothing
 * to observe. The one-slot array holds only the root, and that root is passed to the base class as
 * icon. A single dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBinding extends ImageOnlyBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ImageOnlyBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ImageOnlyBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull final View view,
                             final Object[] bindings) {
        // Slot 0 is both the root view and the icon. The root must therefore be an ImageView, or
        // this cast fails during construction.
        super(bindingComponent, view, 0,
                (ImageView) bindings[0]);
        // Clears the tag on the icon, which here is the root that was mapped into slot 0.
        icon.setTag(null);
        setRootTag(view);
        // Moves the flag from -1 to 1, so a pass is pending until executeBindings clears it.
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
        // There are no observable fields, so no change is ever treated as relevant.
        return false;
    }

}
