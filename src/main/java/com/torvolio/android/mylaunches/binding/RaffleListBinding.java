/*
 * Abstract binding for a list screen with a recycler view and an included empty-state layout,
 * exposing both as non-null fields. It declares five bindable variables: a recycler model, a
 * message model, an icon-button model and two boolean flags. Each has an abstract setter for
 * subclasses to implement.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class RaffleListBinding extends ViewDataBinding {
    /**
     * The included layout is held as its own binding, so its variables can be set directly through
     * this field.
     */
    @NonNull
    public final ScreenBaseBinding emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected RecyclerViewModel itemProducts;
    @Bindable
    protected MessageViewModel filterState;
    @Bindable
    protected IconButtonViewModel listModel;
    /**
     * Primitive flags default to false until their setters are called; they cannot be null, unlike
     * the model fields.
     */
    @Bindable
    protected boolean emptyState;
    @Bindable
    protected boolean loadingState;

    protected RaffleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScreenBaseBinding emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setListModel(@Nullable IconButtonViewModel listModel);

    public abstract void setItemProducts(@Nullable RecyclerViewModel itemProducts);

    public abstract void setFilterState(@Nullable MessageViewModel filterState);

    public abstract void setEmptyState(boolean emptyState);

    public abstract void setLoadingState(boolean loadingState);
}
