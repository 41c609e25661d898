/*
 * Binds the content list layout by tracking pending changes in a bit set called dirtyFlags. Each
 * setter stores its value, sets its bit, notifies the property id and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * bits, or the full-invalidate bit, are set. The three view models are registered as observed
 * local fields, and a change notified by one of them sets the same bit its setter would.
 */
package com.torvolio.android.content.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.content.BR;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Dirty bits: 0x1 list model, 0x2 toolbar model, 0x4 snackbar model, 0x8 loading, 0x10 hasMore,
 * 0x20 full invalidate. The three models are observed (local fields 0 to 2), so a change they
 * notify rebinds their views.
 */
public class ContentListBindingImpl extends ContentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout coordinator;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-invalidate bit.
     */
    private long dirtyFlags = -1;

    public ContentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the inflated root, and the private constructor
        // reads slot 0 as the coordinator and slots 1 to 4 as the toolbar, share button, list and
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observed local fields, 0 to 2, which setValues registers the models
        // in.
        super(bindingComponent, root, 3
                , (Toolbar) bindings[1]
                , (ImageButton) bindings[2]
                , (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
        );
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Each view's tag is cleared once it has been mapped, so the tag no longer holds a binding
        // marker.
        this.coordinator.setTag(null);
        this.toolbar.setTag(null);
        this.shareButton.setTag(null);
        this.recyclerView.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setValues(RecyclerViewModel listModel) {
        // updateRegistration with slot 0 swaps the observer from the previous list model to the
        // new one before it is stored, so later notifications come from the current model.
        updateRegistration(0, listModel);
        this.listModel = listModel;
        markDirty(0x1L, BR.listModel);
    }

    @Override
    public void setValues(CloseNavigationViewModel toolbarModel) {
        updateRegistration(1, toolbarModel);
        this.toolbarModel = toolbarModel;
        markDirty(0x2L, BR.toolbarModel);
    }

    @Override
    public void setValues(MessageViewModel snackbarModel) {
        updateRegistration(2, snackbarModel);
        this.snackbarModel = snackbarModel;
        // The snackbar model is announced under BR.messageModel.
        markDirty(0x4L, BR.messageModel);
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        markDirty(0x8L, BR.loading);
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
        markDirty(0x10L, BR.hasMore);
    }

    /**
     * The bit is set under the same lock that executeBindings uses when it reads and clears the
     * bits, so a bit set during a rebind is either applied in that pass or left for the next one.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed slot to the bit its setter uses: slot 2 gives 0x4 and any other slot
        // gives 0. Returning false for 0 leaves the bits unchanged.
        long flag = localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x2L : localFieldId == 2 ? 0x4L : 0;
        if (flag == 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        // Returning true tells the base class that the change matters, so it schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied into a local and cleared in one locked step, so the checks below
        // work on a stable snapshot.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask pairs a field's bit with the full-invalidate bit 0x20. After invalidateAll the
        // bits are 0x20, so every block runs; after only setLoading the bits are 0x8, and only the
        // progress block matches, because 0x8 & 0x28 is nonzero.
        if ((dirtyFlags & 0x21L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, listModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CloseNavigationViewModel model = toolbarModel;
            // A null toolbar model clears the title, the description and both click listeners
            // instead of leaving the old ones in place.
            this.toolbar.setTitle(model != null ? model.getTitle() : null);
            this.toolbar.setNavigationContentDescription(model != null ? model.getContentDescription() : null);
            this.toolbar.setNavigationOnClickListener(model != null ? model.getClickListener() : null);
            this.shareButton.setOnClickListener(model != null ? model.getCloseClickListener() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.showSnackbar(this.coordinator, snackbarModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null loading value into false before it is converted to a
            // visibility.
            this.progress.setVisibility(ViewBindingAdapter.toVisibility(safeUnbox(loading)));
        }
    }
}
