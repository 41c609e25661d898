/*
 * Declares the typed binding for the wish-list screen. It exposes the scrolling container and the
 * list, and holds the screen's inputs: a back-navigation model, a message presenter, a list model,
 * loading and empty states, and a click handler. Getters return the stored values, and the
 * abstract setters, supplied by a subclass, store them and schedule the view update.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.BackNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class WishListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The three model fields are the ones the implementation observes for whole-object changes;
     * the others are plain values.
     */
    protected BackNavigationViewModel viewModel;
    protected MessageViewModel presenter;
    protected RecyclerViewModel adapter;
    /**
     * Primitive, so it reads false until set, unlike isEmpty, which can be null.
     */
    protected boolean isLoading;
    /**
     * Boxed and nullable. The implementation treats null as false when choosing the empty view's
     * visibility.
     */
    protected Boolean isEmpty;
    protected View.OnClickListener clickHandler;

    protected WishListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
    /**
     * Returns the listener exactly as last set, or null if none has been set.
     */
    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public BackNavigationViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public RecyclerViewModel getAdapter() {
        return adapter;
    }

    @Nullable
    public MessageViewModel getPresenter() {
        return presenter;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    @Nullable
    public Boolean getIsEmpty() {
        return isEmpty;
    }

    /**
     * Each setter is left to the implementing class, which stores the value and marks it for the
     * next binding pass.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setViewModel(@Nullable BackNavigationViewModel viewModel);

    public abstract void setAdapter(@Nullable RecyclerViewModel adapter);

    public abstract void setPresenter(@Nullable MessageViewModel presenter);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
