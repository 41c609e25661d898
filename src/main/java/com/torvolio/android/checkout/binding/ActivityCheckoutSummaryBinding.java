/*
 * Binds a checkout summary layout by hand instead of through generated code: the constructor looks
 * up every view once by id, builds a nested CartSummaryBindingImpl for the cost_summary view, and
 * wires two listeners. Callers set state through setters that store a field and, for state shown
 * on screen, call requestRebind. The overridden requestRebind raises a dirty flag before
 * scheduling, and executeBindings clears it and then copies every stored field into the views in
 * one pass. The pass also runs the nested cost summary binding, which received the cart earlier
 * through setCart. Some setters only store their value and ask for no rebind, because
 * executeBindings never reads those fields.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.user.form.FormValidator;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;

/**
 * Binding of activity_checkout_summary, the layout CheckoutSummaryActivity sets: the views it
 * reaches by name and the variables it sets and reads back. Each variable is stored; a rebind
 * pushes the lists, texts, visibilities and click listeners into the views. The cart also goes to
 * the included cost summary (include_cost_summary), which shows its subtotal, shipping, tax and total.
 */
public class ActivityCheckoutSummaryBinding extends ViewDataBinding {

    /** The place-order bar at the bottom of the summary. */
    public static final class PlaceOrderBar {
        @NonNull
        public final Button placeOrderButton;
        @NonNull
        public final ProgressBar progress;

        /**
         * All lookups search the whole layout root, so these ids must be unique across the summary
         * layout, including the included parts.
         */
        PlaceOrderBar(View root) {
            placeOrderButton = root.findViewById(R.id.place_order_button);
            progress = root.findViewById(R.id.place_order_progress);
        }
    }

    /** The privacy policy and terms links under the order button. */
    public static final class LegalLinks {
        @NonNull
        public final TextView privacyPolicyText;
        @NonNull
        public final TextView termsText;

        /**
         * Like PlaceOrderBar, this looks up its views from the layout root, not from a dedicated
         * sub-view.
         */
        LegalLinks(View root) {
            privacyPolicyText = root.findViewById(R.id.privacy_policy_text);
            termsText = root.findViewById(R.id.terms_text);
        }
    }

    /** The guest's contact and rewards fields. */
    public static final class CustomerInfo {
        @NonNull
        public final EditText emailInput;
        @NonNull
        public final EditText rewardsNumberInput;
        @NonNull
        public final EditText nameInput;
        @NonNull
        public final CompoundButton rewardsOptIn;

        /**
         * rewardsOptIn is a CompoundButton, so the constructor can listen for check changes and
         * executeBindings can set its checked state.
         */
        CustomerInfo(View root) {
            emailInput = root.findViewById(R.id.email_input);
            rewardsNumberInput = root.findViewById(R.id.rewards_number_input);
            nameInput = root.findViewById(R.id.name_input);
            rewardsOptIn = root.findViewById(R.id.rewards_opt_in);
        }
    }

    /** The chosen payment method's section. */
    public static final class PaymentInfo {
        /**
         * Unlike the other groups, this one keeps the view it was built from and searches only
         * under it, so payment_text must sit inside the payment_info view.
         */
        private final View root;
        @NonNull
        public final TextView paymentText;

        PaymentInfo(View root) {
            this.root = root;
            paymentText = root.findViewById(R.id.payment_text);
        }

        public View getRoot() {
            return root;
        }
    }

    /**
     * The grouped view holders are public so the screen can reach these views by name, while the
     * views below are private and change only through a binding pass.
     */
    @NonNull
    public final PlaceOrderBar placeOrderBar;
    @NonNull
    public final LegalLinks legalLinks;
    @NonNull
    public final CustomerInfo customerInfo;
    @NonNull
    public final PaymentInfo paymentInfo;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final NestedScrollView summaryScrollView;
    @NonNull
    public final View expandableSection;

    private final TextView titleText;
    private final ProgressBar loadingView;
    private final RecyclerView regularItemsList;
    private final RecyclerView specialItemsList;
    private final RecyclerView rewardsList;
    private final RecyclerView adjustmentsList;
    private final TextView regularItemCountText;
    private final TextView specialItemCountText;
    private final TextView shippingAddressText;
    private final TextView pickupAddressText;
    private final View shippingToggleView;
    private final View billingToggleView;
    private final View itemsToggleView;
    private final View summaryInfoView;
    private final View agreeView;
    private final View expandToggleView;
    private final View submitView;
    private final View klarnaView;
    private final View customerInfoSection;
    /**
     * The nested binding for the cost summary, which takes the cart from setCart and is run by
     * executeBindingsOn at the end of each pass.
     */
    private final CartSummaryBinding costSummary;

