/*
 * Holds the RecyclerView parts and wish-list state that data binding reads, and feeds loaded items
 * into the adapter it was built with. A Builder gathers the adapter, layout manager, decoration
 * and lifecycle owner; bind() stores them through configure() and then subscribes to the view
 * model's wish list. Each delivered list passes through bindItems, which updates the adapter, the
 * grid span sizes or the empty-state subject, then recomputes hasItems and notifies bound views.
 * The view model must be injected before bind(), reload() or showItems() run.
 */
package com.prolificinteractive.user.wishlist2;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.BR;
import com.prolificinteractive.user.adapters.WishListItemsAdapter;
import com.prolificinteractive.user.wishlist.grid.GridAdapter;
import com.prolificinteractive.user.wishlist.list.WishListAdapter;

import java.util.List;

public class WishListBinding extends BaseObservable {

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.ItemAnimator itemAnimator;
    private SnapHelper snapHelper;
    private LifecycleOwner lifecycleOwner;
    /**
     * Kept as one field so removeObserver in subscribe() finds the same instance that was
     * registered before.
     */
    private final Observer<List<WishListItem>> wishListObserver = this::bindItems;
    public final io.reactivex.subjects.BehaviorSubject<Boolean> subject = io.reactivex.subjects.BehaviorSubject.create();
    private boolean hasItems;
    private boolean emptyStateEnabled;

    CartViewModel viewModel;

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public SnapHelper getSnapHelper() {
        return snapHelper;
    }

    public boolean getHasItems() {
        return hasItems;
    }



    /**
     * Builder is an inner class, so its bind() configures and subscribes this WishListBinding.
     */
    public Builder builder(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new Builder(adapter, layoutManager);
    }


    private void configure(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager,
                           RecyclerView.ItemAnimator itemAnimator, RecyclerView.ItemDecoration itemDecoration,
                           SnapHelper snapHelper, LifecycleOwner lifecycleOwner, boolean hasItems, boolean emptyStateEnabled) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.itemAnimator = itemAnimator;
        this.itemDecoration = itemDecoration;
        this.snapHelper = snapHelper;
        this.lifecycleOwner = lifecycleOwner;
        this.hasItems = hasItems;
        this.emptyStateEnabled = emptyStateEnabled;
        // notifyChange tells bound views that every property changed, since any of the getters may
        // now return something new.
        notifyChange();
    }

    /**
     * Each call replaces the observer's registration with the view model and starts another load.
     */
    public void reload(){
        subscribe();
    }

    public void showItems(List<WishListItem> items){
        // Needs the injected view model; the adapter is not touched here.
        viewModel.wishListItems.setValue(items);
    }

    private void subscribe() {
        // Removing first keeps repeated calls from registering the observer twice, which would run
        // bindItems twice per update.
        viewModel.getWishList().removeObserver(wishListObserver);
        viewModel.getWishList().observe(lifecycleOwner, wishListObserver);

        viewModel.loadWishList();
    }

    /**
     * An adapter matching none of the types below is left as it is, but hasItems is still read
     * from its item count, so adapter must not be null.
     */
    private void bindItems(List<WishListItem> items) {
        if (adapter instanceof WishListItemsAdapter) {
            if (layoutManager instanceof GridLayoutManager) {
                updateSpanSizes(items);
            }
            ((WishListItemsAdapter) adapter).setItems(items);
        }
        // Example: 15 items pass subList(0, 10), a view of the first ten; 10 items pass unchanged.
        // The adapter copies them either way.
        if (adapter instanceof WishListAdapter) {
            // Shows at most ten items.
            ((WishListAdapter) adapter).setItems(items.size() >= 11 ? items.subList(0, 10) : items);
        } else if (adapter instanceof GridAdapter) {
            ((GridAdapter) adapter).setItems(items);
            // Emits whether the wish list is empty.
            subject.onNext(items.size() <= 0);
        }
        hasItems = adapter.getItemCount() > 0;
        notifyPropertyChanged(BR.visible); // the headers that show with the items read it as visible
        notifyPropertyChanged(BR.hasItems); // the carousel's list reads it as hasItems
    }

    /**
     * A new lookup is installed on every delivery and keeps that delivery's list, so the size test
     * follows the latest items.
     */
    private void updateSpanSizes(List<WishListItem> items) {
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With three or more items, every third item takes two spans.
            @Override
            public int getSpanSize(int position) {
                // Example with 5 items: positions 0, 1, 3 and 4 take 1 span and position 2 takes
                // 2. With 2 items both positions take 2, since the size test fails.
                return items.size() >= 3 && (position + 1) % 3 != 0 ? 1 : 2;
            }
        });
    }

    public class Builder {
        private final RecyclerView.Adapter adapter;
        private final RecyclerView.LayoutManager layoutManager;
        private RecyclerView.ItemAnimator itemAnimator;
        private RecyclerView.ItemDecoration itemDecoration;
        private SnapHelper snapHelper;
        private LifecycleOwner lifecycleOwner;
        private boolean hasItems;
        private boolean emptyStateEnabled;


        public Builder(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        public Builder setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            this.itemDecoration = itemDecoration;
            return this;
        }

        /**
         * Must be set before bind(), because subscribe() registers the observer with this owner.
         */
        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }


        public void bind() {
            configure(adapter, layoutManager, itemAnimator, itemDecoration,
                    snapHelper, lifecycleOwner, hasItems, emptyStateEnabled);
            // configure must run first: subscribe needs the lifecycle owner, and bindItems needs
            // the stored adapter and layout manager.
            subscribe();
        }
    }

}
