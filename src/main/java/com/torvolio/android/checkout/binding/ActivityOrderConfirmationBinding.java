/*
 * Holds a hand-written binding that looks up every view once in the constructor, keeps each bound
 * value in a field, and rewrites all views on every pass instead of tracking which value changed.
 * Most setters store their value and call requestRebind, which raises the single dirty flag. The
 * library then runs executeBindings, which clears the flag first and ends by running the nested
 * cost summary binding. setOrder also forwards the order to that nested binding, so the totals
 * follow it.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Binding of activity_order_confirmation as OrderConfirmationBaseActivity uses it: the order, its
 * shipping and pickup addresses, the item lists and the done button. Each variable is stored; a
 * rebind pushes texts, visibilities and lists into the views. The order also goes to the included
 * cost summary (include_cost_summary_confirmation), which shows its subtotal, shipping, tax and total.
 */
public class ActivityOrderConfirmationBinding extends ViewDataBinding {

    /** The three contact lines of the shipping address. */
    public static final class ContactSection {
        @NonNull
        public final TextView firstLine;
        @NonNull
        public final TextView secondLine;
        @NonNull
        public final TextView thirdLine;

        /**
         * Looks up the three lines by id anywhere under the view it is given. A missing id leaves
         * the field null, and the first pass throws when it sets that line's text.
         */
        ContactSection(View root) {
            firstLine = root.findViewById(R.id.contact_first_line);
            secondLine = root.findViewById(R.id.contact_second_line);
            thirdLine = root.findViewById(R.id.contact_third_line);
        }
    }

    /** The pickup details block. */
    public static final class DetailSection {
        private final View root;

        /**
         * Wraps the detail_section view. executeBindings changes only this view's visibility,
         * which shows or hides the whole block.
         */
        DetailSection(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    @NonNull
    public final ContactSection contactSection;
    @NonNull
    public final DetailSection detailSection;

    /**
     * Found once in the constructor. Every pass writes to each of these, so the layout must
     * contain them all.
     */
    private final TextView titleText;
    private final TextView orderNumberText;
    private final TextView paymentText;
    private final TextView shippedCountText;
    private final TextView pickedUpCountText;
    private final RecyclerView shippingList;
    private final RecyclerView summaryList;
    private final ProgressBar loadingView;
    private final View doneButton;
    private final View shippingSection;
    private final View abandonCartSection;
    private final View signInSection;
    private final TextView pickupFirstLine;
    private final TextView pickupSecondLine;
    private final TextView pickupThirdLine;
    private final TextView pickupPhone;
    /**
     * Nested binding over the cost_summary child view. It keeps its own dirty bits, and this
     * binding's pass runs it through executeBindingsOn.
     */
    private final CostSummaryConfirmationBinding costSummary;

    /**
     * Bound values reach the views only in executeBindings, so a value set after a pass shows on
     * the next one.
     */
    private NavigationViewModel navigation;
    private boolean isOnlineRaffle;
    private TorvolioOrder order;
    private RecyclerViewModel shippingModel;
    private RecyclerViewModel summaryModel;
    private boolean isSignedIn;
    private TorvolioShipment shipment;
    private View.OnClickListener onDoneClick;
    private boolean abandonCartEnabled;
    private TorvolioPaymentObject paymentObject;
    private boolean isKlarna;
    private int shippedItemCount;
    private int pickedUpItemCount;
    private boolean pickupOnly;
    private boolean loading;
    private String detailText;
    private String footerText;
    private String captionText;
    private String phoneText;
    private boolean showShippingAddress;
    private String primaryText;
    private String secondaryText;
    private String tertiaryText;
    private boolean showPickupDetails;
    /**
     * One flag for the whole binding: true means the next pass rewrites every view.
     */
    private boolean dirty = true;

    public ActivityOrderConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        contactSection = new ContactSection(root);
        detailSection = new DetailSection(root.findViewById(R.id.detail_section));
        titleText = root.findViewById(R.id.title_text);
        orderNumberText = root.findViewById(R.id.order_number_text);
        paymentText = root.findViewById(R.id.payment_text);
        shippedCountText = root.findViewById(R.id.shipped_count_text);
        pickedUpCountText = root.findViewById(R.id.picked_up_count_text);
        shippingList = root.findViewById(R.id.shipping_list);
        summaryList = root.findViewById(R.id.summary_list);
        loadingView = root.findViewById(R.id.loading_view);
        doneButton = root.findViewById(R.id.done_button);
        shippingSection = root.findViewById(R.id.shipping_section);
        abandonCartSection = root.findViewById(R.id.abandon_cart_section);
        signInSection = root.findViewById(R.id.sign_in_section);
        pickupFirstLine = root.findViewById(R.id.pickup_first_line);
        pickupSecondLine = root.findViewById(R.id.pickup_second_line);
        pickupThirdLine = root.findViewById(R.id.pickup_third_line);
        pickupPhone = root.findViewById(R.id.pickup_phone);
        // Built on the cost_summary child rather than on root. It must exist before invalidateAll,
        // because a later pass reads it.
        costSummary = new CostSummaryConfirmationBindingImpl(bindingComponent, root.findViewById(R.id.cost_summary));
        // The include shows only with its showSummary variable set, which it has no setter for; its first pass reads it.
        costSummary.showSummary = true;
        // Registers costSummary as a child, so a rebind the child requests runs through this
        // binding's pass.
        setContainedBinding(costSummary);
        // Schedules the first pass with the initial field values: zero counts, null texts, the
        // loading view and the shipping section hidden, and the sign-in section shown.
        invalidateAll();
    }

