/*
 * Abstract binding for the item_label layout, exposing nullable text and activated variables
 * through abstract setters and static inflate helpers; the subclass does the actual view updates.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.R;

public abstract class LabelBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected String text;
    @Nullable
    protected Boolean activated;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with the default binding component set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding created for item_label extends this class.
        return (LabelBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_label, root, attachToRoot, component);
    }
    public abstract void setText(@Nullable String text);
    public abstract void setActivated(@Nullable Boolean activated);
}
