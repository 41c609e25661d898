/*
 * Abstract base for the add-to-wishlist dialog binding, holding the bindable values that subclass
 * setters store and executeBindings reads.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class WishListView extends ViewDataBinding {

    protected MessageViewModel presenter;

    protected RecyclerViewModel adapter;

    protected boolean isLoading;

    /**
     * In DialogAddToWishlistBinding this controls whether the new-wishlist row is visible.
     */
    protected boolean hasMore;

    protected View.OnClickListener clickHandler;

    protected WishListView(Object obj, View v, int localFieldCount) {
        super(obj, v, localFieldCount);
    }

    /**
     * Returns the last model passed to setPresenter, or null if it was never called.
     */
    public MessageViewModel getPresenter() {
        return presenter;
    }

    public abstract void setClickHandler(View.OnClickListener listener);
    public abstract void setAdapter(RecyclerViewModel model);
    public abstract void setPresenter(MessageViewModel model);
    public abstract void setIsLoading(boolean isLoading);
    public abstract void setHasMore(boolean hasMore);
}
