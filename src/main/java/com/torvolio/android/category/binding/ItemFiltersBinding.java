package com.torvolio.android.category.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Base for the item_filters layout. It exposes the divider, the content layout and the category
 * list as non-null views.
 */
public abstract class ItemFiltersBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView categoryList;

    protected ItemFiltersBinding(Object bindingComponent, View root, int localFieldCount, View divider, ConstraintLayout contentLayout, RecyclerView categoryList) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.categoryList = categoryList;
    }

    @NonNull
    public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This cast holds only if the binding class of item_filters extends this type. With
        // attachToRoot true, the inflated view is added to root.
        return (ItemFiltersBinding)ViewDataBinding.inflateInternal(inflater, com.torvolio.android.category.R.layout.item_filters, root, attachToRoot, bindingComponent);
    }
}
