/*
 * Abstract binding for the reviews screen. It exposes the review RecyclerView and four variables:
 * list configuration, toolbar model, loading message and a progress flag. Subclasses implement the
 * setters, and each setter schedules a rebind.
 */
package com.torvolio.android.reviews.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ReviewsBinding extends ViewDataBinding {

    public final RecyclerView reviewList;

    protected RecyclerViewModel listModel;
    protected NavigationViewModel toolbarModel;
    protected MessageViewModel loadingModel;
    /**
     * False until setShowProgress is called.
     */
    protected boolean showProgress;

    protected ReviewsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView reviewList) {
        super(bindingComponent, root, localFieldCount);
        this.reviewList = reviewList;
    }

    public abstract void setListModel(RecyclerViewModel model);

    public abstract void setToolbarModel(NavigationViewModel model);

    public abstract void setLoadingModel(MessageViewModel model);

    public abstract void setShowProgress(boolean showProgress);

}
