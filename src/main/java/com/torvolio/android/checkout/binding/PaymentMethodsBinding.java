/*
 * Declares the layout variables and view references for a payment-methods screen's data binding,
 * with no binding logic of its own. Every setter is abstract, so a concrete subclass supplies
 * storage, dirty tracking and view updates. The protected fields hold the values those setters
 * receive, and two getters read selectedMethod and buttonEnabled back directly. The four public
 * final views are assigned once in the constructor.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
    @Nullable
    protected NavigationViewModel paymentViewModel;
    @Nullable
    protected MessageViewModel addressViewModel;
    @Nullable
    protected View.OnClickListener onPaymentClick;
    @Nullable
    protected RecyclerViewModel itemsModel;
    @Nullable
    protected RecyclerViewModel selectedItemsModel;
    /**
     * These booleans read false until the matching setter stores a value.
     */
    protected boolean showItems;
    protected boolean showProgress;
    protected boolean buttonEnabled;
    protected boolean showEmpty;
    @Nullable
    protected View.OnClickListener onAddClick;
    @Nullable
    protected View.OnClickListener onSelectClick;
    @Nullable
    protected View.OnClickListener onRemoveClick;
    @Nullable
    protected TorvolioPaymentMethod selectedMethod;
    protected boolean showSelected;
    protected boolean showError;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final BaseAppBarBinding includedButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount sets how many observable slots the base class allocates for
     * updateRegistration. The four views come from the subclass's mapped binding array.
     */
    protected PaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount
        , NestedScrollView scrollView
        , BaseAppBarBinding includedButton
        , LinearLayout container
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.includedButton = includedButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }
    public abstract void setOnAddClick(@Nullable View.OnClickListener OnAddClick);
    @Nullable
    public TorvolioPaymentMethod getSelectedMethod() {
        return selectedMethod;
    }
    public abstract void setSelectedMethod(@Nullable TorvolioPaymentMethod SelectedMethod);
    public abstract void setItemsModel(@Nullable RecyclerViewModel ItemsModel);
    public abstract void setAddressViewModel(@Nullable MessageViewModel AddressViewModel);
    public abstract void setPaymentViewModel(@Nullable NavigationViewModel PaymentViewModel);
    public abstract void setShowItems(boolean ShowItems);
    public abstract void setSelectedItemsModel(@Nullable RecyclerViewModel SelectedItemsModel);
    public abstract void setShowProgress(boolean ShowProgress);
    public abstract void setButtonEnabled(boolean ButtonEnabled);
    public abstract void setOnPaymentClick(@Nullable View.OnClickListener OnPaymentClick);
    public abstract void setShowSelected(boolean ShowSelected);
    public abstract void setShowError(boolean ShowError);
    public abstract void setShowEmpty(boolean ShowEmpty);
    /**
     * Reads the stored flag directly, which is false until a concrete setButtonEnabled has run.
     */
    public boolean isButtonEnabled() {
        return buttonEnabled;
    }
    public abstract void setOnSelectClick(@Nullable View.OnClickListener OnSelectClick);
    public abstract void setOnRemoveClick(@Nullable View.OnClickListener OnRemoveClick);
}
