/*
 * Abstract data-binding base for a list screen with a toolbar. It exposes the toolbar, its nested
 * binding, a RecyclerView and two text views as final fields, and keeps the screen variables in
 * protected fields that the concrete binding's abstract setters fill. Only position can be read
 * back here.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

/**
 * Base data binding whose variable setters are implemented by the generated subclass.
 */
public abstract class RaffleListBinding extends ViewDataBinding {

    /**
     * Field and setter types do not line up by name: statusModel is a NavigationViewModel while
     * setStatusModel takes a MessageViewModel, and headerModel is a MessageViewModel while
     * setHeaderModel takes a NavigationViewModel.
     */
    protected IconButtonViewModel secondaryModel;
    /**
     * Three RecyclerViewModel slots whose setters are named setItemModel, setSecondaryItemModel
     * and setThirdItemModel.
     */
    protected RecyclerViewModel firstItemModel;
    protected boolean loading;
    protected IconButtonViewModel primaryModel;
    protected RecyclerViewModel secondItemModel;
    protected NavigationViewModel statusModel;
    /**
     * A plain int, so it reads 0 until setPosition is called.
     */
    protected int position;
    protected RecyclerViewModel thirdItemModel;
    protected StoreItemViewModel storeModel;
    protected MessageViewModel headerModel;
    protected boolean empty;
    protected View.OnClickListener clickListener;
    protected IconButtonViewModel tertiaryModel;
    /**
     * A nested binding for the included toolbar content, separate from the toolbar view below.
     */
    public final TextBaseBinding toolbarBinding;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;

    /**
     * Returns the stored variable as it is, with no bounds check against the list.
     */
    public int getPosition() {
        return position;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPrimaryModel(IconButtonViewModel primaryModel);

    public abstract void setItemModel(RecyclerViewModel itemModel);

    public abstract void setStatusModel(MessageViewModel statusModel);

    public abstract void setHeaderModel(NavigationViewModel headerModel);

    public abstract void setStoreModel(StoreItemViewModel storeModel);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setSecondaryModel(IconButtonViewModel secondaryModel);

    public abstract void setSecondaryItemModel(RecyclerViewModel secondaryItemModel);

    public abstract void setTertiaryModel(IconButtonViewModel tertiaryModel);

    public abstract void setThirdItemModel(RecyclerViewModel thirdItemModel);

    public abstract void setPosition(int position);

    /**
     * Passes the first three arguments to ViewDataBinding and stores each view once.
     */
    protected RaffleListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextBaseBinding toolbarBinding, RecyclerView list, TextView titleText, TextView subtitleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

}
