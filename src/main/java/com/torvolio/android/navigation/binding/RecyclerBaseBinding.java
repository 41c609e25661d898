/*
 * Declares the bindable variables and the RecyclerView handle for a list screen.
 * RecyclerListBinding implements every setter: it stores the value into these protected fields,
 * marks a dirty bit and requests a rebind.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    protected NavigationViewModel viewModel;
    protected MessageViewModel model;
    protected IconButtonViewModel itemModel;
    protected RecyclerViewModel listModel;
    protected View.OnClickListener onRefreshClick;
    /**
     * Primitive, so false until setLoading is called; the implementation passes it to the progress
     * include's setVisible.
     */
    protected boolean loading;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount sets the number of observable slots; RecyclerListBinding passes 4, one for
     * each observed model.
     */
    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setOnRefreshClick(View.OnClickListener onRefreshClick);

    public abstract void setLoading(boolean loading);

    public abstract void setItemModel(IconButtonViewModel itemModel);

    public abstract void setListModel(RecyclerViewModel listModel);

    public abstract void setModel(MessageViewModel model);

    public abstract void setViewModel(NavigationViewModel viewModel);

}
