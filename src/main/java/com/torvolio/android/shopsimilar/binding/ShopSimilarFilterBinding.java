/*
 * Base binding for a filter container layout. It exposes the brand, gender and size containers,
 * the image, the list and the divider as public final views so callers can fill them directly.
 * Subclasses decide through setFilter how the stored filter is shown. Instances come from
 * inflating the container layout through the two static methods.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;

public abstract class ShopSimilarFilterBinding extends ViewDataBinding {

    public final LinearLayout brandContainer;

    public final LinearLayout genderContainer;

    public final LinearLayout sizeContainer;

    public final ImageView image;

    public final RecyclerView recyclerView;

    public final View divider;

    protected ShopSimilarFilter filter;

    protected ShopSimilarFilterBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout brandContainer, LinearLayout genderContainer,
            LinearLayout sizeContainer, ImageView image, RecyclerView recyclerView,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.brandContainer = brandContainer;
        this.genderContainer = genderContainer;
        this.sizeContainer = sizeContainer;
        this.image = image;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public abstract void setFilter(ShopSimilarFilter filter);

    /**
     * Uses the default binding component, so callers that have none can still inflate the layout.
     */
    public static ShopSimilarFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopSimilarFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws if the container layout is bound to a class outside this hierarchy.
        return (ShopSimilarFilterBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.R.layout.item_filters_container, root, attachToRoot, bindingComponent);
    }

}
