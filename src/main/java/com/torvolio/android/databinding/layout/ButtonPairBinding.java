/*
 * Abstract binding for a layout with two text views and an included ClickableTextBinding, holding
 * the view references and the values a concrete binding reads when it rebinds. It has thirteen
 * protected fields and thirteen abstract setters, and implements none of the setters; a subclass
 * must pass all three views to the constructor. Some setter names differ from their parameters:
 * setCancelClickListener takes clickListener2, setPrimaryClickListener takes clickListener3, and
 * setEnabledFlag takes enabled.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    /**
     * Binding of the included layout, exposed so callers can reach its text view and setters
     * directly.
     */
    public final ClickableTextBinding includedBinding;
    public final TextView firstText;
    public final TextView secondText;
    protected View.OnClickListener clickListener1;
    protected boolean busy;
    protected boolean secondaryVisible;
    protected boolean showProgress;
    protected View.OnClickListener clickListener2;
    protected boolean loading;
    protected boolean enabled;
    protected boolean visibleFlag;
    protected boolean active;
    protected boolean completed;
    protected boolean pending;
    protected View.OnClickListener clickListener3;
    protected String text;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClickableTextBinding includedBinding, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
    public abstract void setText(String text);
    public abstract void setBusy(boolean busy);
    public abstract void setCancelClickListener(View.OnClickListener clickListener2);
    public abstract void setSecondaryVisible(boolean secondaryVisible);
    public abstract void setPrimaryClickListener(View.OnClickListener clickListener3);
    public abstract void setShowProgress(boolean showProgress);
    public abstract void setLoading(boolean loading);
    public abstract void setEnabledFlag(boolean enabled);
    public abstract void setVisibleFlag(boolean visibleFlag);
    public abstract void setActive(boolean active);
    public abstract void setCompleted(boolean completed);
    public abstract void setPending(boolean pending);
}
