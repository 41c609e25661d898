/*
 * Declares the binding for a pull-to-refresh list screen. The RecyclerView and SwipeRefreshLayout
 * are final fields, and three bindable inputs, a list model, a message model and a progress flag,
 * are set through abstract setters that a concrete subclass implements.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected RecyclerViewModel bannerModel;
    @Bindable
    protected MessageViewModel productModel;
    @Bindable
    protected boolean showProgress;

    /**
     * Views arrive already resolved from the subclass, recyclerView first, then swipeRefresh.
     */
    protected SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setBannerModel(@Nullable RecyclerViewModel bannerModel);

    public abstract void setProductModel(@Nullable MessageViewModel productModel);

    public abstract void setShowProgress(boolean showProgress);
}
