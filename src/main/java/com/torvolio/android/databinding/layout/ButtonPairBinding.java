package com.torvolio.android.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holding an included ClickableTextBinding and two TextViews. It also keeps protected
 * listeners, nine flags and a text, which callers can change only through the abstract setters.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
    /**
     * Binding of the included layout; its own setters drive its TextView.
     */
    public final ClickableTextBinding clickableText;
    public final TextView leftText;
    public final TextView rightText;
    protected View.OnClickListener clickListener1;
    protected boolean flag1;
    protected boolean flag2;
    protected boolean flag3;
    protected View.OnClickListener clickListener2;
    protected boolean flag4;
    protected boolean flag5;
    protected boolean flag6;
    protected boolean flag7;
    protected boolean flag8;
    protected boolean flag9;
    protected View.OnClickListener clickListener3;
    protected String text;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClickableTextBinding clickableText, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableText = clickableText;
        this.leftText = leftText;
        this.rightText = rightText;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
    public abstract void setText(String text);
    public abstract void setFlag1(boolean flag1);
    public abstract void setClickListener2(View.OnClickListener clickListener2);
    public abstract void setFlag2(boolean flag2);
    public abstract void setClickListener3(View.OnClickListener clickListener3);
    public abstract void setFlag3(boolean flag3);
    public abstract void setFlag4(boolean flag4);
    public abstract void setFlag5(boolean flag5);
    public abstract void setFlag6(boolean flag6);
    public abstract void setFlag7(boolean flag7);
    public abstract void setFlag8(boolean flag8);
    public abstract void setFlag9(boolean flag9);
}
