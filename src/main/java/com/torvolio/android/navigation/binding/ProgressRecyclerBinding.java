/*
 * Declares the binding for a screen with a toolbar include and a RecyclerView, exposing both as
 * final fields. It also holds four bindable inputs: a banner list model, a product message model,
 * a profile model and a progress flag. A concrete subclass implements the setters and routes each
 * value to the views.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseAppBarBinding toolbar;
    @Bindable
    protected RecyclerViewModel bannerModel;
    @Bindable
    protected MessageViewModel productModel;
    @Bindable
    protected NavigationViewModel profileModel;
    @Bindable
    protected boolean showProgress;

    /**
     * The toolbar is itself a binding for an included layout, not a plain view.
     */
    protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseAppBarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setShowProgress(boolean showProgress);

    public abstract void setBannerModel(@Nullable RecyclerViewModel bannerModel);

    public abstract void setProductModel(@Nullable MessageViewModel productModel);

    public abstract void setProfileModel(@Nullable NavigationViewModel profileModel);
}
