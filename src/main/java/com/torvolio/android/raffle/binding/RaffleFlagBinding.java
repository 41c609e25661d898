/*
 * Declares the binding contract for a raffle flag label: a text and a nullable Boolean visibility,
 * which subclasses store through the two abstract setters.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RaffleFlagBinding extends ViewDataBinding  {

    @Nullable
    protected String mText;
    @Nullable
    protected Boolean mVisible;

    protected RaffleFlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String text);

    public abstract void setVisible(@Nullable Boolean visible);

}
