/*
 * Abstract binding base for a layout whose only bound view is a FrameLayout, which the subclass
 * constructor supplies and this class exposes as a public final field.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;


    protected FrameBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,FrameLayout frameLayout) {
        super(_bindingComponent,_root,_localFieldCount);
        this.frameLayout = frameLayout;
    }

}