    @Override
    protected void requestRebind() {
        // The flag is raised before the library schedules the pass, so hasPendingBindings already
        // reports true when executePendingBindings follows a setter.
        dirty = true;
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Every pass already rewrites every view, so raising the one flag is a full invalidation
        // for this binding's views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's flag. costSummary's pending bits are applied when this pass
        // reaches executeBindingsOn.
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a setter that runs during this pass raises the flag again and triggers
        // another pass.
        dirty = false;
        // A null navigation leaves the title as it was instead of clearing it.
        if (navigation != null) {
            titleText.setText(navigation.getTitle());
        }
        orderNumberText.setText(order != null ? order.getId() : null);
        // isKlarna takes priority: with it true the text is Klarna even when a payment object is
        // set. Otherwise the text is the object's number, or empty when the object is null.
        paymentText.setText(isKlarna ? "Klarna" : paymentObject != null ? paymentObject.getNumber() : null);
        // Counts show as plain digits, so 0 shows as 0 and 3 as 3. A zero count is not hidden.
        shippedCountText.setText(String.valueOf(shippedItemCount));
        pickedUpCountText.setText(String.valueOf(pickedUpItemCount));
        // Both lists are configured on every pass, even when their models did not change.
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(shippingList, shippingModel);
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(summaryList, summaryModel);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Set again on every pass, and a null listener clears the handler.
        doneButton.setOnClickListener(onDoneClick);
        // Shown only when showShippingAddress is true and pickupOnly is false. For example, true
        // and true gives GONE.
        shippingSection.setVisibility(showShippingAddress && !pickupOnly ? View.VISIBLE : View.GONE);
        abandonCartSection.setVisibility(abandonCartEnabled ? View.VISIBLE : View.GONE);
        // Hidden when either isSignedIn or isOnlineRaffle is true, and shown only when both are
        // false.
        signInSection.setVisibility(isSignedIn || isOnlineRaffle ? View.GONE : View.VISIBLE);
        // The contact lines take detailText, footerText and captionText in that order.
        contactSection.firstLine.setText(detailText);
        contactSection.secondLine.setText(footerText);
        contactSection.thirdLine.setText(captionText);
        pickupPhone.setText(phoneText);
        // Toggles the whole detail block. The pickup lines below get their text whether or not the
        // block is shown.
        detailSection.getRoot().setVisibility(showPickupDetails ? View.VISIBLE : View.GONE);
        pickupFirstLine.setText(primaryText);
        pickupSecondLine.setText(secondaryText);
        pickupThirdLine.setText(tertiaryText);
        // Runs last, so an order forwarded by setOrder is applied to the cost summary in this same
        // pass.
        executeBindingsOn(costSummary);
    }

