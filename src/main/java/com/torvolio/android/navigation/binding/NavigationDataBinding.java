/*
 * Declares a navigation header binding. Its title, view model, account links, and search and back
 * click listeners are held in protected fields, and they are set only through abstract setters
 * that a subclass implements. It keeps no view references of its own.
 */
package com.torvolio.android.navigation.binding;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.account.links.WebLinks;

public abstract class NavigationDataBinding extends ViewDataBinding {
    // variables
    protected WebLinks accountModel;
    /**
     * This is a plain String, so a new title reaches the layout only through another setTitle
     * call.
     */
    protected String title;
    protected NavigationViewModel viewModel;
    protected android.view.View.OnClickListener searchClickListener;
    protected android.view.View.OnClickListener backClickListener;

    protected NavigationDataBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBackClickListener(android.view.View.OnClickListener backClickListener);

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setAccountModel(WebLinks accountModel);

    public abstract void setTitle(String title);

    public abstract void setSearchClickListener(android.view.View.OnClickListener searchClickListener);

}
