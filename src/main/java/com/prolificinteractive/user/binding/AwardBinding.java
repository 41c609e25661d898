/*
 * Abstract binding base for an award item that keeps a protected award and a click-listener slot
 * for subclasses to fill through the two abstract setters. The static inflate creates the view
 * hierarchy from R.layout.item_offer and returns the binding the data-binding runtime made for
 * that layout.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.Award;
import com.prolificinteractive.user.R;

public abstract class AwardBinding extends ViewDataBinding {
    protected Award award;
    protected android.view.View.OnClickListener clickListener;


    protected AwardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setAward(Award award);

    /**
     * Casts the result of inflateInternal, so it throws ClassCastException if the binding built
     * for R.layout.item_offer is not an AwardBinding; attachToRoot decides whether the inflated
     * view is added to root.
     */
    @Deprecated
    public static AwardBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AwardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_offer,
                root, attachToRoot, bindingComponent);
    }
}
