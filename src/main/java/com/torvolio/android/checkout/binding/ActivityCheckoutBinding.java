/*
 * Declares the view references and bindable state of a checkout layout for a data-binding subclass
 * to fill in. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the ten views the subclass has resolved in public final fields.
 * Values enter only through the abstract setters, so storing them and scheduling a rebind are left
 * to the subclass. The getters read the protected fields directly, so each one reflects a value
 * only if the subclass setter wrote it into the matching field. Nothing here shares state between
 * calls or requires them in a particular order.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.form.FormValidator;

/**
 * Base of CheckoutBindingImpl, the other version's binding of activity_checkout (the screen uses
 * ActivityCheckoutSummaryBinding). Subclasses assign these fields through the abstract setters;
 * this class only stores the views and exposes a few getters.
 */
public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and never reassigned, so callers may hold onto them
   * for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The summary, textBase, address and linkText members are typed as other binding classes rather
   * than plain views, so code reaches their contents through those objects.
   */
  @NonNull
  public final SummaryBindingBase summary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextBaseBinding textBase;

  @NonNull
  public final AbstractAddressBinding address;

  @NonNull
  public final LinkTextBinding linkText;

  /**
   * termsText uses the project's TextViewWithSpansClickable type rather than a plain TextView.
   */
  @NonNull
  public final TextViewWithSpansClickable termsText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @Bindable
  protected TorvolioPaymentObject payment;

  @Bindable
  protected boolean isLoading;

  @Bindable
  protected boolean isReady;

  @Bindable
  protected boolean isExpanded;

  @Bindable
  protected boolean isPickup;

  /**
   * count and itemCount are separate fields with separate setters and getters; setting one does
   * not change the other.
   */
  @Bindable
  protected int count;

  @Bindable
  protected String label;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected int itemCount;

  @Bindable
  protected boolean isGift;

  @Bindable
  protected boolean isSelected;

  @Bindable
  protected String promoCode;

  @Bindable
  protected String orderNote;

  @Bindable
  protected String email;

  @Bindable
  protected String orderStatus;

  @Bindable
  protected boolean isCouponApplied;

  /**
   * validator holds a FormValidator, while fieldValidation further down holds a
   * FieldValidationViewModel; the two are distinct fields of unrelated types.
   */
  @Bindable
  protected FormValidator validator;

  @Bindable
  protected boolean isShippingSame;

  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected OnClickListener actionClickListener;

  @Bindable
  protected LoyaltyState loyaltyState;

  /**
   * Subtotal and tax are held as doubles, so a total built from them can carry binary rounding
   * error; round before showing or comparing amounts.
   */
  @Bindable
  protected double subtotal;

  /**
   * tax is a double for the same reason as subtotal, so any sum of the two carries the same
   * rounding concern.
   */
  @Bindable
  protected double tax;

  @Bindable
  protected boolean isOnline;

  @Bindable
  protected boolean isActive;

  @Bindable
  protected OnClickListener editClickListener;

  @Bindable
  protected OnClickListener backClickListener;

  @Bindable
  protected boolean isSelectable;

  /**
   * The navigation, message, toggle, validation and recycler fields all hold view-model objects by
   * reference, and each may be null until its setter runs.
   */
  @Bindable
  protected NavigationViewModel navigation;

  @Bindable
  protected MessageViewModel message;

  @Bindable
  protected LoyaltyCardState loyaltyCard;

  @Bindable
  protected ToggleViewModel pickupToggle;

  @Bindable
  protected ToggleViewModel shippingToggle;

  @Bindable
  protected ToggleViewModel paymentToggle;

  @Bindable
  protected FieldValidationViewModel fieldValidation;

  @Bindable
  protected OnClickListener footerClickListener;

  @Bindable
  protected RecyclerViewModel itemsModel;

  @Bindable
  protected RecyclerViewModel summaryModel;

  @Bindable
  protected RecyclerViewModel paymentModel;

  @Bindable
  protected RecyclerViewModel cartModel;

  /**
   * cart and shipment hold the entity objects themselves, and the nullable setters allow both to
   * be cleared with null.
   */
  @Bindable
  protected TorvolioCart cart;

  @Bindable
  protected TorvolioShipment shipment;

  /**
   * The local field count is passed straight to the superclass and must match the number of
   * observed fields the subclass tracks.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SummaryBindingBase summary, NestedScrollView scrollView,
      TextBaseBinding textBase, AbstractAddressBinding address, LinkTextBinding linkText,
      TextViewWithSpansClickable termsText, TextView titleView, TextView subtitleView,
      TextView countView) {
    // ViewDataBinding requires this super call to come first, so the views can only be stored
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull annotations only describe intent: the constructor stores whatever it is given,
    // and because the fields are final the same objects stay in place for the binding's lifetime.
    this.container = container;
    this.summary = summary;
    this.scrollView = scrollView;
    this.textBase = textBase;
    this.address = address;
    this.linkText = linkText;
    this.termsText = termsText;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  /**
   * Setter order is not significant here; each abstract setter only promises to accept its value,
   * and the nullable ones accept null.
   */
  public abstract void setSubtotal(double subtotal);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setCart(@Nullable TorvolioCart cart);

  public abstract void setShipment(@Nullable TorvolioShipment shipment);

  public abstract void setPayment(@Nullable TorvolioPaymentObject payment);

  public abstract void setLoyaltyState(@Nullable LoyaltyState loyaltyState);

  public abstract void setPickupToggle(@Nullable ToggleViewModel pickupToggle);

  public abstract void setFieldValidation(@Nullable FieldValidationViewModel fieldValidation);

  public abstract void setItemsModel(@Nullable RecyclerViewModel itemsModel);

  public abstract void setMessage(@Nullable MessageViewModel message);

  public abstract void setNavigation(@Nullable NavigationViewModel navigation);

  public abstract void setLoyaltyCard(@Nullable LoyaltyCardState loyaltyCard);

  public abstract void setValidator(@Nullable FormValidator validator);

  public abstract void setEmail(@Nullable String email);

  /**
   * The boolean setters take primitives, so these flags can never be null and default to false
   * until set.
   */
  public abstract void setIsShippingSame(boolean isShippingSame);

  /**
   * setTax and setSubtotal accept any double value; whatever range applies is up to the
   * implementation.
   */
  public abstract void setTax(double tax);

  public abstract void setBackClickListener(@Nullable OnClickListener backClickListener);

  public abstract void setShippingToggle(@Nullable ToggleViewModel shippingToggle);

  public abstract void setSummaryModel(@Nullable RecyclerViewModel summaryModel);

  public abstract void setPromoCode(@Nullable String promoCode);

  public abstract void setCount(int count);

  public abstract void setEditClickListener(@Nullable OnClickListener editClickListener);

  public abstract void setPaymentToggle(@Nullable ToggleViewModel paymentToggle);

  public abstract void setPaymentModel(@Nullable RecyclerViewModel paymentModel);

  public abstract void setOrderNote(@Nullable String orderNote);

  public abstract void setIsReady(boolean isReady);

  public abstract void setItemCount(int itemCount);

  public abstract void setActionClickListener(@Nullable OnClickListener actionClickListener);

  public abstract void setCartModel(@Nullable RecyclerViewModel cartModel);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setIsExpanded(boolean isExpanded);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIsPickup(boolean isPickup);

  public abstract void setLabel(@Nullable String label);

  public abstract void setIsGift(boolean isGift);

  public abstract void setOrderStatus(@Nullable String orderStatus);

  public abstract void setIsCouponApplied(boolean isCouponApplied);

  /**
   * setShowDetails has no matching field in this class, so its value is held only by the subclass,
   * and no getter here can read it back.
   */
  public abstract void setShowDetails(boolean showDetails);

  public abstract void setIsSelected(boolean isSelected);

  public abstract void setIsActive(boolean isActive);

  public abstract void setIsSelectable(boolean isSelectable);

  /**
   * isLoading has no getter here; code outside the class hierarchy can only write it.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Boolean getters keep the field's "is" prefix rather than adding another, so isExpanded()
   * returns isExpanded.
   */
  public boolean isExpanded() {
    return this.isExpanded;
  }

  /**
   * Reads the field directly, so it returns 0, the int default, until something assigns it.
   */
  public int getCount() {
    return this.count;
  }

  /**
   * The String getters may return null, both before the setter runs and after it is given null.
   */
  @Nullable
  public String getLabel() {
    // Returns the field as stored, with no fallback to an empty string.
    return this.label;
  }

  @Nullable
  public String getTitle() {
    return this.title;
  }

  @Nullable
  public String getSubtitle() {
    return this.subtitle;
  }

  /**
   * Like getCount, this returns 0 until the field is assigned.
   */
  public int getItemCount() {
    return this.itemCount;
  }

  /**
   * The promo code is returned as stored, with no trimming or case change.
   */
  @Nullable
  public String getPromoCode() {
    return this.promoCode;
  }

  @Nullable
  public String getOrderNote() {
    return this.orderNote;
  }

  @Nullable
  public String getEmail() {
    return this.email;
  }

  /**
   * Returns false, the boolean default, until the field is assigned.
   */
  public boolean isShippingSame() {
    return this.isShippingSame;
  }

  /**
   * Returns false until the field is assigned.
   */
  public boolean isActive() {
    return this.isActive;
  }
}
