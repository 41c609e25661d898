/*
 * Declares the layout variables and view references for an address screen's data binding, but
 * leaves every setter abstract, so a concrete binding must store each value, mark its dirty bit
 * and schedule a rebind. The protected fields are the state those setters write and the rebind
 * pass reads. The two public final views are assigned once in the constructor and are never
 * reassigned.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class AddressBinding extends ViewDataBinding {
    @Nullable
    protected TorvolioAddress address;
    @Nullable
    protected NavigationViewModel paymentViewModel;
    @Nullable
    protected MessageViewModel addressViewModel;
    protected boolean showSuggestions;
    @Nullable
    protected RecyclerViewModel itemsModel;
    protected boolean showItems;
    protected boolean buttonEnabled;
    @Nullable
    protected View.OnClickListener onNewClick;
    @Nullable
    protected View.OnClickListener onSelectClick;
    @Nullable
    protected View.OnClickListener onRemoveClick;
    @NonNull
    public final BaseAppBarBinding includedToolbar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * localFieldCount sets how many observable registration slots the base class allocates, so a
     * subclass that passes 4 can use updateRegistration ids 0 through 3.
     */
    protected AddressBinding(Object bindingComponent, View root, int localFieldCount
        , BaseAppBarBinding includedToolbar
        , LinearLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.rootLayout = rootLayout;
    }
    public abstract void setOnNewClick(@Nullable View.OnClickListener OnNewClick);
    public abstract void setAddress(@Nullable TorvolioAddress Address);
    public abstract void setItemsModel(@Nullable RecyclerViewModel ItemsModel);
    public abstract void setAddressViewModel(@Nullable MessageViewModel AddressViewModel);
    public abstract void setPaymentViewModel(@Nullable NavigationViewModel PaymentViewModel);
    public abstract void setShowSuggestions(boolean ShowSuggestions);
    public abstract void setOnSelectClick(@Nullable View.OnClickListener OnSelectClick);
    public abstract void setShowItems(boolean ShowItems);
    public abstract void setOnRemoveClick(@Nullable View.OnClickListener OnRemoveClick);
    public abstract void setButtonEnabled(boolean ButtonEnabled);
    /**
     * Returns the value last stored by a concrete setButtonEnabled. Because this is a plain
     * boolean field, it reads false until such a setter has run.
     */
    public boolean isButtonEnabled() {
        return buttonEnabled;
    }
}
