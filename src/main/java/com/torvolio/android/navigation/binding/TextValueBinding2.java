package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

/**
 * Base for R.layout.text_value with a single String variable and no exposed views.
 */
public abstract class TextValueBinding2 extends ViewDataBinding {
    protected String mText;

    protected TextValueBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
    }


    /**
     * PageImageBinding marks its dirty bit and requests a rebind here; the value, null included,
     * is used as is.
     */
    public abstract void setText(String text);

    @Deprecated
    public static TextValueBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TextValueBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.text_value, root, attachToRoot, bindingComponent);
    }
    public static TextValueBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
