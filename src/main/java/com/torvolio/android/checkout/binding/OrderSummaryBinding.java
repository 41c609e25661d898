/*
 * An abstract Data Binding base for an order summary view. It holds the cart, shipment, payment
 * and promo values, the toggle and message models, and four boolean flags in protected fields,
 * each exposed through a getter. Every setter is abstract, so an implementing class stores and
 * binds the values. The final view references, including three nested bindings, are fixed once by
 * the constructor.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    /**
     * Nothing in this class writes these protected fields. Each getter returns null or false until
     * an implementation of the matching abstract setter stores a value.
     */
    protected ToggleViewModel firstOptions;
    protected ToggleViewModel secondOptions;
    protected ToggleViewModel thirdOptions;
    protected TorvolioCartItem cartItem;
    protected MessageViewModel billingAddress;
    /**
     * Each flag pairs with a getter and setter named without the "is" prefix: isLoading goes with
     * getLoading and setLoading, isChecked with getChecked and setChecked.
     */
    protected boolean isLoading;
    protected boolean isSelected;
    protected boolean isChecked;
    protected String promoCode;
    protected boolean isExpanded;
    protected TorvolioCart cart;
    protected TorvolioShipment shipment;
    protected TorvolioPaymentObject paymentObject;
    /**
     * The view and nested-binding fields are final and assigned only in the constructor, straight
     * from its arguments, with no null checks.
     */
    public final TextView productAttributesView;

    public final SquareImageView productImage;
    public final CartTaxBindingBase itemPriceBinding;
    public final AnimationSlideBinding sizeSelectorBinding;
    public final CartTotalBindingBase quantityBinding;

    public final LinearLayout container;
    public final TextViewWithSpansClickable legalText;
    public final TextView priceView;
    public final TextView nameView;
    public final TextView stockView;

    /**
     * The arguments must follow the declared view order. _localFieldCount sets how many observable
     * slots ViewDataBinding tracks for this binding.
     */
    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView productAttributesView
            , SquareImageView productImage
            , CartTaxBindingBase itemPriceBinding
            , AnimationSlideBinding sizeSelectorBinding
            , CartTotalBindingBase quantityBinding
            , LinearLayout container
            , TextViewWithSpansClickable legalText
            , TextView priceView, TextView nameView
            , TextView stockView) {

        // The superclass constructor has to run before any field can be assigned, so the view
        // references are set only after it returns.
        super(_bindingComponent, _root, _localFieldCount);


        this.productAttributesView = productAttributesView;
        this.productImage = productImage;
        this.itemPriceBinding = itemPriceBinding;

        this.sizeSelectorBinding = sizeSelectorBinding;
        this.quantityBinding = quantityBinding;
        this.container = container;
        this.legalText = legalText;
        this.priceView = priceView;
        this.nameView = nameView;
        this.stockView = stockView;
    }

    public MessageViewModel getBillingAddress() {
        return billingAddress;
    }

    public TorvolioCartItem getCartItem() {
        return cartItem;
    }

    // OneTapCheckoutFragment (Kotlin) sets the eleven values below as properties (binding.cart = cart); Kotlin sees a
    // Java setter as a property only where its getter exists, so each getter stays for that caller.
    public ToggleViewModel getFirstOptions() {
        return firstOptions;
    }

    public ToggleViewModel getSecondOptions() {
        return secondOptions;
    }

    /**
     * The property named cartItems reads thirdOptions, and setCartItems takes a ToggleViewModel
     * with the same parameter name. Kotlin's binding.cartItems therefore maps onto this third
     * toggle model, not onto cartItem.
     */
    public ToggleViewModel getCartItems() {
        return thirdOptions;
    }

    public TorvolioCart getCart() {
        return cart;
    }

    public TorvolioShipment getShipment() {
        return shipment;
    }

    public TorvolioPaymentObject getPaymentObject() {
        return paymentObject;
    }

    public String getPromoCode() {
        return promoCode;
    }

    /**
     * The boolean getters return the is-prefixed fields under names without the prefix, so that
     * each one pairs with its setLoading, setSelected, setExpanded or setChecked counterpart.
     */
    public boolean getLoading() {
        return isLoading;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public boolean getExpanded() {
        return isExpanded;
    }

    public boolean getChecked() {
        return isChecked;
    }

    /**
     * The setters are abstract so the implementing class can, as part of storing a value, mark it
     * dirty and schedule a rebind.
     */
    public abstract void setCart(TorvolioCart cart);

    public abstract void setCartItem(TorvolioCartItem cartItem);

    public abstract void setShipment(TorvolioShipment shipment);

    public abstract void setPaymentObject(TorvolioPaymentObject paymentObject);

    public abstract void setCartItems(ToggleViewModel thirdOptions);

    public abstract void setBillingAddress(MessageViewModel model);
    public abstract void setPromoCode(String promoCode);

    public abstract void setLoading(boolean isLoading);
    public abstract void setFirstOptions(ToggleViewModel options);
    public abstract void setExpanded(boolean isExpanded);
    public abstract void setSecondOptions(ToggleViewModel options);
    public abstract void setSelected(boolean isSelected);
    public abstract void setChecked(boolean isChecked);


}
