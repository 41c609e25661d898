/*
 * Holds the state and setter contract of a data-binding class for a store screen: two included
 * child bindings fixed at construction, plus protected fields for flags, a count, the store,
 * loyalty data, a session object, an empty-state message model and many click listeners. Apart
 * from getStore, the class only declares abstract setters, so a concrete subclass decides which
 * field each one writes and how the views react.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public abstract class AbstractRaffleStoreBinding extends ViewDataBinding {

    /**
     * Both are final and set once in the constructor from the caller's arguments.
     */
    public final AccountUserBinding progressBinding;
    public final AccountStoreBinding emptyViewBinding;

    /**
     * Nothing in this class writes these protected fields; each keeps its default (false, 0 or
     * null) until a subclass setter assigns it.
     */
    protected boolean showProgress;
    protected boolean selected;
    // Variables
    protected boolean showEmpty;
    protected View.OnClickListener onFilterClick;

    protected View.OnClickListener onNavigateClick;
    protected View.OnClickListener onPrimaryClick;
    protected int count;
    protected Loyalty loyalty;
    protected WishListBinding userSession;
    protected View.OnClickListener onSecondaryClick;
    protected View.OnClickListener onFavoriteClick;
    protected boolean enabled;

    protected View.OnClickListener onSearchClick;
    protected View.OnClickListener onCartClick;
    protected TorvolioStore store;
    protected View.OnClickListener onShareClick;
    protected View.OnClickListener onTitleClick;

    protected View.OnClickListener onItemClick;
    protected View.OnClickListener onLoginClick;
    protected View.OnClickListener onRefreshClick;
    protected View.OnClickListener onCloseClick;
    protected View.OnClickListener onHelpClick;
    protected View.OnClickListener onSettingsClick;
    protected MessageViewModel emptyViewModel;
    protected View.OnClickListener onMenuClick;

    /**
     * localFieldCount goes unchanged to ViewDataBinding as the number of observable slots a
     * subclass may register; the included bindings are stored only after the superclass is built.
     */
    protected AbstractRaffleStoreBinding(Object bindingComponent, View root, int localFieldCount,
                                         AccountStoreBinding emptyStoreBinding,
                                         AccountUserBinding progressBinding) {

        super(bindingComponent, root, localFieldCount);
        // The emptyStoreBinding argument is stored as emptyViewBinding; the names differ but refer
        // to the same object.
        this.emptyViewBinding = emptyStoreBinding;
        this.progressBinding = progressBinding;
    }

    /**
     * Returns the store field as last assigned by a subclass, or null if nothing has assigned it
     * yet.
     */
    public TorvolioStore getStore() {
        return store;
    }

    /**
     * Each abstract setter leaves it to the subclass whether the value is stored, which dirty flag
     * it marks and whether a rebind is requested.
     */
    public abstract void setOnRefreshClick(View.OnClickListener onRefreshClick);

    public abstract void setStore(TorvolioStore store);

    public abstract void setLoyalty(Loyalty loyalty);

    public abstract void setEmptyViewModel(MessageViewModel emptyViewModel);

    public abstract void setUserSession(WishListBinding userSession);

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setOnSecondaryClick(View.OnClickListener onSecondaryClick);

    public abstract void setShowProgress(boolean showProgress);

    public abstract void setCount(int count);

    public abstract void setOnNavigateClick(View.OnClickListener onNavigateClick);

    public abstract void setSelected(boolean selected);

    public abstract void setOnPrimaryClick(View.OnClickListener onPrimaryClick);

    public abstract void setEnabled(boolean enabled);

    public abstract void setOnFavoriteClick(View.OnClickListener onFavoriteClick);

    public abstract void setOnSearchClick(View.OnClickListener onSearchClick);
    public abstract void setOnCartClick(View.OnClickListener onCartClick);
    public abstract void setOnMenuClick(View.OnClickListener onMenuClick);
    public abstract void setOnItemClick(View.OnClickListener onItemClick);
    public abstract void setOnHelpClick(View.OnClickListener onHelpClick);
    public abstract void setOnCloseClick(View.OnClickListener onCloseClick);
    public abstract void setOnShareClick(View.OnClickListener onShareClick);
    public abstract void setOnTitleClick(View.OnClickListener onTitleClick);
    public abstract void setOnLoginClick(View.OnClickListener onLoginClick);
    public abstract void setOnSettingsClick(View.OnClickListener onSettingsClick);

    public abstract void setOnFilterClick(View.OnClickListener onFilterClick);

}
