/*
 * Abstract contract for a one-time-code entry screen. It exposes the code input and its scroll
 * container as final views, keeps the bound values in protected fields, and leaves six setters to
 * a concrete binding such as OtpEntryBindingImpl, which stores each value and schedules a rebind.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.mukesh.OtpView;

public abstract class OtpEntryBinding extends ViewDataBinding {
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Defaults until set: null models and listener, false flags and count 0, which
     * OtpEntryBindingImpl reads as the first-attempt prompt.
     */
    protected NavigationViewModel raffle;
    protected MessageViewModel includedToolbar;
    protected boolean isLoading;
    protected int count;
    protected boolean enabled;
    protected View.OnClickListener clickListener;

    protected OtpEntryBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              OtpView otpView,
                              NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.otpView = otpView;
        this.scrollView = scrollView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setIncludedToolbar(MessageViewModel includedToolbar);

    public abstract void setRaffle(NavigationViewModel raffle);

    public abstract void setIsLoading(boolean loading);

    public abstract void setIsEnabled(boolean enabled);

    public abstract void setCount(int count);
}
