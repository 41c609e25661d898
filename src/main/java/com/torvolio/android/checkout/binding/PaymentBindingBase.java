/*
 * Declares the shared base for a payment screen binding: it keeps the child views and included
 * bindings given at construction, plus protected fields that subclasses fill through the abstract
 * setters. Callers set values through those setters and read some of them back through the
 * getters, which return the fields directly.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class PaymentBindingBase extends ViewDataBinding {
    /**
     * Public and final, so callers reach the container and the address, contact and summary
     * bindings directly, and each is fixed once the constructor runs.
     */
    public final View containerView;
    public final AbstractAddressBinding addressBinding;
    public final ContactInfoBindingBase contactInfoBinding;
    public final SummaryBindingBase summaryBinding;

    /**
     * A separate field from secondaryText; getCaptionText returns this one, getSecondaryText the
     * other.
     */
    protected String mSecondaryText;
    protected boolean isLoading;
    protected boolean showDetails;
    protected String label;
    protected String tertiaryText;
    protected TorvolioOrder order;
    protected TorvolioPaymentObject paymentObject;
    protected TorvolioShipment shipment;
    protected NavigationViewModel navigationViewModel;
    protected boolean isSelected;
    protected String primaryText;
    protected boolean isReady;
    protected int itemCount;
    protected String secondaryText;
    protected RecyclerViewModel itemsAdapter;
    protected View.OnClickListener clickListener;
    protected boolean isPickup;
    protected int totalCount;
    protected boolean isShippingSame;
    protected boolean isGift;
    protected String detailText;
    protected String footerText;
    protected RecyclerViewModel recyclerAdapter;
    protected boolean isExpanded;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
     * subclass may register.
     */
    protected PaymentBindingBase(Object bindingComponent, View root, int localFieldCount, View containerView, AbstractAddressBinding addressBinding, ContactInfoBindingBase contactInfoBinding, SummaryBindingBase summaryBinding) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
        this.addressBinding = addressBinding;
        this.contactInfoBinding = contactInfoBinding;
        this.summaryBinding = summaryBinding;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * Subclasses implement each setter; setPromoCode, setCountryCode, setCustomerName, setNote,
     * setOrderStatus and setTitle have no matching field in this class.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setOrder(TorvolioOrder order);
    public abstract void setShipment(TorvolioShipment shipment);
    public abstract void setPayment(TorvolioPaymentObject payment);
    public abstract void setItemsAdapter(RecyclerViewModel itemsAdapter);
    public abstract void setLabel(String label);
    public abstract void setNavigationViewModel(NavigationViewModel navigationViewModel);
    public abstract void setIsShippingSame(boolean isShippingSame);
    public abstract void setRecyclerAdapter(RecyclerViewModel recyclerViewModel);
    public abstract void setPromoCode(String promoCode);
    public abstract void setIsReady(boolean isReady);
    public abstract void setTotalCount(int totalCount);
    public abstract void setIsGift(boolean isGift);
    public abstract void setIsPickup(boolean isPickup);
    public abstract void setIsLoading(boolean isLoading);
    public abstract void setCountryCode(String countryCode);
    public abstract void setIsSelected(boolean isSelected);
    public abstract void setItemCountValue(int itemCount);
    public abstract void setCustomerName(String customerName);
    public abstract void setNote(String note);
    public abstract void setOrderStatus(String orderStatus);
    public abstract void setTitle(String title);
    public abstract void setIsExpanded(boolean isExpanded);
    public abstract void setShowDetails(boolean showDetails);

    // Strings
    public String getSecondaryText() {
        return secondaryText;
    }
    public String getTertiaryText() {
        return tertiaryText;
    }
    public String getDetailText() {
        return detailText;
    }
    public String getFooterText() {
        return footerText;
    }
    /**
     * Returns mSecondaryText, not secondaryText, so it and getSecondaryText can return different
     * values.
     */
    public String getCaptionText() {
        return mSecondaryText;
    }
}
