/*
 * Declares the typed binding for a wish-list screen with pull-to-refresh and paging. It exposes a
 * swipe-capable list, the refresh layout and an included empty-state binding, and stores the
 * inputs a subclass binds to them. The inputs are a navigation model, a message presenter and a
 * list model; loading, has-more, count and empty states; and handlers for clicks, refresh and
 * load-more. Getters return the stored values, and the abstract setters store them and schedule
 * the view update in the implementing class.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class WishListRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * A nested binding rather than a plain view, so the empty state's own values are set through
     * it.
     */
    @NonNull
    public final WishListEmptyBinding emptyView;
    /**
     * The three model fields can be null until their setters run.
     */
    protected NavigationViewModel viewModel;
    protected MessageViewModel presenter;
    protected RecyclerViewModel adapter;
    /**
     * The primitive flags and count read false or 0 until set; only isEmpty is boxed and may be
     * null.
     */
    protected boolean isLoading;
    protected boolean hasMore;
    protected int count;
    /**
     * Three separate listeners are kept, for general clicks, refresh and load-more, and each is
     * null until its setter runs.
     */
    protected View.OnClickListener clickHandler;
    protected View.OnClickListener refreshHandler;
    protected Boolean isEmpty;
    protected View.OnClickListener loadMoreHandler;

    protected WishListRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , WishListEmptyBinding emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }
    @Nullable
    public NavigationViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public MessageViewModel getPresenter() {
        return presenter;
    }

    @Nullable
    public RecyclerViewModel getAdapter() {
        return adapter;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * Returns the count as last set. Nothing here ties it to the number of items in the list.
     */
    public int getCount() {
        return count;
    }

    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public View.OnClickListener getRefreshHandler() {
        return refreshHandler;
    }

    @Nullable
    public Boolean getIsEmpty() {
        return isEmpty;
    }

    @Nullable
    public View.OnClickListener getLoadMoreHandler() {
        return loadMoreHandler;
    }

    /**
     * Each setter is left to the implementing class, which stores the value for its next binding
     * pass.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setAdapter(@Nullable RecyclerViewModel adapter);

    public abstract void setPresenter(@Nullable MessageViewModel presenter);

    public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setRefreshHandler(@Nullable View.OnClickListener refreshHandler);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setHasMore(boolean hasMore);

    public abstract void setCount(int count);

    public abstract void setLoadMoreHandler(@Nullable View.OnClickListener loadMoreHandler);
}