    public void setNavigation(@Nullable NavigationViewModel navigation) { this.navigation = navigation; requestRebind(); }

    public void setIsOnlineRaffle(boolean isOnlineRaffle) { this.isOnlineRaffle = isOnlineRaffle; requestRebind(); }

    /**
     * Forwarding to costSummary marks its order bit. Without it, the amounts would not follow the
     * new order.
     */
    public void setOrder(@Nullable TorvolioOrder order) { this.order = order; costSummary.setOrder(order); requestRebind(); }

    public void setShippingModel(@Nullable RecyclerViewModel shippingModel) { this.shippingModel = shippingModel; requestRebind(); }

    public void setSummaryModel(@Nullable RecyclerViewModel summaryModel) { this.summaryModel = summaryModel; requestRebind(); }

    public void setIsSignedIn(boolean isSignedIn) { this.isSignedIn = isSignedIn; requestRebind(); }

    public void setShipment(@Nullable TorvolioShipment shipment) { this.shipment = shipment; }

    public void setOnDoneClick(@Nullable View.OnClickListener onDoneClick) { this.onDoneClick = onDoneClick; requestRebind(); }

    public void setAbandonCartEnabled(boolean abandonCartEnabled) { this.abandonCartEnabled = abandonCartEnabled; requestRebind(); }

    public void setPaymentObject(@Nullable TorvolioPaymentObject paymentObject) { this.paymentObject = paymentObject; requestRebind(); }

    public void setIsKlarna(boolean isKlarna) { this.isKlarna = isKlarna; requestRebind(); }

    public void setShippedItemCount(int shippedItemCount) { this.shippedItemCount = shippedItemCount; requestRebind(); }

    public void setPickedUpItemCount(int pickedUpItemCount) { this.pickedUpItemCount = pickedUpItemCount; requestRebind(); }

    public void setPickupOnly(boolean pickupOnly) { this.pickupOnly = pickupOnly; requestRebind(); }

    public void setLoading(boolean loading) { this.loading = loading; requestRebind(); }

    /**
     * Getters return the stored value, which can differ from the on-screen text until the next
     * pass runs.
     */
    @Nullable
    public String getDetailText() { return detailText; }

    public void setDetailText(@Nullable String detailText) { this.detailText = detailText; requestRebind(); }

    @Nullable
    public String getFooterText() { return footerText; }

    public void setFooterText(@Nullable String footerText) { this.footerText = footerText; requestRebind(); }

    @Nullable
    public String getCaptionText() { return captionText; }

    public void setCaptionText(@Nullable String captionText) { this.captionText = captionText; requestRebind(); }

    public void setPhoneText(@Nullable String phoneText) { this.phoneText = phoneText; requestRebind(); }

    public void setShowShippingAddress(boolean showShippingAddress) { this.showShippingAddress = showShippingAddress; requestRebind(); }

    @Nullable
    public String getPrimaryText() { return primaryText; }

    public void setPrimaryText(@Nullable String primaryText) { this.primaryText = primaryText; requestRebind(); }

    @Nullable
    public String getSecondaryText() { return secondaryText; }

    public void setSecondaryText(@Nullable String secondaryText) { this.secondaryText = secondaryText; requestRebind(); }

    @Nullable
    public String getTertiaryText() { return tertiaryText; }

    public void setTertiaryText(@Nullable String tertiaryText) { this.tertiaryText = tertiaryText; requestRebind(); }

    /**
     * Only shows or hides the detail block. The pickup text setters fill in its lines.
     */
    public void setShowPickupDetails(boolean showPickupDetails) { this.showPickupDetails = showPickupDetails; requestRebind(); }
}
