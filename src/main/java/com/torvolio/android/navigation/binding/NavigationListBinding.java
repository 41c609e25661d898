/*
 * Declares the contract for the store list screen's binding. It holds the header include, recycler
 * view, title and subtitle texts, and toolbar as final view references. Bound variables are kept
 * in protected fields that a concrete subclass fills through the abstract setters. Models, adapter
 * configurations, resource ids, and the loading and showEmpty flags are each set independently,
 * and how they reach the views is up to that subclass.
 */
package com.torvolio.android.navigation.binding;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

public abstract class NavigationListBinding extends ViewDataBinding {
    // views
    public final TextBaseBinding includedHeader;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected NavigationViewModel viewModel;
    /**
     * titleRes, emptyTextRes and emptyIconRes hold resource ids rather than resolved strings or
     * drawables.
     */
    protected int titleRes;
    protected boolean loading;
    protected MessageViewModel storeListModel;
    protected StoreItemViewModel raffleStoreModel;
    protected boolean showEmpty;
    protected int emptyTextRes;
    protected int emptyIconRes;
    protected IconButtonViewModel selectedStoreModel;
    protected IconButtonViewModel mapModel;
    protected IconButtonViewModel nearbyStoreModel;
    /**
     * Header, list and footer each get their own RecyclerViewModel, so replacing one leaves the
     * other two unchanged.
     */
    protected RecyclerViewModel headerAdapter;
    protected RecyclerViewModel listAdapter;
    protected RecyclerViewModel footerAdapter;
    protected android.view.View.OnClickListener clickListener;

    /**
     * _localFieldCount tells the base class how many observable variables the subclass tracks. The
     * five views arrive already resolved and are stored exactly once.
     */
    protected NavigationListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , com.torvolio.android.databinding.layout.TextBaseBinding includedHeader
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * titleRes is the only variable that can be read back. It stays 0 until a subclass setter
     * assigns the field.
     */
    public int getTitleRes() {
        return titleRes;
    }

    public abstract void setTitleRes(int titleRes);

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setEmptyIconRes(int emptyIconRes);

    public abstract void setRaffleStoreModel(StoreItemViewModel raffleStoreModel);

    public abstract void setHeaderAdapter(RecyclerViewModel headerAdapter);

    public abstract void setListAdapter(RecyclerViewModel listAdapter);

    public abstract void setNearbyStoreModel(IconButtonViewModel nearbyStoreModel);

    public abstract void setEmptyTextRes(int emptyTextRes);

    public abstract void setMapModel(IconButtonViewModel mapModel);

    public abstract void setFooterAdapter(RecyclerViewModel footerAdapter);

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setLoading(boolean loading);

    public abstract void setStoreListModel(MessageViewModel storeListModel);

    public abstract void setSelectedStoreModel(IconButtonViewModel selectedStoreModel);

}
