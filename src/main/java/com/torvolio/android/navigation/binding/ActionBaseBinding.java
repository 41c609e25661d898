/*
 * Abstract data-binding base that declares the variables a toolbar-and-list screen binds: a click
 * listener, four view models and an enabled flag. A concrete subclass implements each setter by
 * storing the value into one of these protected fields, marking a dirty bit and requesting a
 * rebind. It then reads the fields back when its bindings execute.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ActionBaseBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    protected IconButtonViewModel listItem;
    protected RecyclerViewModel itemStatus;
    protected MessageViewModel itemInfo;
    protected NavigationViewModel item;
    protected boolean enabled;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration, and it is passed unchanged to ViewDataBinding.
     */
    protected ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    public abstract void setListItem(@Nullable IconButtonViewModel listItem);

    public abstract void setItemStatus(@Nullable RecyclerViewModel itemStatus);

    public abstract void setItem(@Nullable MessageViewModel item);

    public abstract void setItemInfo(@Nullable NavigationViewModel itemInfo);

    public abstract void setEnabled(boolean enabled);

}
