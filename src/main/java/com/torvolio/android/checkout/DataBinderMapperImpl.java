/*
 * Turns layout resource IDs into the matching ViewDataBinding classes for this module's checkout
 * layouts. A static SparseIntArray maps each R.layout ID to a dense local number from 1 to 52.
 * getDataBinder reads the root view's tag and sends numbers 1–50 to createBindingsFirst and 51–52
 * to createBindingsSecond. Each case builds its binding only when the tag equals the expected
 * "layout/<name>_0" string. Layouts missing from the table yield null, and collectDependencies
 * lists the mappers of other modules for those. The only state is the static table, filled once at
 * class load and only read afterwards.
 */
package com.torvolio.android.checkout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.binding.ActivityCheckoutPaymentBinding;
import com.torvolio.android.checkout.binding.ActivityCvvValidationBinding;
import com.torvolio.android.checkout.binding.ActivityGuestBillingBinding;
import com.torvolio.android.checkout.binding.AddressDetailBinding;
import com.torvolio.android.checkout.binding.AddressFieldsBinding;
import com.torvolio.android.checkout.binding.AddressFormBinding;
import com.torvolio.android.checkout.binding.ShippingFormBinding;
import com.torvolio.android.checkout.binding.AddressItemBinding;
import com.torvolio.android.checkout.binding.AddressSelectionBinding;
import com.torvolio.android.checkout.binding.PaymentFormBinding;
import com.torvolio.android.checkout.binding.OneTapPaymentBinding;
import com.torvolio.android.checkout.binding.AnimationSlideLayoutBinding;
import com.torvolio.android.checkout.binding.CardDetailsBinding;
import com.torvolio.android.checkout.binding.CardFormPaymentBinding;
import com.torvolio.android.checkout.binding.CartBindingImpl;
import com.torvolio.android.checkout.binding.CartSummaryBindingImpl;
import com.torvolio.android.checkout.binding.CartTaxBinding;
import com.torvolio.android.checkout.binding.CartTotalBinding;
import com.torvolio.android.checkout.binding.FragmentShippingAddressBinding;
import com.torvolio.android.checkout.binding.ActivityCheckoutSummaryBinding;
import com.torvolio.android.checkout.binding.CheckoutEmailBinding;
import com.torvolio.android.checkout.binding.CheckoutFrameBinding;
import com.torvolio.android.checkout.binding.CheckoutRaffleBindingImpl;
import com.torvolio.android.checkout.binding.CheckoutSummaryBinding;
import com.torvolio.android.checkout.binding.ContactInfoBinding;
import com.torvolio.android.checkout.binding.ContainerBindingImpl;
import com.torvolio.android.checkout.binding.FlagLayoutBinding;
import com.torvolio.android.checkout.binding.FormFieldBinding;
import com.torvolio.android.checkout.binding.FragmentCheckoutBinding;
import com.torvolio.android.checkout.binding.FragmentCheckoutPaymentBinding;
import com.torvolio.android.checkout.binding.ActivityCheckoutAddressBinding;
import com.torvolio.android.checkout.binding.InfoBinding;
import com.torvolio.android.checkout.binding.LaunchProductRaffleBinding;
import com.torvolio.android.checkout.binding.LaunchStorePickupBinding;
import com.torvolio.android.checkout.binding.LoyaltyCardBindingImpl;
import com.torvolio.android.checkout.binding.OrderBinding;
import com.torvolio.android.checkout.binding.ActivityOrderConfirmationBinding;
import com.torvolio.android.checkout.binding.CostSummaryConfirmationBindingImpl;
import com.torvolio.android.checkout.binding.KlarnaPaymentBindingImpl;
import com.torvolio.android.checkout.binding.PaymentCardBinding;
import com.torvolio.android.checkout.binding.PaymentInputBindingImpl;
import com.torvolio.android.checkout.binding.PaymentMethodBinding;
import com.torvolio.android.checkout.binding.PanelBindingImpl;
import com.torvolio.android.checkout.binding.RaffleOrderSummaryBinding;
import com.torvolio.android.checkout.binding.ShippingOptionBinding;
import com.torvolio.android.checkout.binding.SimpleFrameBinding;
import com.torvolio.android.checkout.binding.ActivityBillingBindingImpl;
import com.torvolio.android.checkout.binding.SummaryBinding;
import com.torvolio.android.checkout.binding.TextVisibleLayoutBinding;
import com.torvolio.android.checkout.binding.TripleTextLayoutBinding;
import com.torvolio.android.checkout.binding.VisibilityIndexLayoutBinding;
import com.torvolio.android.checkout.binding.VisibleTextBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding class for each layout is chosen in the switches below, and many of these classes are
 * not named after their layouts; for example, activity_checkout gives
 * ActivityCheckoutSummaryBinding. Code that casts a result must use the class returned by the
 * matching case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers 1 to 52, one per layout, sorted by layout name. They must stay dense
     * and start at 1, because getDataBinder treats 0 as "not mapped" and divides (number - 1) by
     * 50 to pick the creation method. The static block repeats these values as literals, so a
     * renumbered constant needs the same change there.
     */
    private static final int LAYOUT_ACTIVITYADDRESSVALIDATION = 1;
    private static final int LAYOUT_ACTIVITYBILLING = 2;
    private static final int LAYOUT_ACTIVITYCHECKOUT = 3;
    private static final int LAYOUT_ACTIVITYCHECKOUTADDRESS = 4;
    private static final int LAYOUT_ACTIVITYCHECKOUTPAYMENT = 5;
    private static final int LAYOUT_ACTIVITYCVVVALIDATION = 6;
    private static final int LAYOUT_ACTIVITYGUESTBILLING = 7;
    private static final int LAYOUT_ACTIVITYGUESTPAYMENTFORM = 8;
    private static final int LAYOUT_ACTIVITYGUESTSHIPPING = 9;
    private static final int LAYOUT_ACTIVITYKLARNACHECKOUT = 10;
    private static final int LAYOUT_ACTIVITYORDERCONFIRMATION = 11;
    private static final int LAYOUT_ACTIVITYRAFFLECHECKOUT = 12;
    private static final int LAYOUT_ACTIVITYRAFFLEECOMNONLRWINCONFIRMED = 13;
    private static final int LAYOUT_ACTIVITYROPISORDERCONFIRMATION = 14;
    private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 15;
    private static final int LAYOUT_ACTIVITYSHIPPINGMETHODS = 16;
    private static final int LAYOUT_DIALOGCVV = 17;
    private static final int LAYOUT_DIALOGCVVPROMPT = 18;
    private static final int LAYOUT_DIALOGONETAPCHECKOUT = 19;
    private static final int LAYOUT_FRAGMENTADDRESSVALIDATION = 20;
    private static final int LAYOUT_FRAGMENTBILLING = 21;
    private static final int LAYOUT_FRAGMENTCHECKOUTADDRESS = 22;
    private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENT = 23;
    private static final int LAYOUT_FRAGMENTCVVVALIDATION = 24;
    private static final int LAYOUT_FRAGMENTONETAPCHECKOUT = 25;
    private static final int LAYOUT_FRAGMENTSHIPPINGADDRESS = 26;
    private static final int LAYOUT_FRAGMENTSHIPPINGMETHODS = 27;
    private static final int LAYOUT_INCLUDEADDRESSSUGGESTEDNOTAVAILABLE = 28;
    private static final int LAYOUT_INCLUDEADDRESSSUMMARY = 29;
    private static final int LAYOUT_INCLUDEADDRESSSUMMARYNONLR = 30;
    private static final int LAYOUT_INCLUDECARTBOPISSUMMARY = 31;
    private static final int LAYOUT_INCLUDECARTCOMMERCESUMMARY = 32;
    private static final int LAYOUT_INCLUDECARTROPISSUMMARY = 33;
    private static final int LAYOUT_INCLUDECOSTSUMMARY = 34;
    private static final int LAYOUT_INCLUDECOSTSUMMARYCONFIRMATION = 35;
    private static final int LAYOUT_INCLUDEGUESTCONTACTEMAILLAYOUT = 36;
    private static final int LAYOUT_INCLUDEINSTOREPICKUPSTOREDETAILS = 37;
    private static final int LAYOUT_INCLUDEONETAPSTATETAX = 38;
    private static final int LAYOUT_INCLUDEONETAPTOTAL = 39;
    private static final int LAYOUT_INCLUDEONLINEORDERCONFIRMATIONINSTRUCTION = 40;
    private static final int LAYOUT_INCLUDEORDERPLACESLIDELAYOUT = 41;
    private static final int LAYOUT_INCLUDEPAYMENTKLARNASUMMARY = 42;
    private static final int LAYOUT_INCLUDEPAYMENTSUMMARY = 43;
    private static final int LAYOUT_INCLUDEPICKUPMETHODNONLR = 44;
    private static final int LAYOUT_INCLUDERAFFLEDISCLAIMER = 45;
    private static final int LAYOUT_INCLUDERAFFLEINSTRUCTIONNONLR = 46;
    private static final int LAYOUT_INCLUDERAFFLEORDERCOSTSUMMARY = 47;
    private static final int LAYOUT_INCLUDEREWARDSBANNERCHECKOUT = 48;
    private static final int LAYOUT_INCLUDESMSUPDATES = 49;
    private static final int LAYOUT_INCLUDESTORESUMMARY = 50;
    /**
     * These are the only two numbers above 50. (51 - 1) / 50 and (52 - 1) / 50 both give 1, so
     * both layouts are built by createBindingsSecond.
     */
    private static final int LAYOUT_ITEMADDRESSINVALID = 51;
    private static final int LAYOUT_ITEMSHIPPINGMETHOD = 52;
    /**
     * Maps R.layout resource IDs to the local numbers above. The initial capacity of 52 equals the
     * number of put calls below, so the array never has to grow while the static block fills it.
     * SparseIntArray.get returns 0 for an absent key, which is why no layout may be given local
     * number 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(52);

    static {
        // Runs once when the class loads. Each literal must equal the LAYOUT_ constant for the
        // same layout. If activity_billing were put with 3, for instance, it would reach the
        // activity_checkout case, whose tag check would then throw IllegalArgumentException. A
        // duplicate layout key keeps only the last value put.
        layoutIds.put(R.layout.activity_address_validation, 1);
        layoutIds.put(R.layout.activity_billing, 2);
        layoutIds.put(R.layout.activity_checkout, 3);
        layoutIds.put(R.layout.activity_checkout_address, 4);
        layoutIds.put(R.layout.activity_checkout_payment, 5);
        layoutIds.put(R.layout.activity_cvv_validation, 6);
        layoutIds.put(R.layout.activity_guest_billing, 7);
        layoutIds.put(R.layout.activity_guest_payment_form, 8);
        layoutIds.put(R.layout.activity_guest_shipping, 9);
        layoutIds.put(R.layout.activity_klarna_checkout, 10);
        layoutIds.put(R.layout.activity_order_confirmation, 11);
        layoutIds.put(R.layout.activity_raffle_checkout, 12);
        layoutIds.put(R.layout.activity_raffle_ecom_nonlr_win_confirmed, 13);
        layoutIds.put(R.layout.activity_ropis_order_confirmation, 14);
        layoutIds.put(R.layout.activity_shipping_address, 15);
        layoutIds.put(R.layout.activity_shipping_methods, 16);
        layoutIds.put(R.layout.dialog_cvv, 17);
        layoutIds.put(R.layout.dialog_cvv_prompt, 18);
        layoutIds.put(R.layout.dialog_one_tap_checkout, 19);
        layoutIds.put(R.layout.fragment_address_validation, 20);
        layoutIds.put(R.layout.fragment_billing, 21);
        layoutIds.put(R.layout.fragment_checkout_address, 22);
        layoutIds.put(R.layout.fragment_checkout_payment, 23);
        layoutIds.put(R.layout.fragment_cvv_validation, 24);
        layoutIds.put(R.layout.fragment_one_tap_checkout, 25);
        layoutIds.put(R.layout.fragment_shipping_address, 26);
        layoutIds.put(R.layout.fragment_shipping_methods, 27);
        layoutIds.put(R.layout.include_address_suggested_not_available, 28);
        layoutIds.put(R.layout.include_address_summary, 29);
        layoutIds.put(R.layout.include_address_summary_non_lr, 30);
        layoutIds.put(R.layout.include_cart_bopis_summary, 31);
        layoutIds.put(R.layout.include_cart_commerce_summary, 32);
        layoutIds.put(R.layout.include_cart_ropis_summary, 33);
        layoutIds.put(R.layout.include_cost_summary, 34);
        layoutIds.put(R.layout.include_cost_summary_confirmation, 35);
        layoutIds.put(R.layout.include_guest_contact_email_layout, 36);
        layoutIds.put(R.layout.include_instore_pickup_store_details, 37);
        layoutIds.put(R.layout.include_one_tap_state_tax, 38);
        layoutIds.put(R.layout.include_one_tap_total, 39);
        layoutIds.put(R.layout.include_online_order_confirmation_instruction, 40);
        layoutIds.put(R.layout.include_order_place_slide_layout, 41);
        layoutIds.put(R.layout.include_payment_klarna_summary, 42);
        layoutIds.put(R.layout.include_payment_summary, 43);
        layoutIds.put(R.layout.include_pickup_method_non_lr, 44);
        layoutIds.put(R.layout.include_raffle_disclaimer, 45);
        layoutIds.put(R.layout.include_raffle_instruction_non_lr, 46);
        layoutIds.put(R.layout.include_raffle_order_cost_summary, 47);
        layoutIds.put(R.layout.include_rewards_banner_checkout, 48);
        layoutIds.put(R.layout.include_sms_updates, 49);
        layoutIds.put(R.layout.include_store_summary, 50);
        layoutIds.put(R.layout.item_address_invalid, 51);
        // Last entry. A layout added after it would get number 53, which (53 - 1) / 50 = 1 still
        // routes to createBindingsSecond, so it needs a case there. Number 101 would give index 2
        // and need both a third method and a new case in getDataBinder's switch.
        layoutIds.put(R.layout.item_shipping_method, 52);
    }

    /**
     * Returns a new list on each call, holding one mapper per dependency module plus the AndroidX
     * base adapters. The data binding framework uses these for layouts that this mapper does not
     * map and returns null for.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 5 matches the five mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.torvolio.android.experian.DataBinderMapperImpl());
        result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for local numbers 1 to 50. Each case compares the tag with one exact
     * "layout/<layout name>_0" string, and calling equals on the literal works for a tag of any
     * type. Any other tag, such as one from a different layout inflated under this ID, throws
     * IllegalArgumentException naming the layout and the tag received. Every case either returns
     * or throws, so no case falls through into the next.
     */
    private final ViewDataBinding createBindingsFirst(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYADDRESSVALIDATION:
                if ("layout/activity_address_validation_0".equals(tag)) {
                    // activity_address_validation is bound by CheckoutFrameBinding. This switch is
                    // the place to look up which class each layout yields, since many class names
                    // do not follow the layout names.
                    return new CheckoutFrameBinding(component, view);
                }
                // The message appends the received tag. getDataBinder already rejects a null tag
                // before calling this method, so the message always shows a non-null value.
                throw new IllegalArgumentException("The tag for activity_address_validation is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYBILLING:
                if ("layout/activity_billing_0".equals(tag)) {
                    return new ActivityBillingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYCHECKOUT:
                if ("layout/activity_checkout_0".equals(tag)) {
                    return new ActivityCheckoutSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYCHECKOUTADDRESS:
                if ("layout/activity_checkout_address_0".equals(tag)) {
                    return new ActivityCheckoutAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checkout_address is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYCHECKOUTPAYMENT:
                if ("layout/activity_checkout_payment_0".equals(tag)) {
                    return new ActivityCheckoutPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checkout_payment is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYCVVVALIDATION:
                if ("layout/activity_cvv_validation_0".equals(tag)) {
                    return new ActivityCvvValidationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cvv_validation is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYGUESTBILLING:
                if ("layout/activity_guest_billing_0".equals(tag)) {
                    return new ActivityGuestBillingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guest_billing is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYGUESTPAYMENTFORM:
                if ("layout/activity_guest_payment_form_0".equals(tag)) {
                    // activity_guest_payment_form yields CardFormPaymentBinding, and
                    // activity_guest_shipping below yields AddressFormBinding.
                    return new CardFormPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guest_payment_form is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYGUESTSHIPPING:
                if ("layout/activity_guest_shipping_0".equals(tag)) {
                    return new AddressFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guest_shipping is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYKLARNACHECKOUT:
                if ("layout/activity_klarna_checkout_0".equals(tag)) {
                    return new KlarnaPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_klarna_checkout is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYORDERCONFIRMATION:
                if ("layout/activity_order_confirmation_0".equals(tag)) {
                    return new ActivityOrderConfirmationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_confirmation is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYRAFFLECHECKOUT:
                if ("layout/activity_raffle_checkout_0".equals(tag)) {
                    // activity_raffle_checkout yields FragmentCheckoutBinding, while
                    // fragment_checkout_payment further down yields
                    // FragmentCheckoutPaymentBinding; the two classes are easy to confuse.
                    return new FragmentCheckoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_raffle_checkout is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYRAFFLEECOMNONLRWINCONFIRMED:
                if ("layout/activity_raffle_ecom_nonlr_win_confirmed_0".equals(tag)) {
                    return new CheckoutRaffleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_raffle_ecom_nonlr_win_confirmed is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYROPISORDERCONFIRMATION:
                if ("layout/activity_ropis_order_confirmation_0".equals(tag)) {
                    // activity_ropis_order_confirmation yields CartBindingImpl, a different class
                    // from the ActivityOrderConfirmationBinding used for
                    // activity_order_confirmation above.
                    return new CartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ropis_order_confirmation is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYSHIPPINGADDRESS:
                if ("layout/activity_shipping_address_0".equals(tag)) {
                    return new ContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYSHIPPINGMETHODS:
                if ("layout/activity_shipping_methods_0".equals(tag)) {
                    return new PanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shipping_methods is invalid. Received: " + tag);
            case  LAYOUT_DIALOGCVV:
                if ("layout/dialog_cvv_0".equals(tag)) {
                    // dialog_cvv yields PaymentInputBindingImpl and dialog_cvv_prompt yields
                    // CardDetailsBinding; only the layout name in the tag string tells these two
                    // apart.
                    return new PaymentInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cvv is invalid. Received: " + tag);
            case  LAYOUT_DIALOGCVVPROMPT:
                if ("layout/dialog_cvv_prompt_0".equals(tag)) {
                    return new CardDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cvv_prompt is invalid. Received: " + tag);
            case  LAYOUT_DIALOGONETAPCHECKOUT:
                if ("layout/dialog_one_tap_checkout_0".equals(tag)) {
                    return new SimpleFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_one_tap_checkout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADDRESSVALIDATION:
                if ("layout/fragment_address_validation_0".equals(tag)) {
                    return new AddressSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_address_validation is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTBILLING:
                if ("layout/fragment_billing_0".equals(tag)) {
                    return new PaymentMethodBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCHECKOUTADDRESS:
                if ("layout/fragment_checkout_address_0".equals(tag)) {
                    return new ShippingFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_checkout_address is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCHECKOUTPAYMENT:
                if ("layout/fragment_checkout_payment_0".equals(tag)) {
                    return new FragmentCheckoutPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_checkout_payment is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCVVVALIDATION:
                if ("layout/fragment_cvv_validation_0".equals(tag)) {
                    return new PaymentFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cvv_validation is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTONETAPCHECKOUT:
                if ("layout/fragment_one_tap_checkout_0".equals(tag)) {
                    return new OneTapPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_one_tap_checkout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSHIPPINGADDRESS:
                if ("layout/fragment_shipping_address_0".equals(tag)) {
                    return new FragmentShippingAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shipping_address is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSHIPPINGMETHODS:
                if ("layout/fragment_shipping_methods_0".equals(tag)) {
                    // fragment_shipping_methods yields CheckoutSummaryBinding, which is not the
                    // ActivityCheckoutSummaryBinding returned for activity_checkout.
                    return new CheckoutSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shipping_methods is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEADDRESSSUGGESTEDNOTAVAILABLE:
                if ("layout/include_address_suggested_not_available_0".equals(tag)) {
                    return new FlagLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_address_suggested_not_available is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEADDRESSSUMMARY:
                if ("layout/include_address_summary_0".equals(tag)) {
                    return new AddressDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_address_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEADDRESSSUMMARYNONLR:
                if ("layout/include_address_summary_non_lr_0".equals(tag)) {
                    return new AddressFieldsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_address_summary_non_lr is invalid. Received: " + tag);
            case  LAYOUT_INCLUDECARTBOPISSUMMARY:
                if ("layout/include_cart_bopis_summary_0".equals(tag)) {
                    return new ContactInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_cart_bopis_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDECARTCOMMERCESUMMARY:
                if ("layout/include_cart_commerce_summary_0".equals(tag)) {
                    return new SummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_cart_commerce_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDECARTROPISSUMMARY:
                if ("layout/include_cart_ropis_summary_0".equals(tag)) {
                    return new OrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_cart_ropis_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDECOSTSUMMARY:
                if ("layout/include_cost_summary_0".equals(tag)) {
                    // include_cost_summary and include_cost_summary_confirmation yield different
                    // classes, CartSummaryBindingImpl here and CostSummaryConfirmationBindingImpl
                    // in the next case.
                    return new CartSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_cost_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDECOSTSUMMARYCONFIRMATION:
                if ("layout/include_cost_summary_confirmation_0".equals(tag)) {
                    return new CostSummaryConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_cost_summary_confirmation is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEGUESTCONTACTEMAILLAYOUT:
                if ("layout/include_guest_contact_email_layout_0".equals(tag)) {
                    return new CheckoutEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_guest_contact_email_layout is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEINSTOREPICKUPSTOREDETAILS:
                if ("layout/include_instore_pickup_store_details_0".equals(tag)) {
                    return new LaunchStorePickupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_instore_pickup_store_details is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEONETAPSTATETAX:
                if ("layout/include_one_tap_state_tax_0".equals(tag)) {
                    return new CartTaxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_one_tap_state_tax is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEONETAPTOTAL:
                if ("layout/include_one_tap_total_0".equals(tag)) {
                    return new CartTotalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_one_tap_total is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEONLINEORDERCONFIRMATIONINSTRUCTION:
                if ("layout/include_online_order_confirmation_instruction_0".equals(tag)) {
                    return new VisibilityIndexLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_online_order_confirmation_instruction is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEORDERPLACESLIDELAYOUT:
                if ("layout/include_order_place_slide_layout_0".equals(tag)) {
                    return new AnimationSlideLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_order_place_slide_layout is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEPAYMENTKLARNASUMMARY:
                if ("layout/include_payment_klarna_summary_0".equals(tag)) {
                    return new VisibleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_payment_klarna_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEPAYMENTSUMMARY:
                if ("layout/include_payment_summary_0".equals(tag)) {
                    return new PaymentCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_payment_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEPICKUPMETHODNONLR:
                if ("layout/include_pickup_method_non_lr_0".equals(tag)) {
                    return new TripleTextLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_pickup_method_non_lr is invalid. Received: " + tag);
            case  LAYOUT_INCLUDERAFFLEDISCLAIMER:
                if ("layout/include_raffle_disclaimer_0".equals(tag)) {
                    return new LaunchProductRaffleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_raffle_disclaimer is invalid. Received: " + tag);
            case  LAYOUT_INCLUDERAFFLEINSTRUCTIONNONLR:
                if ("layout/include_raffle_instruction_non_lr_0".equals(tag)) {
                    return new TextVisibleLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_raffle_instruction_non_lr is invalid. Received: " + tag);
            case  LAYOUT_INCLUDERAFFLEORDERCOSTSUMMARY:
                if ("layout/include_raffle_order_cost_summary_0".equals(tag)) {
                    return new RaffleOrderSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_raffle_order_cost_summary is invalid. Received: " + tag);
            case  LAYOUT_INCLUDEREWARDSBANNERCHECKOUT:
                if ("layout/include_rewards_banner_checkout_0".equals(tag)) {
                    return new LoyaltyCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rewards_banner_checkout is invalid. Received: " + tag);
            case  LAYOUT_INCLUDESMSUPDATES:
                if ("layout/include_sms_updates_0".equals(tag)) {
                    // include_sms_updates yields FormFieldBinding.
                    return new FormFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_sms_updates is invalid. Received: " + tag);
            case  LAYOUT_INCLUDESTORESUMMARY:
                if ("layout/include_store_summary_0".equals(tag)) {
                    // This is the last case of the method. Local number 50 is the highest that
                    // (number - 1) / 50 still sends here: 49 / 50 = 0.
                    return new InfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_store_summary is invalid. Received: " + tag);
        }
        // Reached only for a number that matches no case. getDataBinder sends only 1 to 50 here,
        // and each of those has a case, so in practice every call returns or throws from inside
        // the switch.
        return null;
    }

    /**
     * Builds bindings for local numbers 51 and 52, the item_ layouts, using the same tag rule and
     * exception as createBindingsFirst.
     */
    private final ViewDataBinding createBindingsSecond(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ITEMADDRESSINVALID:
                if ("layout/item_address_invalid_0".equals(tag)) {
                    return new AddressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_address_invalid is invalid. Received: " + tag);
            case  LAYOUT_ITEMSHIPPINGMETHOD:
                if ("layout/item_shipping_method_0".equals(tag)) {
                    return new ShippingOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shipping_method is invalid. Received: " + tag);
        }
        // Any other number returns null. Only 51 and 52 reach this method from getDataBinder.
        return null;
    }

    /**
     * Binds a single inflated root view. The resource ID is first turned into a local number. A
     * result of 0 means the layout is not in this table, and the method returns null so that a
     * dependency mapper can handle it. A mapped layout whose root view has no tag throws
     * RuntimeException, because that tag is what the creation methods compare against.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an ID that was never put, such as a layout from another
        // module.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unmapped layouts are rejected before any tag is read, so their views are never inspected
        // here.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are created in groups of 50 layouts per method
            int index = (localizedLayoutId - 1) / 50;
            // Worked numbers: activity_address_validation is 1, and (1 - 1) / 50 = 0 selects the
            // first method. include_store_summary is 50, and 49 / 50 = 0 still selects the first.
            // item_address_invalid is 51, and 50 / 50 = 1 selects the second.
            switch(index) {
                // Index 0 covers local numbers 1 to 50.
                case 0: {
                    return createBindingsFirst(component, view, localizedLayoutId, tag);
                }
                // Index 1 covers 51 to 100, of which only 51 and 52 exist.
                case 1: {
                    return createBindingsSecond(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unmapped layouts. It would also be reached for an index other than 0 or 1,
        // which the current numbers up to 52 cannot produce.
        return null;
    }

    /**
     * Overload that takes several root views for one layout. It only checks the first view's tag.
     * Null or empty input returns null, a mapped layout whose first view lacks a tag throws
     * RuntimeException, and every other path also returns null, because no layout in this table is
     * built from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot throw on an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts skip the tag check and go straight to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same error as the single-view overload. It is raised before the null return, so
                // a missing tag is still reported.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
