/*
 * Declares the common shape of the raffle screen bindings: an app bar include and a title view
 * fixed at construction, plus protected state (two flags, a form validator and four listeners)
 * that a subclass fills through the abstract setters.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.prolificinteractive.user.form.FormValidator;

public abstract class AbstractRaffleBinding extends ViewDataBinding {

    protected boolean loading;
    protected boolean enabled;
    protected FormValidator userModel;
    protected View.OnClickListener clickListener;
    protected View.OnClickListener refreshListener;
    protected View.OnClickListener backListener;
    protected View.OnFocusChangeListener focusListener;
    @NonNull
    public final TextSpansBinding appBar;
    @NonNull
    public final TextView titleView;

    /**
     * Passes the binding component, the root view and the count of observable local fields on to
     * ViewDataBinding; appBar and titleView are final, so they are set once here.
     */
    protected AbstractRaffleBinding(Object bindingComponent, View root, int localFieldCount, TextSpansBinding appBar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setFocusListener(@Nullable View.OnFocusChangeListener FocusListener);
    public abstract void setUserModel(@Nullable FormValidator UserModel);
    public abstract void setLoading(boolean Loading);
    public abstract void setRefreshListener(@Nullable View.OnClickListener RefreshListener);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setBackListener(@Nullable View.OnClickListener BackListener);
}
