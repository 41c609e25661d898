/*
 * Declares the map screen binding contract. The map view, recycler view, toolbar and card view are
 * fixed references set once in the constructor. Models and flags are held in protected fields that
 * a subclass writes through the abstract setters. Unlike the list screen contract, it has no
 * header or footer adapters and no getter for any variable.
 */
package com.torvolio.android.navigation.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

public abstract class NavigationMapBinding extends ViewDataBinding {
    // views
    public final MapView mapView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final androidx.cardview.widget.CardView cardView;
    // variables
    protected IconButtonViewModel nearbyStoreModel;
    protected MessageViewModel storeListModel;
    protected StoreItemViewModel raffleStoreModel;
    /**
     * cardVisible, expanded and useAlternateTitle are plain booleans. They cannot be observed and
     * change only through their setters.
     */
    protected boolean cardVisible;
    protected NavigationViewModel viewModel;
    protected RecyclerViewModel listAdapter;
    protected boolean expanded;
    protected boolean useAlternateTitle;
    protected IconButtonViewModel selectedStoreModel;

    protected NavigationMapBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , com.google.android.gms.maps.MapView mapView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.cardView = cardView;
    }

    public abstract void setSelectedStoreModel(IconButtonViewModel selectedStoreModel);

    public abstract void setListAdapter(RecyclerViewModel listAdapter);

    public abstract void setStoreListModel(MessageViewModel storeListModel);

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setRaffleStoreModel(StoreItemViewModel raffleStoreModel);

    public abstract void setExpanded(boolean expanded);

    public abstract void setNearbyStoreModel(IconButtonViewModel nearbyStoreModel);

    public abstract void setCardVisible(boolean cardVisible);

    public abstract void setUseAlternateTitle(boolean useAlternateTitle);


}
