/*
 * Abstract base for a binding that takes three plain String variables. Subclasses store each one
 * through its setter and decide how the texts reach the views.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValuesBinding extends ViewDataBinding {
    // variables
    protected String firstText;
    protected String secondText;
    protected String thirdText;

    protected TextValuesBinding(Object Component, View root, int localFieldCount
        ) {
        super(Component, root, localFieldCount
            );
    }
    public abstract void setFirstText(String FirstText);
    public abstract void setSecondText(String SecondText);
    public abstract void setThirdText(String ThirdText);
}
