/*
 * Abstract binding for activity layouts. It holds the NavigationViewModel that a subclass's
 * setViewModel stores before scheduling a rebind.
 */
package com.torvolio.android.info.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class ActivityBinding extends ViewDataBinding {

    protected NavigationViewModel viewModel;

    /**
     * The int is the count of observable local fields passed to ViewDataBinding. The subclass
     * shown passes 1, for the view model in slot 0.
     */
    protected ActivityBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }


    public abstract void setViewModel(NavigationViewModel navigationViewModel);

}
