/*
 * Declares the binding type for a layout that holds a button and a square image. It exposes both
 * views as final fields and offers static inflate helpers, which inflate the layout through the
 * data binding library and cast the result to this type.
 */
package com.torvolio.android.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class ButtonImageBinding extends ViewDataBinding {

    // views
    public final AppCompatButton button;
    public final SquareImageView image;

    protected ButtonImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button1
            , SquareImageView image1) {
        super(bindingComponent, root, localFieldCount);
        this.button = button1;
        this.image = image1;
    }

    /**
     * Uses the library's default binding component, so a caller with no component of its own gets
     * the same result as the four-argument form.
     */
    public static ButtonImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ButtonImageBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.product.R.layout.item_stylitics_pdp, root, attachToRoot, bindingComponent);
    }

}
