/*
 * Declares the binding variables for a pair of navigation buttons, a selected flag plus a primary
 * and a secondary click listener, whose values a concrete subclass receives through the three
 * abstract setters.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavigationButtonsBinding extends ViewDataBinding {

    protected boolean mSelected;
    protected View.OnClickListener mPrimaryClickListener;
    protected View.OnClickListener mSecondaryClickListener;

    protected NavigationButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);
    public abstract void setSelected(boolean selected);
    public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);
}
