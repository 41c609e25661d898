/*
 * Abstract base for a settings screen binding. It holds seven views, which a subclass constructor
 * passes in once, and protected fields for the bound state: models, two flags, two listeners and a
 * column count. Every setter is abstract, so storing values and rebinding are left to subclasses.
 * Only isLoading reads a stored value back here.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsBindingBase extends ViewDataBinding {
    @Nullable
    protected com.torvolio.android.databinding.model.RecyclerViewModel leadingIcon;

    @Nullable
    protected com.torvolio.android.databinding.model.MessageViewModel emptySearchModel;

    /**
     * Read by isLoading; stays false until a subclass writes it.
     */
    protected boolean loading;

    protected android.view.View.OnClickListener clickListener;


    protected boolean refreshing;

    protected android.view.View.OnClickListener trailingClickListener;

    /**
     * Defaults to 0 until something assigns it.
     */
    protected int columnCount;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SwitchCompat switchView;


    /**
     * Parameters arrive in a different order from the fields: appBarLayout becomes appBar and
     * swipeRefreshLayout becomes swipeRefresh.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView headerCard, RelativeLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView,
            SwitchCompat switchView, AppBarLayout appBarLayout, SwipeRefreshLayout swipeRefreshLayout) {
        // The local field count sizes the base class's table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerCard = headerCard;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.appBar = appBarLayout;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The base keeps the loading field but leaves storing it and rebinding to each subclass.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setEmptySearchModel(com.torvolio.android.databinding.model.MessageViewModel emptySearchModel);

    public abstract void setLeadingIcon(com.torvolio.android.databinding.model.RecyclerViewModel leadingIcon);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setTrailingClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setColumnCount(int columnCount);
}
