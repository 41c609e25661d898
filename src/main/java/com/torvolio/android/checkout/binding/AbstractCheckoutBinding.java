/*
 * Declares the state and setters shared by checkout screen bindings: seven protected fields that
 * hold view models, a click listener and three booleans, and three public views that the subclass
 * constructor passes in from its mapped view array. CheckoutSummaryBinding implements each setter
 * by storing into one of these fields, marking a dirty bit and requesting a rebind, and its
 * executeBindings reads the fields back when the screen is rebound.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class AbstractCheckoutBinding extends ViewDataBinding {

    protected MessageViewModel summary;

    protected NavigationViewModel details;

    protected boolean showProgress;

    protected View.OnClickListener clickListener;

    protected RecyclerViewModel item;

    protected boolean showToolbar;

    protected boolean showEmpty;


    /**
     * Included binding whose model is set from the details field during a rebind; the subclass
     * also drives its invalidation and pending state.
     */
    public final BaseAppBarBinding buttonBinding;

    public final NestedScrollView scrollView;

    public final LinearLayout container;


    protected AbstractCheckoutBinding(Object bindingComponent, View root, int localFieldCount,
                                      BaseAppBarBinding buttonBinding, NestedScrollView scrollView, LinearLayout container) {

        super(bindingComponent, root, localFieldCount);

        this.buttonBinding = buttonBinding;

        this.scrollView = scrollView;

        this.container = container;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setItem(@Nullable RecyclerViewModel item);

    public abstract void setSummary(@Nullable MessageViewModel summary);

    public abstract void setDetails(@Nullable NavigationViewModel details);

    public abstract void setShowToolbar(boolean showEmpty);

    public abstract void setShowProgress(boolean showToolbar);

    public abstract void setLoading(boolean showProgress);
}