    /**
     * Every field below starts at its Java default (null, false, 0 or 0.0) and keeps it until a
     * setter runs.
     */
    private NavigationViewModel header;
    private MessageViewModel message;
    private RecyclerViewModel regularItems;
    private RecyclerViewModel specialItems;
    private RecyclerViewModel rewards;
    private RecyclerViewModel adjustments;
    private LoyaltyCardState loyaltyCard;
    private ToggleViewModel itemsToggle;
    private ToggleViewModel shippingToggle;
    private ToggleViewModel billingToggle;
    private View.OnClickListener onSubmitClick;
    private View.OnClickListener onSummaryInfoClick;
    private View.OnClickListener onAgreeClick;
    private View.OnClickListener onToggleExpandedClick;
    private FormValidator accountGate;
    private FieldValidationViewModel formValidator;
    /**
     * Controls whether the customer info section is visible, and it also gates isRewardsOptIn.
     */
    private boolean isGuest;
    /**
     * Kept equal to the opt-in checkbox in both directions: the checkbox listener writes it, and
     * executeBindings writes it back to the checkbox.
     */
    private boolean rewardsSignUpChecked;
    /**
     * Flipped by a click on the Klarna option, and shown on that view through setSelected.
     */
    private boolean klarnaSelected;
    /**
     * Decides whether the Klarna option is visible at all; klarnaSelected can still be true while
     * the option is hidden.
     */
    private boolean klarnaAllowed;
    private TorvolioCart cart;
    private TorvolioShipment shipment;
    private TorvolioPaymentObject paymentObject;
    private LoyaltyState loyaltyState;
    private boolean processingOrder;
    private boolean summaryExpanded;
    private int regularItemCount;
    private int specialItemCount;
    private boolean hasSpecialItems;
    private boolean specialItemsOnly;
    /**
     * totalAwards and totalDiscounts are stored but never read back, and neither affects a view.
     */
    private double totalAwards;
    private double totalDiscounts;
    private String pickupName;
    private String pickupAddress1;
    private String pickupAddress2;
    private String pickupPhone;
    private boolean hasPickupAddress;
    private String shippingName;
    private String shippingAddress1;
    private String shippingAddress2;
    private boolean hasShippingAddress;
    private boolean loading;

