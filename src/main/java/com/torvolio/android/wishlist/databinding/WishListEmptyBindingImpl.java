/*
 * Keeps a small layout, with a count text, a menu button and a refresh button, in step with four
 * bound values. Each setter stores its value, ORs in its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object's lock and rewrites only the
 * views whose inputs changed. The constructor maps the six views once, clears their tags and
 * starts with the full-invalidate bit set, so the first pass writes every view.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.wishlist.R;

/**
 * Dirty bits: 0x1 hasMore, 0x2 click handler, 0x4 refresh handler, 0x8 count, 0x10 full invalidate.
 */
public class WishListEmptyBindingImpl extends WishListEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are found by id and not written by any binding; they take slots 4 and 5 of
     * the array mapBindings fills, after the root and the three bound views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actions_layout, 4);
        sViewsWithIds.put(R.id.remove_icon, 5);
    }
    private final LinearLayout rootLayout;
    private boolean hasMore;
    private View.OnClickListener clickHandler;
    private View.OnClickListener refreshHandler;
    private int count;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the
     * full-invalidate bit 0x10.
     */
    private long dirtyFlags = -1;

    public WishListEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WishListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (View) bindings[4], (android.widget.ImageView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The mapped views' tags are cleared, and then setRootTag ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.menuButton.setTag(null);
        this.refreshButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is enough: each mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        markDirty(0x1L);
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        markDirty(0x2L);
    }

    @Override
    public void setRefreshHandler(View.OnClickListener refreshHandler) {
        this.refreshHandler = refreshHandler;
        markDirty(0x4L);
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        markDirty(0x8L);
    }

    /**
     * The bit is ORed in under the same lock executeBindings takes, so a setter racing a pass is
     * either seen by that pass or left for the next one.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock; values set after this point mark
            // the binding dirty again rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x18 means count changed or full invalidate. For example, after setCount(3) alone the
        // flags are 0x8, so only this branch runs and the text is the item_count plural for 3.
        if ((dirtyFlags & 0x18L) != 0) {
            this.countText.setText(this.countText.getResources().getQuantityString(R.plurals.item_count, count, count));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.menuButton.setOnClickListener(clickHandler);
        }
        // 0x15 covers hasMore, the refresh handler and full invalidate, so a change to either
        // value rewrites both the listener and the visibility.
        if ((dirtyFlags & 0x15L) != 0) {
            this.refreshButton.setOnClickListener(refreshHandler);
            this.refreshButton.setVisibility(ViewBindingAdapter.toVisibility(hasMore));
        }
    }
}
