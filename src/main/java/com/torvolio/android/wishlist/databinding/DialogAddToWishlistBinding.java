/*
 * Binds the add-to-wishlist dialog, which has a progress overlay, a snackbar host, a recycler of
 * lists and an included row for creating a new list. Each setter stores a value, sets its bit in
 * dirtyFlags and requests a rebind. executeBindings then applies only the parts whose bit, or the
 * full-rebind bit 0x20, is set. The adapter and presenter models are observed in field slots 0 and
 * 1, and a whole-object change on either one sets the same bit as its setter.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class DialogAddToWishlistBinding extends WishListView {

    /**
     * Slot 0 (the root frame) includes the progress layout at slot 5, and slot 2 (the linear
     * layout) includes the new-wishlist row at slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 adapter, 0x2 presenter, 0x4 hasMore, 0x8 clickHandler, 0x10 isLoading, 0x20 full
     * rebind.
     */
    private long dirtyFlags;
    private final FrameLayout frameLayout;
    private final FlagBaseBinding progressBinding;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayoutCompat linearLayout;
    private final ClickableBinding newWishlistBinding;
    private final RecyclerView recyclerView;

    static {
        // Six slots: 0 to 3 are tagged views, and 4 and 5 are included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] { "include_progress" },
            new int[] { 5 },
            new int[] { com.torvolio.android.databinding.R.layout.include_progress });

        sIncludes.setIncludes(
            2,
            new String[] { "item_new_wishlist" },
            new int[] { 4 },
            new int[] { R.layout.item_new_wishlist });

        // No view is located by id alone; every slot comes from a tag or an include.
        sViewsWithIds = null;
    }

    public DialogAddToWishlistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogAddToWishlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable field slots, used by setAdapter (slot 0) and setPresenter (slot 1).
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag((Object) null);

        this.progressBinding = (FlagBaseBinding) bindings[5];
        // Marking the include as contained routes its rebind requests through this binding.
        super.setContainedBinding(this.progressBinding);

        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag((Object) null);

        this.linearLayout = (LinearLayoutCompat) bindings[2];
        this.linearLayout.setTag((Object) null);

        this.newWishlistBinding = (ClickableBinding) bindings[4];
        super.setContainedBinding(this.newWishlistBinding);

        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag((Object) null);

        // Tags the root with this binding so it can be looked up from the view.
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 still makes every branch of executeBindings run, because each mask
            // contains it.
            dirtyFlags = 32L;
        }
        // The included bindings track their own dirty state and must be invalidated themselves.
        this.newWishlistBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or either included binding still has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.newWishlistBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // The change is announced under BR.showNewWishlist, the layout variable this value feeds,
        // rather than under a hasMore id.
        this.hasMore = hasMore;
        synchronized (this) {
            dirtyFlags |= 0b100;
        }
        super.notifyPropertyChanged(BR.showNewWishlist);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RecyclerViewModel model) {
        // Moves the slot 0 listener to the new model, so whole-object changes on it set bit 0x1
        // through onAdapterChange.
        super.updateRegistration(0, model);
        this.adapter = model;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        super.notifyPropertyChanged(BR.wishListsAdapter);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener handler) {
        this.clickHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0b1000;
        }
        // Announced as BR.onNewWishlistClick; executeBindings hands the listener to the
        // new-wishlist row.
        super.notifyPropertyChanged(BR.onNewWishlistClick);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MessageViewModel model) {
        super.updateRegistration(1, model);
        this.presenter = model;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        super.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0b10000;
        }
        super.notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return this.onAdapterChange((RecyclerViewModel) object, fieldId);
            case 1 :
                return this.onPresenterChange((MessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onAdapterChange(RecyclerViewModel model, int fieldId) {
        // Only BR._all counts; a change to a single property on the adapter model returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
                return true;
            }
        }
        return false;
    }

    private boolean onPresenterChange(MessageViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b10;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long locals;
        // Takes the dirty bits and clears them in one locked step, so bits set during the pass
        // survive for the next one.
        synchronized (this) {
            locals = dirtyFlags;
            dirtyFlags = 0;
        }

        boolean hasMore = this.hasMore;
        RecyclerViewModel recyclerModel = this.adapter;
        View.OnClickListener clickListener = this.clickHandler;
        MessageViewModel presenterModel = this.presenter;
        boolean isLoading = this.isLoading;

        // For example, setIsLoading(true) alone leaves locals at 0x10, so only the 0x30 mask fires
        // and only the progress overlay changes.
        long flags_0024 = locals & 0x24;
        long flags_0021 = locals & 0x21;
        long flags_0028 = locals & 0x28;
        long flags_0022 = locals & 0x22;
        long flags_0030 = locals & 0x30;

        if (flags_0030 != 0) {
            this.progressBinding.setVisible(isLoading);
        }

        if (flags_0022 != 0) {
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, presenterModel);
        }

        if (flags_0028 != 0) {
            this.newWishlistBinding.setClickListener(clickListener);
        }

        if (flags_0024 != 0) {
            // The row's visibility follows hasMore, which is false until a caller sets it.
            this.newWishlistBinding.setVisible(hasMore);
        }

        if (flags_0021 != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, recyclerModel);
        }

        // Applies the values just set on the included bindings in this same pass.
        executeBindingsOn(this.newWishlistBinding);
        executeBindingsOn(this.progressBinding);
    }

}