    public ActivityCheckoutSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observable objects are tracked, so onFieldChange never
        // has fields to report.
        super(bindingComponent, root, 0);
        placeOrderBar = new PlaceOrderBar(root);
        legalLinks = new LegalLinks(root);
        customerInfo = new CustomerInfo(root);
        // The payment group is built from the payment_info view, not the root, so its lookup is
        // scoped to that section.
        paymentInfo = new PaymentInfo(root.findViewById(R.id.payment_info));
        disclaimerText = root.findViewById(R.id.disclaimer_text);
        summaryScrollView = root.findViewById(R.id.summary_scroll_view);
        expandableSection = root.findViewById(R.id.expandable_section);
        titleText = root.findViewById(R.id.title_text);
        loadingView = root.findViewById(R.id.loading_view);
        regularItemsList = root.findViewById(R.id.regular_items_list);
        specialItemsList = root.findViewById(R.id.special_items_list);
        rewardsList = root.findViewById(R.id.rewards_list);
        adjustmentsList = root.findViewById(R.id.adjustments_list);
        regularItemCountText = root.findViewById(R.id.regular_item_count_text);
        specialItemCountText = root.findViewById(R.id.special_item_count_text);
        shippingAddressText = root.findViewById(R.id.shipping_address_text);
        pickupAddressText = root.findViewById(R.id.pickup_address_text);
        itemsToggleView = root.findViewById(R.id.items_toggle);
        shippingToggleView = root.findViewById(R.id.shipping_toggle);
        billingToggleView = root.findViewById(R.id.billing_toggle);
        summaryInfoView = root.findViewById(R.id.summary_info);
        agreeView = root.findViewById(R.id.agree_button);
        expandToggleView = root.findViewById(R.id.expand_toggle);
        submitView = root.findViewById(R.id.submit_button);
        klarnaView = root.findViewById(R.id.klarna_option);
        customerInfoSection = root.findViewById(R.id.customer_info);
        // The nested binding has to exist before setContainedBinding registers it with this one,
        // so setCart can forward to it and later passes can run it.
        costSummary = new CartSummaryBindingImpl(bindingComponent, root.findViewById(R.id.cost_summary));
        setContainedBinding(costSummary);
        // This listener writes the field directly, without requestRebind: the checkbox already
        // shows the new state, so this only keeps the field in step with it.
        customerInfo.rewardsOptIn.setOnCheckedChangeListener((button, checked) -> rewardsSignUpChecked = checked);
        // The click goes through the setter, so it requests a rebind and the next pass calls
        // setSelected with the flipped value, e.g. false becomes true on the first click.
        klarnaView.setOnClickListener(view -> setKlarnaSelected(!klarnaSelected));
        // Runs last so the first pass happens only after every view and listener has been
        // assigned.
        invalidateAll();
    }

    /**
     * The field initializer runs right after the super constructor returns, before the rest of the
     * constructor body, so the binding reports pending work from the start.
     */
    private boolean dirty = true;

    @Override
    protected void requestRebind() {
        // The flag is raised before scheduling, so hasPendingBindings is already true when the
        // scheduled pass runs.
        dirty = true;
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // No per-field dirty bits exist here, so invalidating everything means simply requesting a
        // full rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any setter that called requestRebind until the next executeBindings
        // starts.
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a setter that calls requestRebind during this pass marks
        // the binding dirty again instead of being lost.
        dirty = false;
        // With a null header the title keeps its previous text rather than being cleared.
        if (header != null) {
            titleText.setText(header.getTitle());
        }
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(regularItemsList, regularItems);
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(specialItemsList, specialItems);
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(rewardsList, rewards);
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(adjustmentsList, adjustments);
        // A null toggle model clears the click listener, so a hidden or unset toggle cannot keep a
        // stale handler.
        itemsToggleView.setOnClickListener(itemsToggle != null ? itemsToggle.getClickListener() : null);
        shippingToggleView.setOnClickListener(shippingToggle != null ? shippingToggle.getClickListener() : null);
        billingToggleView.setOnClickListener(billingToggle != null ? billingToggle.getClickListener() : null);
        submitView.setOnClickListener(onSubmitClick);
        summaryInfoView.setOnClickListener(onSummaryInfoClick);
        agreeView.setOnClickListener(onAgreeClick);
        expandToggleView.setOnClickListener(onToggleExpandedClick);
        customerInfoSection.setVisibility(isGuest ? View.VISIBLE : View.GONE);
        customerInfo.rewardsOptIn.setChecked(rewardsSignUpChecked);
        klarnaView.setVisibility(klarnaAllowed ? View.VISIBLE : View.GONE);
        klarnaView.setSelected(klarnaSelected);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        placeOrderBar.progress.setVisibility(processingOrder ? View.VISIBLE : View.GONE);
        // The button is enabled only when neither flag is set; for example, processingOrder false
        // with loading true leaves it disabled.
        placeOrderBar.placeOrderButton.setEnabled(!processingOrder && !loading);
        expandableSection.setVisibility(summaryExpanded ? View.VISIBLE : View.GONE);
        // Counts are shown as plain numbers, so zero appears as "0" instead of hiding the text.
        regularItemCountText.setText(String.valueOf(regularItemCount));
        specialItemCountText.setText(String.valueOf(specialItemCount));
        // The two list visibilities come from independent flags: hasSpecialItems false with
        // specialItemsOnly true hides both lists.
        specialItemsList.setVisibility(hasSpecialItems ? View.VISIBLE : View.GONE);
        regularItemsList.setVisibility(specialItemsOnly ? View.GONE : View.VISIBLE);
        // When the has-address flag is false the text is set to null and cleared, whatever name
        // and address lines are stored.
        shippingAddressText.setText(hasShippingAddress ? join(shippingName, shippingAddress1, shippingAddress2) : null);
        pickupAddressText.setText(hasPickupAddress ? join(pickupName, pickupAddress1, pickupAddress2, pickupPhone) : null);
        // The payment text is cleared when no payment object is set.
        paymentInfo.paymentText.setText(paymentObject != null ? paymentObject.getNumber() : null);
        // Runs the nested cost summary binding in this same pass, after the cart has been handed
        // to it.
        executeBindingsOn(costSummary);
    }

    /**
     * Skips null lines and puts a newline only between lines that are kept, so ("A", null, "B")
     * gives "A\nB" and all nulls give "". Empty strings are not skipped: ("A", "", "B") gives
     * "A\n\nB".
     */
    private static String join(String... lines) {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }

    public void setHeader(@Nullable NavigationViewModel header) { this.header = header; requestRebind(); }

    /**
     * The message is only stored, and since executeBindings never reads it, no rebind is
     * requested.
     */
    public void setMessage(@Nullable MessageViewModel message) { this.message = message; }

    public void setRegularItems(@Nullable RecyclerViewModel regularItems) { this.regularItems = regularItems; requestRebind(); }

    public void setSpecialItems(@Nullable RecyclerViewModel specialItems) { this.specialItems = specialItems; requestRebind(); }

    public void setRewards(@Nullable RecyclerViewModel rewards) { this.rewards = rewards; requestRebind(); }

    public void setAdjustments(@Nullable RecyclerViewModel adjustments) { this.adjustments = adjustments; requestRebind(); }

    /**
     * Stored only; no view shows the loyalty card, so this setter requests no rebind.
     */
    public void setLoyaltyCard(@Nullable LoyaltyCardState loyaltyCard) { this.loyaltyCard = loyaltyCard; }

    public void setItemsToggle(@Nullable ToggleViewModel itemsToggle) { this.itemsToggle = itemsToggle; requestRebind(); }

    public void setShippingToggle(@Nullable ToggleViewModel shippingToggle) { this.shippingToggle = shippingToggle; requestRebind(); }

    public void setBillingToggle(@Nullable ToggleViewModel billingToggle) { this.billingToggle = billingToggle; requestRebind(); }

    public void setOnSubmitClick(@Nullable View.OnClickListener onSubmitClick) { this.onSubmitClick = onSubmitClick; requestRebind(); }

    public void setOnSummaryInfoClick(@Nullable View.OnClickListener onSummaryInfoClick) { this.onSummaryInfoClick = onSummaryInfoClick; requestRebind(); }

    public void setOnAgreeClick(@Nullable View.OnClickListener onAgreeClick) { this.onAgreeClick = onAgreeClick; requestRebind(); }

    public void setOnToggleExpandedClick(@Nullable View.OnClickListener onToggleExpandedClick) { this.onToggleExpandedClick = onToggleExpandedClick; requestRebind(); }

    /**
     * accountGate and formValidator are held for the screen to read back through no getter here,
     * and neither triggers a rebind.
     */
    public void setAccountGate(@Nullable FormValidator accountGate) { this.accountGate = accountGate; }

    public void setFormValidator(@Nullable FieldValidationViewModel formValidator) { this.formValidator = formValidator; }

    public void setIsGuest(boolean isGuest) { this.isGuest = isGuest; requestRebind(); }

    /**
     * Reads the checkbox itself rather than the field, and returns false for a non-guest even when
     * the box is checked.
     */
    public boolean isRewardsOptIn() { return isGuest && customerInfo.rewardsOptIn.isChecked(); }

    /**
     * Returns the field kept in step by the checkbox listener; unlike isRewardsOptIn, it does not
     * depend on isGuest.
     */
    public boolean isRewardsSignUpChecked() { return rewardsSignUpChecked; }

    /**
     * Setting this requests a rebind, which applies the value to the checkbox. If that changes the
     * checkbox state, the listener writes the same value back.
     */
    public void setRewardsSignUpChecked(boolean rewardsSignUpChecked) { this.rewardsSignUpChecked = rewardsSignUpChecked; requestRebind(); }

    public boolean isKlarnaSelected() { return klarnaSelected; }

    public void setKlarnaSelected(boolean klarnaSelected) { this.klarnaSelected = klarnaSelected; requestRebind(); }

    public void setKlarnaAllowed(boolean klarnaAllowed) { this.klarnaAllowed = klarnaAllowed; requestRebind(); }

    @Nullable
    public TorvolioCart getCart() { return cart; }

    /**
     * Forwards the cart to the nested cost summary before requesting a rebind, so the next pass
     * runs that binding with the new cart.
     */
    public void setCart(@Nullable TorvolioCart cart) { this.cart = cart; costSummary.setCart(cart); requestRebind(); }

    /**
     * shipment and loyaltyState are stored only and affect no view.
     */
    public void setShipment(@Nullable TorvolioShipment shipment) { this.shipment = shipment; }

    @Nullable
    public TorvolioPaymentObject getPaymentObject() { return paymentObject; }

    /**
     * Only getNumber of the payment object reaches the screen, and only through the payment text.
     */
    public void setPaymentObject(@Nullable TorvolioPaymentObject paymentObject) { this.paymentObject = paymentObject; requestRebind(); }

    public void setLoyaltyState(@Nullable LoyaltyState loyaltyState) { this.loyaltyState = loyaltyState; }

    /**
     * Drives both the progress indicator and the place-order button's enabled state.
     */
    public void setProcessingOrder(boolean processingOrder) { this.processingOrder = processingOrder; requestRebind(); }

    public void setSummaryExpanded(boolean summaryExpanded) { this.summaryExpanded = summaryExpanded; requestRebind(); }

    /**
     * Setting a count only changes the number text; list visibility comes from the separate
     * has-special and special-only flags.
     */
    public void setRegularItemCount(int regularItemCount) { this.regularItemCount = regularItemCount; requestRebind(); }

    public void setSpecialItemCount(int specialItemCount) { this.specialItemCount = specialItemCount; requestRebind(); }

    /**
     * Set together with setSpecialItemsOnly to decide which item lists are visible.
     */
    public void setHasSpecialItems(boolean hasSpecialItems) { this.hasSpecialItems = hasSpecialItems; requestRebind(); }

    public void setSpecialItemsOnly(boolean specialItemsOnly) { this.specialItemsOnly = specialItemsOnly; requestRebind(); }

    /**
     * Stored only; totalAwards and totalDiscounts are never read, so no rebind follows.
     */
    public void setTotalAwards(double totalAwards) { this.totalAwards = totalAwards; }

    public void setTotalDiscounts(double totalDiscounts) { this.totalDiscounts = totalDiscounts; }

    @Nullable
    public String getPickupName() { return pickupName; }

    public void setPickupName(@Nullable String pickupName) { this.pickupName = pickupName; requestRebind(); }

    @Nullable
    public String getPickupAddress1() { return pickupAddress1; }

    public void setPickupAddress1(@Nullable String pickupAddress1) { this.pickupAddress1 = pickupAddress1; requestRebind(); }

    @Nullable
    public String getPickupAddress2() { return pickupAddress2; }

    public void setPickupAddress2(@Nullable String pickupAddress2) { this.pickupAddress2 = pickupAddress2; requestRebind(); }

    public void setPickupPhone(@Nullable String pickupPhone) { this.pickupPhone = pickupPhone; requestRebind(); }

    /**
     * This flag alone decides whether the pickup text shows, even if every pickup string is null,
     * in which case join yields "".
     */
    public void setHasPickupAddress(boolean hasPickupAddress) { this.hasPickupAddress = hasPickupAddress; requestRebind(); }

    @Nullable
    public String getShippingName() { return shippingName; }

    public void setShippingName(@Nullable String shippingName) { this.shippingName = shippingName; requestRebind(); }

    @Nullable
    public String getShippingAddress1() { return shippingAddress1; }

    public void setShippingAddress1(@Nullable String shippingAddress1) { this.shippingAddress1 = shippingAddress1; requestRebind(); }

    @Nullable
    public String getShippingAddress2() { return shippingAddress2; }

    public void setShippingAddress2(@Nullable String shippingAddress2) { this.shippingAddress2 = shippingAddress2; requestRebind(); }

    /**
     * Same gating as the pickup address; the shipping text uses name and two address lines and has
     * no phone.
     */
    public void setHasShippingAddress(boolean hasShippingAddress) { this.hasShippingAddress = hasShippingAddress; requestRebind(); }

    /**
     * Shows the loading view and disables the place-order button until it is cleared.
     */
    public void setLoading(boolean loading) { this.loading = loading; requestRebind(); }
}
