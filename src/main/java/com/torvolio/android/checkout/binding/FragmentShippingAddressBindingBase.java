/*
 * Declares, as an abstract data binding, the views of the shipping address list layout and the
 * variables that can be bound to it. A concrete subclass implements each setter and writes the
 * values into the views. The constructor passes the binding component, root and local field count
 * to ViewDataBinding, then keeps the four views exactly as handed in, so they stay fixed for the
 * life of the binding.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Base of the address list binding (fragment_shipping_address): the toolbar include, the scroll
 * view, the content layout and the list, plus the variables its subclass binds.
 */
public abstract class FragmentShippingAddressBindingBase extends ViewDataBinding {

    @NonNull
    public final BaseAppBarBinding progressView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected MessageViewModel cartItemHandler;

    @Bindable
    protected NavigationViewModel paymentHandler;

    @Bindable
    protected boolean isSelected;

    @Bindable
    protected View.OnClickListener secondaryClickListener;

    @Bindable
    protected RecyclerViewModel shipmentHandler;

    @Bindable
    protected boolean isActivated;

    @Bindable
    protected boolean isLoading;

    protected FragmentShippingAddressBindingBase(Object bindingComponent, View root, int localFieldCount,
            BaseAppBarBinding progressView, NestedScrollView scrollView, LinearLayout contentLayout,
            RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The parameter carries the name of the cartItemHandler field, the MessageViewModel variable
     * above.
     */
    public abstract void setProgressHandler(@Nullable MessageViewModel cartItemHandler);

    public abstract void setPaymentHandler(@Nullable NavigationViewModel paymentHandler);

    public abstract void setIsSelected(boolean isSelected);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

    /**
     * Takes the RecyclerViewModel, and its parameter shares the name of the shipmentHandler field.
     */
    public abstract void setCartState(@Nullable RecyclerViewModel shipmentHandler);

    public abstract void setIsActivated(boolean isActivated);

    public abstract void setIsLoading(boolean isLoading);
}
