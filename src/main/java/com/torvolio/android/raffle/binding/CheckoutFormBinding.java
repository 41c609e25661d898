/*
 * Declares the abstract data-binding contract for a checkout form. It exposes seven layout views
 * as final fields, a block of protected state fields, read-only getters over part of that state,
 * and abstract setters that a concrete binding must supply. The constructor passes the binding
 * component, root view and observable-field count to ViewDataBinding, then stores the views. The
 * getters return the protected fields as they stand, so a caller sees whatever a subclass has
 * written, or the Java defaults of false, 0 or null before any write.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    /**
     * The seven views are non-null references fixed once in the constructor; callers may read them
     * but cannot replace them.
     */
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView paymentHeader;
    @NonNull
    public final TextView shippingMethodHeader;
    @NonNull
    public final TextView shippingAddressHeader;
    /**
     * None of this state is set here: booleans start false, quantity starts at 0 and every
     * reference starts null, so any getter called before a subclass stores a value returns those
     * defaults.
     */
    protected boolean isMember;
    protected boolean showStatus;
    protected boolean isBuyNow;
    protected boolean isShipping;
    protected boolean isEditable;
    protected boolean isFavorite;
    protected boolean isSelected;
    protected ToggleViewModel viewModel;
    protected ToggleViewModel buttonViewModel;
    protected ToggleViewModel secondaryViewModel;
    protected TorvolioAddress address;
    protected PCFShippingOption shippingOption;
    protected TorvolioAddress billingAddress;
    protected TorvolioPaymentMethod paymentMethod;
    protected NavigationViewModel paymentSummary;
    protected LaunchProduct product;
    protected RaffleDetailsViewModel timeline;
    protected String name;
    protected String price;
    protected String dateText;
    protected View.OnClickListener ctaListener;
    protected String status;
    protected View.OnClickListener onCartClick;
    protected View.OnClickListener onRemoveClick;
    protected int quantity;
    protected boolean isRefundable;
    protected MessageViewModel addressItem;
    protected View.OnClickListener onSecondaryClick;
    protected boolean hasEntered;
    protected boolean isWinner;
    protected boolean allowEntry;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed objects.
     * The view parameters are stored by position, not by name: checkBox becomes termsCheckBox,
     * actionLayout becomes submitButton, and priceText, quantityText and statusText become
     * paymentHeader, shippingMethodHeader and shippingAddressHeader.
     */
    protected CheckoutFormBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  CheckBox checkBox,
                                  TextView actionLayout,
                                  TextView titleText,
                                  NestedScrollView scrollView,
                                  TextView priceText,
                                  TextView quantityText,
                                  TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.termsCheckBox = checkBox;
        this.submitButton = actionLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.paymentHeader = priceText;
        this.shippingMethodHeader = quantityText;
        this.shippingAddressHeader = statusText;
    }

    /**
     * Returns the quantity field, which is 0 until written.
     */
    public int getCount() {
        return quantity;
    }

    public boolean isRefundable() {
        return isRefundable;
    }

    /**
     * Each of these three boolean getters reads a differently named field: isShippingVisible
     * returns isShipping, isLightningRound returns isFavorite and isShowStatus returns showStatus.
     */
    public boolean isShippingVisible() {
        return isShipping;
    }

    public boolean isLightningRound() {
        return isFavorite;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    /**
     * The four reference getters return null until a subclass stores a value, so callers must
     * handle null.
     */
    public TorvolioAddress getAddress() {
        return address;
    }

    public PCFShippingOption getShippingOption() {
        return shippingOption;
    }

    public TorvolioAddress getBillingAddress() {
        return billingAddress;
    }

    public TorvolioPaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Every setter is left to the concrete binding, and the parameter names do not always match
     * the field names above. Which field a setter fills is therefore decided by the
     * implementation, not by this declaration.
     */
    public abstract void setOnContinueClick(View.OnClickListener ctaListener);

    public abstract void setPaymentMethod(TorvolioPaymentMethod paymentMethod);

    public abstract void setProduct(LaunchProduct product);

    public abstract void setShippingAddress(TorvolioAddress shippingAddress);

    public abstract void setAddShippingButton(ToggleViewModel viewModel);

    public abstract void setMessage(MessageViewModel addressItem);

    public abstract void setNavigation(NavigationViewModel paymentSummary);

    public abstract void setShippingOption(PCFShippingOption shippingOption);

    public abstract void setTimeline(RaffleDetailsViewModel timeline);

    public abstract void setEntryLocation(String name);

    public abstract void setRegistered(boolean member);

    public abstract void setOnSelectStoresClick(View.OnClickListener onCartClick);

    public abstract void setBillingAddress(TorvolioAddress billingAddress);

    public abstract void setPaymentMethodButton(ToggleViewModel buttonViewModel);

    public abstract void setColorLabel(String price);

    public abstract void setLoading(boolean buyNow);

    public abstract void setStoreCount(int quantity);

    public abstract void setOnSubmitClick(View.OnClickListener onRemoveClick);

    public abstract void setBillingAddressButton(ToggleViewModel secondaryViewModel);

    public abstract void setDateText(String dateText);

    public abstract void setShippingVisible(boolean shipping);

    public abstract void setOnEditClick(View.OnClickListener onSecondaryClick);

    public abstract void setImageUrl(String status);

    public abstract void setRaffle(boolean editable);

    public abstract void setOnlineRaffle(boolean favorite);

    public abstract void setShowLrNotice(boolean isShowStatus);

    public abstract void setProxySelected(boolean isSelected);

    public abstract void setStoresEmpty(boolean hasEntered);

    public abstract void setShippingEmpty(boolean winner);

    public abstract void setShippingOptionEmpty(boolean allowEntry);

    public abstract void setRequiredEmpty(boolean refundable);
}
