/*
 * Binds a player layout whose root frame is shown or hidden from the isLoaded flag held in the
 * base class. No observables are registered, so onFieldChange always returns false. Here only
 * invalidateAll sets a dirty bit, and that bit drives executeBindings.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.R;

public class PlayerBinding extends PlayerBindingBase {

    private static final ViewDataBinding.IncludedLayouts BINDING_SPEC = null;

    /**
     * The player view has no binding tag and is found by id into slot 1. The root frame is slot 0.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.player_view, 1);
    }

    private long mDirtyFlags = -1;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, BINDING_SPEC, VIEW_ID_MAP));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0],
                (PlayerView) bindings[1]);
        this.frameContainer.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit and falls inside the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isLoaded = this.isLoaded;
        // 0x3 covers bit 0x1 and the full-refresh bit 0x2.
        long dirtyFlagsAnd2 = dirtyFlags & 0x3L;

        boolean visibilityFlag = false;
        if (dirtyFlagsAnd2 != 0) {

            // Inverts isLoaded. For example, isLoaded true gives visibilityFlag false, and
            // toVisibility(false) is applied to the frame.
            visibilityFlag = isLoaded ? false : true;
        }

        if ((dirtyFlagsAnd2 != 0)) {

            this.frameContainer.setVisibility(ViewBindingAdapter.toVisibility(visibilityFlag));
        }
    }

}
