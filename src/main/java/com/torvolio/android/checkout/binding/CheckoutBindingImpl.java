/*
 * Binds checkout state to one inflated layout of forty slots: container views, nested include
 * bindings and plain views found by id. Each setter stores its value in a field inherited from
 * ActivityCheckoutBinding, sets one bit in mDirtyFlags, announces the property and asks for a
 * rebind. Observable models registered with updateRegistration report later changes through
 * onFieldChange, which sets the same bit or finer-grained ones. executeBindings takes and clears
 * both flag words under the lock. It derives display values only for groups whose bits are set,
 * writes them into views and includes, then runs each include's own pending bindings.
 */
package com.torvolio.android.checkout.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.prolificinteractive.user.binding.EmptyAwardsListBinding;
import com.prolificinteractive.user.binding.PaymentOptionsBinding;
import com.prolificinteractive.user.binding.RewardsErrorBinding;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.form.FormValidator;

/**
 * Concrete binding for the checkout layout. All m-prefixed value fields that the setters assign,
 * and the named views (primaryButton, secondaryButton, footerText, emptyStateLayout and the
 * include fields), come from the superclass. This class owns the dirty-bit bookkeeping and the
 * mapping of values to views.
 */
public class CheckoutBindingImpl extends ActivityCheckoutBinding {

    /**
     * Describes, for each container slot, which layouts are included inside it and which slot each
     * include binding occupies. For example, slot 1 holds the toolbar include at slot 22 and the
     * progress include at slot 36.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag. Their slots, 38 and 39, are passed
     * to the superclass as the NestedScrollView and the TextViewWithSpansClickable.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The capacity of 40 must match the slot count given to mapBindings in the public
        // constructor, because every slot index used below is below 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_binding", "include_progress"}, new int[]{22, 36}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
        // Slot 2 is the largest container. It hosts eight includes at slots 23, 24 and 30 to 35,
        // covering rewards, guest contact, SMS updates, empty awards, rewards error, cost summary,
        // pickup summary and commerce summary layouts.
        sIncludes.setIncludes(2, new String[]{"include_rewards_banner_checkout", "include_guest_contact_email_layout", "include_sms_updates", "include_empty_awards_list", "include_rewards_error", "include_cost_summary", "include_cart_bopis_summary", "include_cart_commerce_summary"}, new int[]{23, 24, 30, 31, 32, 33, 34, 35}, new int[]{R.layout.include_rewards_banner_checkout, R.layout.include_guest_contact_email_layout, R.layout.include_sms_updates, com.prolificinteractive.user.R.layout.include_empty_awards_list, com.prolificinteractive.user.R.layout.include_rewards_error, R.layout.include_cost_summary, R.layout.include_cart_bopis_summary, R.layout.include_cart_commerce_summary});
        sIncludes.setIncludes(3, new String[]{"include_address_summary", "include_store_summary"}, new int[]{25, 26}, new int[]{R.layout.include_address_summary, R.layout.include_store_summary});
        // Slot 9 hosts the three payment includes at slots 27, 28 and 29. Two of these layouts
        // come from the user module's resources, not this module's.
        sIncludes.setIncludes(9, new String[]{"include_payment_options", "include_payment_summary", "include_payment_klarna_summary"}, new int[]{27, 28, 29}, new int[]{com.prolificinteractive.user.R.layout.include_payment_options, R.layout.include_payment_summary, R.layout.include_payment_klarna_summary});
        sIncludes.setIncludes(21, new String[]{"include_button_full_with_loading"}, new int[]{37}, new int[]{com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row, 38);
        sViewsWithIds.put(R.id.row_layout, 39);
    }

    // Bits 0-12 track observed fields; bit 53 forces a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Second word of dirty bits. Its persistent value is reset to zero by invalidateAll and by
     * executeBindings. During a pass, executeBindings sets its bits only on a local copy, to
     * record which side of a derived condition was taken, such as list empty or not, rewards
     * visible or not, or cart total present or not.
     */
    private long mDirtyFlagsExtra = -1L;
    /**
     * Root LinearLayout of the inflated hierarchy (slot 0).
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 CoordinatorLayout. executeBindings also uses it as the anchor when it shows the
     * commerce summary snackbar.
     */
    @NonNull
    private final CoordinatorLayout mboundView1;
    /**
     * Toolbar include at slot 22. It receives the guest contact NavigationViewModel.
     */
    @Nullable
    private final BaseAppBarBinding mboundView221;
    /**
     * Progress include at slot 36. Its visibility follows isKlarna.
     */
    @Nullable
    private final FlagBaseBinding mboundView361;
    /**
     * Slot 12 text view whose visibility follows isBusy, gated by the loyalty load state.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Slot 13 list. It shows the rewards banner items and is visible only when the loyalty load
     * state is CONTENT.
     */
    @NonNull
    private final RecyclerView mboundView13;
    /**
     * Slot 14 container, visible only while the loyalty load state is LOADING.
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * Slot 15 list bound to the cost summary RecyclerViewModel.
     */
    @NonNull
    private final RecyclerView mboundView15;
    /**
     * Slot 16 view. The ClickBinder attaches the shipping click listener to it.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Slot 17 text showing the pickup item count. It is hidden when that count is zero or
     * negative.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Slot 18 list bound to the address summary model. Nested scrolling is switched off on a full
     * rebind.
     */
    @NonNull
    private final RecyclerView mboundView18;
    /**
     * Slot 19 text showing the shipping item count. It is hidden when that count is zero or
     * negative.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Slot 2 container for the rewards, contact, summary and cost includes listed in sIncludes.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Slot 20 list bound to the pickup (bopis) summary model. Nested scrolling is switched off on
     * a full rebind.
     */
    @NonNull
    private final RecyclerView mboundView20;
    /**
     * Include at slot 23. It receives the loyalty card state.
     */
    @Nullable
    private final RewardsBannerBinding mboundView23;
    /**
     * Slot 21 container that holds the full-width button include at slot 37.
     */
    @NonNull
    private final LinearLayout mboundView21;
    /**
     * Include binding read from slot 24. It receives the contact form and the combined
     * activated/payment-enabled flag.
     */
    @Nullable
    private final LoyaltyCardBinding mboundView231;
    /**
     * Slot 31 include, visible only when the loyalty load state is EMPTY.
     */
    @Nullable
    private final EmptyAwardsListBinding mboundView31;
    /**
     * Slot 32 include, visible only when the loyalty load state is ERROR. It also receives the
     * payment click listener as its retry action.
     */
    @Nullable
    private final RewardsErrorBinding mboundView32;
    /**
     * Slot 33 include that receives subtotal, cart and tax.
     */
    @Nullable
    private final ChallengeBinding mboundView33;
    /**
     * Slot 34 include that receives the pickup item count, SMS flag, promo text, email, shipping
     * label and payment label.
     */
    @Nullable
    private final BaseRingImageBinding mboundView34;
    /**
     * Slot 3 container. Its enabled state and click listener follow the toggle view model's
     * selection and the empty-list flag.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Slot 26 include that shares empty-list, promo text, email and shipping label values with the
     * slot 34 include.
     */
    @Nullable
    private final AbstractInfoBinding mboundView26;
    /**
     * Slot 5 view, shown only when the list is not empty.
     */
    @NonNull
    private final View mboundView5;
    /**
     * Slot 6 container. Its visibility follows the empty-list flag, and its enabled state and
     * click listener follow the payment summary toggle.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Slot 8 text showing the chosen shipping option's name and formatted price. It is hidden when
     * the shipment has no option.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Slot 9 container. Its enabled state and click listener follow the store summary toggle.
     */
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Slot 27 payment options include. It receives the pickup flag, payment object and rewards
     * visibility.
     */
    @Nullable
    private final PaymentOptionsBinding mboundView27;
    /**
     * Slot 28 include that receives the payment object.
     */
    @Nullable
    private final PaymentFlagsBinding mboundView28;
    /**
     * Slot 29 include that receives rewards visibility.
     */
    @Nullable
    private final PaymentBinding mboundView29;

    /**
     * mapBindings walks the root view and fills a 40-slot array from binding tags, the include
     * table and the id table. The private constructor then casts each slot to its expected type.
     */
    public CheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of local observable fields. It matches localFieldId
        // values 0 to 12 handled in onFieldChange.
        super(bindingComponent, root, 13
                , (LinearLayout) bindings[11]
                , (SummaryBindingBase) bindings[35]
                , (NestedScrollView) bindings[38]
                , (TextBaseBinding) bindings[37]
                , (AbstractAddressBinding) bindings[25]
                , (LinkTextBinding) bindings[30]
                , (TextViewWithSpansClickable) bindings[39]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        // Called early because executeBindings calls mBindingComponent.getClickBinder() for
        // several views. A binding component that cannot supply a ClickBinder is rejected here
        // rather than at the first click binding.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // Each setTag(null) clears the layout tag that mapBindings used to find the view, so the
        // tag no longer remains on the view.
        this.emptyStateLayout.setTag(null);
        // setContainedBinding makes each include report to this binding as its container. This is
        // how the includes in invalidateAll, hasPendingBindings and executeBindingsOn share this
        // binding's lifecycle.
        setContainedBinding(this.includeCartCommerceSummary);
        setContainedBinding(this.includeButton);
        setContainedBinding(this.includeAddressSummary);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView221 = (BaseAppBarBinding) bindings[22];
        setContainedBinding(this.mboundView221);
        this.mboundView361 = (FlagBaseBinding) bindings[36];
        setContainedBinding(this.mboundView361);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (RewardsBannerBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView231 = (LoyaltyCardBinding) bindings[24];
        setContainedBinding(this.mboundView231);
        this.mboundView31 = (EmptyAwardsListBinding) bindings[31];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (RewardsErrorBinding) bindings[32];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (ChallengeBinding) bindings[33];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (BaseRingImageBinding) bindings[34];
        setContainedBinding(this.mboundView34);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView26 = (AbstractInfoBinding) bindings[26];
        setContainedBinding(this.mboundView26);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView27 = (PaymentOptionsBinding) bindings[27];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (PaymentFlagsBinding) bindings[28];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (PaymentBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        setContainedBinding(this.includeSmsUpdates);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so that code holding only the root can recover it.
        setRootTag(root);
        // Starts with a full rebind so that the first executeBindings writes every view before any
        // setter has run.
        invalidateAll();
    }

    /**
     * Marks everything for rewriting: this binding through bit 53 and each include through its own
     * invalidateAll. It then schedules a single rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view-writing block in executeBindings tests a mask that contains this bit.
            // Setting only bit 53 therefore reaches all of them, while clearing any per-field bits
            // already pending.
            mDirtyFlags = 0x20000000000000L;
            // The extra word holds only bits derived during a pass, never inputs, so a full rebind
            // starts it at zero.
            mDirtyFlagsExtra = 0x0L;
        }
        mboundView221.invalidateAll();
        mboundView23.invalidateAll();
        mboundView231.invalidateAll();
        includeAddressSummary.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        mboundView28.invalidateAll();
        mboundView29.invalidateAll();
        includeSmsUpdates.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        includeCartCommerceSummary.invalidateAll();
        mboundView361.invalidateAll();
        includeButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either of this binding's flag words is non-zero or if any include
     * has its own pending bindings. The lock covers only this binding's fields; each include
     * guards its own state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        if (mboundView221.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView231.hasPendingBindings()) {
            return true;
        }
        if (includeAddressSummary.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (includeSmsUpdates.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (includeCartCommerceSummary.hasPendingBindings()) {
            return true;
        }
        if (mboundView361.hasPendingBindings()) {
            return true;
        }
        if (includeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(0, ...) observes the new model and drops the previous one. Later property
     * changes arrive in onFieldChange with localFieldId 0. Bit 0 then re-runs every group that
     * depends on the toggle model.
     */
    @Override
    public void setToggleViewModel(@Nullable com.torvolio.android.databinding.model.ToggleViewModel ToggleViewModel) {
        // Registration happens before the field is assigned, so a change notification can arrive
        // before mToggleViewModel holds the new model. That is harmless because the rebind reads
        // the field only later.
        updateRegistration(0, ToggleViewModel);
        this.mToggleViewModel = ToggleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toggleViewModel);
        super.requestRebind();
    }

    /**
     * Plain values like this one are not observed. Only a fresh setter call marks bit 13, which
     * executeBindings forwards to the SMS updates include.
     */
    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    /**
     * Bit 14 drives the email value pushed into both the slot 34 and slot 26 includes.
     */
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    /**
     * Bit 15 re-sends the phone number to the commerce summary include.
     */
    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    /**
     * Bit 16 re-sends the guest flag to the commerce summary include.
     */
    @Override
    public void setIsGuest(boolean isGuest) {
        this.mIsGuest = isGuest;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.isGuest);
        super.requestRebind();
    }

    /**
     * Bit 17 re-binds this listener as the click action of the full-width button include.
     */
    @Override
    public void setOnLinkClick(@Nullable android.view.View.OnClickListener onLinkClick) {
        this.mOnLinkClick = onLinkClick;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.onLinkClick);
        super.requestRebind();
    }

    /**
     * Bit 18 re-sends the store name to the commerce summary include.
     */
    @Override
    public void setStoreName(@Nullable java.lang.String StoreName) {
        this.mStoreName = StoreName;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.storeName);
        super.requestRebind();
    }

    /**
     * Bit 19 re-sends the SMS flag to the slot 34 include.
     */
    @Override
    public void setIsSmsEnabled(boolean isSmsEnabled) {
        this.mIsSmsEnabled = isSmsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.isSmsEnabled);
        super.requestRebind();
    }

    /**
     * Bit 20 re-sends the pickup flag to the payment options include.
     */
    @Override
    public void setIsBopis(boolean isBopis) {
        this.mIsBopis = isBopis;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.isBopis);
        super.requestRebind();
    }

    /**
     * Bit 21 re-sends the contact form to the include at slot 24. The form itself is not observed
     * here, so changes inside it do not trigger a rebind of this binding.
     */
    @Override
    public void setContactForm(@Nullable com.torvolio.android.databinding.model.FieldValidationViewModel ContactForm) {
        this.mContactForm = ContactForm;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.contactForm);
        super.requestRebind();
    }

    /**
     * Observed under local id 3. Both this setter and a whole-object change on the model set bit
     * 3, which re-binds the slot 15 list.
     */
    @Override
    public void setCostSummary(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel CostSummary) {
        updateRegistration(3, CostSummary);
        this.mCostSummary = CostSummary;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.costSummary);
        super.requestRebind();
    }

    /**
     * Bit 22 re-sends the subtotal to the slot 33 include.
     */
    @Override
    public void setSubtotal(double subtotal) {
        this.mSubtotal = subtotal;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.subtotal);
        super.requestRebind();
    }

    /**
     * Bit 23 re-sends the place-order listener to the SMS updates include.
     */
    @Override
    public void setOnPlaceOrderClick(@Nullable android.view.View.OnClickListener onPlaceOrderClick) {
        this.mOnPlaceOrderClick = onPlaceOrderClick;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.onPlaceOrderClick);
        super.requestRebind();
    }

    /**
     * Observed under local id 4. Bit 4 re-binds the slot 20 list.
     */
    @Override
    public void setBopisSummary(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel BopisSummary) {
        updateRegistration(4, BopisSummary);
        this.mBopisSummary = BopisSummary;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bopisSummary);
        super.requestRebind();
    }

    /**
     * Bit 24 re-sends the total text to the commerce summary include.
     */
    @Override
    public void setTotalText(@Nullable java.lang.String totalText) {
        this.mTotalText = totalText;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.totalText);
        super.requestRebind();
    }

    /**
     * Observed under local id 5. Bit 5 passes the model to showSnackbar on the slot 1 coordinator.
     */
    @Override
    public void setCommerceSummary(@Nullable com.torvolio.android.databinding.model.MessageViewModel CommerceSummary) {
        updateRegistration(5, CommerceSummary);
        this.mCommerceSummary = CommerceSummary;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commerceSummary);
        super.requestRebind();
    }

    /**
     * Bit 25 rebuilds the shipping item count text and its visibility, and forwards the raw count
     * to the commerce summary include.
     */
    @Override
    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }

    /**
     * Bit 26 re-sends the loyalty card state to the slot 23 include.
     */
    @Override
    public void setLoyaltyCardState(@Nullable com.prolificinteractive.user.loyalty.LoyaltyCardState LoyaltyCardState) {
        this.mLoyaltyCardState = LoyaltyCardState;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.loyaltyCardState);
        super.requestRebind();
    }

    /**
     * Bit 27 toggles visibility of the slot 36 progress include.
     */
    @Override
    public void setIsKlarna(boolean isKlarna) {
        this.mIsKlarna = isKlarna;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.isKlarna);
        super.requestRebind();
    }

    /**
     * Bit 28 feeds three groups: the button text choice between continue and place order, the
     * primaryButton activated state, and the values given to the slot 27 and 29 includes.
     */
    @Override
    public void setIsRewardsVisible(boolean isRewardsVisible) {
        this.mIsRewardsVisible = isRewardsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.isRewardsVisible);
        super.requestRebind();
    }

    /**
     * Bit 29 feeds the payment-object null check used for primaryButton's activated state and the
     * value given to the slot 27 and 28 includes.
     */
    @Override
    public void setPaymentObject(@Nullable com.torvolio.android.api.entities.commerce.TorvolioPaymentObject paymentObject) {
        this.mPaymentObject = paymentObject;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.paymentObject);
        super.requestRebind();
    }

    /**
     * Bit 30 re-sends the payment label to the slot 34 include.
     */
    @Override
    public void setPaymentLabel(@Nullable java.lang.String paymentLabel) {
        this.mPaymentLabel = paymentLabel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.paymentLabel);
        super.requestRebind();
    }

    /**
     * Bit 31 re-sends the validator to the SMS updates include.
     */
    @Override
    public void setFormValidator(@Nullable com.prolificinteractive.user.form.FormValidator formValidator) {
        this.mFormValidator = formValidator;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.formValidator);
        super.requestRebind();
    }

    /**
     * Bit 32 re-sends the address listener to the SMS updates include.
     */
    @Override
    public void setOnAddressClick(@Nullable android.view.View.OnClickListener onAddressClick) {
        this.mOnAddressClick = onAddressClick;
        synchronized (this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(BR.onAddressClick);
        super.requestRebind();
    }

    /**
     * Bit 33 re-binds this listener on the slot 16 view through the ClickBinder.
     */
    @Override
    public void setOnShippingClick(@Nullable android.view.View.OnClickListener onShippingClick) {
        this.mOnShippingClick = onShippingClick;
        synchronized (this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(BR.onShippingClick);
        super.requestRebind();
    }

    /**
     * Bit 34 forwards this flag to the full-width button include.
     */
    @Override
    public void setIsShippingEnabled(boolean isShippingEnabled) {
        this.mIsShippingEnabled = isShippingEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(BR.isShippingEnabled);
        super.requestRebind();
    }

    /**
     * Bit 35 forwards this listener to the rewards error include.
     */
    @Override
    public void setOnPaymentClick(@Nullable android.view.View.OnClickListener onPaymentClick) {
        this.mOnPaymentClick = onPaymentClick;
        synchronized (this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(BR.onPaymentClick);
        super.requestRebind();
    }

    /**
     * Bit 36 feeds both the SMS updates include and the isActivated-and-payment-enabled value sent
     * to the slot 24 include.
     */
    @Override
    public void setIsPaymentEnabled(boolean isPaymentEnabled) {
        this.mIsPaymentEnabled = isPaymentEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(BR.isPaymentEnabled);
        super.requestRebind();
    }

    /**
     * Observed under local id 7. Bit 7 re-binds the slot 13 list.
     */
    @Override
    public void setRewardsBanner(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel RewardsBanner) {
        updateRegistration(7, RewardsBanner);
        this.mRewardsBanner = RewardsBanner;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.rewardsBanner);
        super.requestRebind();
    }

    /**
     * Bit 37 is part of several masks: header texts, footer text, the slot 5 and 6 visibility,
     * toggle click binding, footer checkmark and footer activation. A single call can therefore
     * refresh many views.
     */
    @Override
    public void setIsEmptyList(boolean isEmptyList) {
        this.mIsEmptyList = isEmptyList;
        synchronized (this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(BR.isEmptyList);
        super.requestRebind();
    }

    /**
     * Bit 38 recomputes the loyalty load-state booleans that control five views' visibility. It
     * also decides whether isBusy may show.
     */
    @Override
    public void setLoadState(@Nullable com.torvolio.android.base.repository.CartViewModel.LoyaltyState loadState) {
        this.mLoadState = loadState;
        synchronized (this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }

    /**
     * Observed under local id 8. Bit 8 passes the model to the toolbar include.
     */
    @Override
    public void setGuestContact(@Nullable com.torvolio.android.databinding.model.NavigationViewModel GuestContact) {
        updateRegistration(8, GuestContact);
        this.mGuestContact = GuestContact;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.guestContact);
        super.requestRebind();
    }

    /**
     * Bit 39 combines with isPaymentEnabled into the single value sent to the slot 24 include.
     */
    @Override
    public void setIsActivated(boolean isActivated) {
        this.mIsActivated = isActivated;
        synchronized (this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(BR.isActivated);
        super.requestRebind();
    }

    /**
     * Bit 40 re-sends the tax to the slot 33 include.
     */
    @Override
    public void setTax(double tax) {
        this.mTax = tax;
        synchronized (this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(BR.tax);
        super.requestRebind();
    }

    /**
     * Observed under local id 9. Bit 9 refreshes both the selection-driven views (secondaryButton,
     * slot 6) and the slot 6 click listener.
     */
    @Override
    public void setPaymentSummary(@Nullable com.torvolio.android.databinding.model.ToggleViewModel PaymentSummary) {
        updateRegistration(9, PaymentSummary);
        this.mPaymentSummary = PaymentSummary;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.paymentSummary);
        super.requestRebind();
    }

    /**
     * Bit 41 re-reads the shipping address and shipping option from the shipment. It refreshes the
     * address include, the slot 8 text and the secondaryButton activated state.
     */
    @Override
    public void setShipment(@Nullable com.torvolio.android.api.entities.cart.TorvolioShipment shipment) {
        this.mShipment = shipment;
        synchronized (this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }

    /**
     * Observed under local id 11. Bit 11 re-binds the slot 18 list.
     */
    @Override
    public void setAddressSummary(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel AddressSummary) {
        updateRegistration(11, AddressSummary);
        this.mAddressSummary = AddressSummary;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.addressSummary);
        super.requestRebind();
    }

    /**
     * Observed under local id 12. Bit 12 refreshes the slot 9 container and primaryButton's
     * enabled state, checkmark and click binding.
     */
    @Override
    public void setStoreSummary(@Nullable com.torvolio.android.databinding.model.ToggleViewModel StoreSummary) {
        updateRegistration(12, StoreSummary);
        this.mStoreSummary = StoreSummary;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.storeSummary);
        super.requestRebind();
    }

    /**
     * Bit 42 rebuilds the pickup item count text and its visibility, and forwards the count to the
     * slot 34 include.
     */
    @Override
    public void setCartItemCount(int cartItemCount) {
        this.mCartItemCount = cartItemCount;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(BR.cartItemCount);
        super.requestRebind();
    }

    /**
     * Bit 43 re-sends the cart to the slot 33 include and re-enters the rewards/button-text group,
     * which reads the cart total.
     */
    @Override
    public void setCart(@Nullable com.torvolio.android.api.entities.cart.TorvolioCart cart) {
        this.mCart = cart;
        synchronized (this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }

    /**
     * Bit 44 re-sends the shipping label to the slot 34 and slot 26 includes.
     */
    @Override
    public void setShippingLabel(@Nullable java.lang.String shippingLabel) {
        this.mShippingLabel = shippingLabel;
        synchronized (this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(BR.shippingLabel);
        super.requestRebind();
    }

    /**
     * Bit 45 re-runs the busy group. The stored value shows only when the loyalty load state is
     * CONTENT.
     */
    @Override
    public void setIsBusy(boolean isBusy) {
        this.mIsBusy = isBusy;
        synchronized (this) {
            mDirtyFlags |= 0x200000000000L;
        }
        notifyPropertyChanged(BR.isBusy);
        super.requestRebind();
    }

    /**
     * Bit 46 re-sends the promo text to the slot 34 and slot 26 includes.
     */
    @Override
    public void setPromoText(@Nullable java.lang.String promoText) {
        this.mPromoText = promoText;
        synchronized (this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(BR.promoText);
        super.requestRebind();
    }

    /**
     * Routes a change notification from an observed object to the handler for its local slot. A
     * true result means a dirty bit was set and a rebind is needed; false means the change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToggleViewModel((ToggleViewModel) object, fieldId);
            case 1:
                return onChangeSummaryBinding((SummaryBindingBase) object, fieldId);
            case 2:
                return onChangeAddressBinding((AbstractAddressBinding) object, fieldId);
            case 3:
                return onChangeCostSummary((RecyclerViewModel) object, fieldId);
            case 4:
                return onChangeBopisSummary((RecyclerViewModel) object, fieldId);
            case 5:
                return onChangeCommerceSummary((MessageViewModel) object, fieldId);
            case 6:
                return onChangeBinding((TextBaseBinding) object, fieldId);
            case 7:
                return onChangeRewardsBanner((RecyclerViewModel) object, fieldId);
            case 8:
                return onChangeGuestContact((NavigationViewModel) object, fieldId);
            case 9:
                return onChangePaymentSummary((ToggleViewModel) object, fieldId);
            case 10:
                return onChangeLinkTextBinding((LinkTextBinding) object, fieldId);
            case 11:
                return onChangeAddressSummary((RecyclerViewModel) object, fieldId);
            case 12:
                return onChangeStoreSummary((ToggleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Splits toggle model changes by property. A whole-object change sets bit 0, while a selection
     * change sets only bit 47 and a click-listener change only bit 48. A selection flip therefore
     * re-runs only the selection-dependent groups, such as the slot 3 and footerText enabled state
     * and the footer checkmark.
     */
    private boolean onChangeToggleViewModel(ToggleViewModel ToggleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only whole-object notifications count here. They set bit 1, and any specific property change
     * returns false.
     */
    private boolean onChangeSummaryBinding(SummaryBindingBase SummaryBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressBinding(AbstractAddressBinding AddressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-object change on the cost summary model sets bit 3, so the slot 15 list is
     * re-bound with the same model instance.
     */
    private boolean onChangeCostSummary(RecyclerViewModel CostSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBopisSummary(RecyclerViewModel BopisSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommerceSummary(MessageViewModel CommerceSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBinding(TextBaseBinding Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardsBanner(RecyclerViewModel RewardsBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on the guest contact model sets bit 8, which re-sends the model to the
     * toolbar include.
     */
    private boolean onChangeGuestContact(NavigationViewModel GuestContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors the toggle handler for the payment summary. Bit 9 is for whole-object changes, bit
     * 49 for selection, which drives the secondaryButton checkmark and the enabled states, and bit
     * 50 for the click listener bound on slot 6.
     */
    private boolean onChangePaymentSummary(ToggleViewModel PaymentSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkTextBinding(LinkTextBinding LinkTextBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressSummary(RecyclerViewModel AddressSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors the toggle handler for the store summary. Bit 12 is for whole-object changes, bit 51
     * for selection, which drives the primaryButton checkmark and the enabled states, and bit 52
     * for the click listener bound on slot 9.
     */
    private boolean onChangeStoreSummary(ToggleViewModel StoreSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Both words are copied and zeroed in one locked step. A setter running during the pass
        // then sets bits for the next pass instead of having them wiped when this pass ends.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        // Every input is read into a local once. The derivations below then work from a single
        // read of each field, and a value written later is handled by the bits its setter sets
        // again.
        ToggleViewModel toggleViewModel = mToggleViewModel;
        boolean isLoading = mIsLoading;
        String email = mEmail;
        String phone = mPhone;
        boolean isGuest = mIsGuest;
        View.OnClickListener onLinkClick = mOnLinkClick;
        String storeName = mStoreName;
        boolean isSmsEnabled = mIsSmsEnabled;
        boolean isBopis = mIsBopis;
        FieldValidationViewModel contactForm = mContactForm;
        RecyclerViewModel costSummary = mCostSummary;
        double subtotal = mSubtotal;
        View.OnClickListener onPlaceOrderClick = mOnPlaceOrderClick;
        RecyclerViewModel bopisSummary = mBopisSummary;
        String totalText = mTotalText;
        MessageViewModel commerceSummary = mCommerceSummary;
        int itemCount = mItemCount;
        LoyaltyCardState loyaltyCardState = mLoyaltyCardState;
        // Stays 0.0 unless the shipment has a shipping option, so a missing option still formats a
        // zero price into the option text.
        double shippingPrice = 0.0;
        boolean isKlarna = mIsKlarna;
        boolean isRewardsVisible = mIsRewardsVisible;
        TorvolioPaymentObject paymentObject = mPaymentObject;
        String paymentLabel = mPaymentLabel;
        FormValidator formValidator = mFormValidator;
        View.OnClickListener onAddressClick = mOnAddressClick;
        View.OnClickListener onShippingClick = mOnShippingClick;
        boolean isShippingEnabled = mIsShippingEnabled;
        View.OnClickListener onPaymentClick = mOnPaymentClick;
        boolean isPaymentEnabled = mIsPaymentEnabled;
        RecyclerViewModel rewardsBanner = mRewardsBanner;
        boolean isEmptyList = mIsEmptyList;
        LoyaltyState loadState = mLoadState;
        NavigationViewModel guestContact = mGuestContact;
        boolean isActivated = mIsActivated;
        double tax = mTax;
        ToggleViewModel paymentSummary = mPaymentSummary;
        TorvolioShipment shipment = mShipment;
        RecyclerViewModel addressSummary = mAddressSummary;
        ToggleViewModel storeSummary = mStoreSummary;
        int cartItemCount = mCartItemCount;
        TorvolioCart cart = mCart;
        String shippingLabel = mShippingLabel;
        boolean isBusy = mIsBusy;
        String promoText = mPromoText;

        // Mask of bits 0, 37, 47 and 53. A null toggle model counts as not selected. The result is
        // recorded as extra bit 15 for selected or bit 14 for not selected.
        long toggleMask = dirtyFlags & 0x20802000000001L;
        boolean isViewModelSelected;
        if (toggleMask != 0L) {
            if (toggleViewModel != null) {
                isViewModelSelected = toggleViewModel.isSelected();
            } else {
                isViewModelSelected = false;
            }
            if (toggleMask != 0L) {
                if (isViewModelSelected) {
                    dirtyFlagsExtra |= 0x8000L;
                } else {
                    dirtyFlagsExtra |= 0x4000L;
                }
            }
        } else {
            isViewModelSelected = false;
        }
        String buttonTextFallback = null;
        boolean itemCountGt0;
        String itemCountText;
        // Bits 25 or 53. For example, itemCount 3 gives visible text built from
        // checkout_shipping_items_count with 3, while itemCount 0 still builds the text but hides
        // slot 19.
        if ((dirtyFlags & 0x20000002000000L) != 0L) {
            itemCountGt0 = itemCount > 0;
            itemCountText = mboundView19.getResources().getString(R.string.checkout_shipping_items_count, Integer.valueOf(itemCount));
        } else {
            itemCountText = null;
            itemCountGt0 = false;
        }
        // Mask of bits 28, 43 and 53. It records extra bit 13 when rewards are visible (continue
        // text) or extra bit 12 when not (place-order text). Those extra bits later decide whether
        // the cart total is read and which button string is built.
        long rewardsVisibleMask = dirtyFlags & 0x20080010000000L;
        if (rewardsVisibleMask != 0L && rewardsVisibleMask != 0L) {
            if (isRewardsVisible) {
                dirtyFlagsExtra |= 0x2000L;
            } else {
                dirtyFlagsExtra |= 0x1000L;
            }
        }
        // Records whether a payment object exists, as bit 55 if present or bit 54 if absent. The
        // paymentObjectNotNull value feeds primaryButton's activated state at the end of the pass.
        long paymentObjectMask = dirtyFlags & 0x20000030000000L;
        boolean paymentObjectNotNull;
        if (paymentObjectMask != 0L) {
            paymentObjectNotNull = paymentObject != null;
            if (paymentObjectMask != 0L) {
                if (paymentObjectNotNull) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        } else {
            paymentObjectNotNull = false;
        }
        String footerTextValue;
        String primaryButtonText;
        boolean isNotEmptyList;
        // Group for bits 0, 37, 48 and 53. Example: isEmptyList true makes primaryButton show
        // checkout_payment_header_empty and footerText show checkout_address_header_empty. It also
        // sets isNotEmptyList false and extra bit 0, so the toggle click listener is not fetched
        // and slot 3 gets a null listener.
        if ((dirtyFlags & 0x21002000000001L) != 0L) {
            long emptyListMask = dirtyFlags & 0x20002000000000L;
            if (emptyListMask != 0L) {
                if (isEmptyList) {
                    dirtyFlagsExtra |= 0x80L;
                } else {
                    dirtyFlagsExtra |= 0x40L;
                }
            }
            if (emptyListMask != 0L) {
                primaryButtonText = primaryButton.getResources()
                        .getString(isEmptyList ? R.string.checkout_payment_header_empty : R.string.checkout_payment_header);
            } else {
                primaryButtonText = null;
            }
            isNotEmptyList = !isEmptyList;
            if (emptyListMask != 0L) {
                dirtyFlags |= isNotEmptyList ? 0x800000000000000L : 0x400000000000000L;
            }
            // Extra bit 1 (list not empty) is the condition later used to fetch the toggle model's
            // click listener.
            if ((dirtyFlags & 0x21002000000001L) != 0L) {
                if (isNotEmptyList) {
                    dirtyFlagsExtra |= 0x2L;
                } else {
                    dirtyFlagsExtra |= 0x1L;
                }
            }
            if ((dirtyFlags & 0x20002000000000L) != 0L) {
                if (isNotEmptyList) {
                    footerTextValue = footerText.getResources().getString(R.string.checkout_address_header);
                } else {
                    footerTextValue = footerText.getResources().getString(R.string.checkout_address_header_empty);
                }
            } else {
                footerTextValue = null;
            }
        } else {
            footerTextValue = null;
            primaryButtonText = null;
            isNotEmptyList = false;
        }
        // Mask of bits 38, 45 and 53. isLoadContent is evaluated even when only isBusy changed,
        // because the busy text may show only with CONTENT.
        long loadStateMask = dirtyFlags & 0x20204000000000L;
        boolean isLoggedIn;
        boolean isLoadLoading;
        boolean isLoadContent;
        boolean isLoadError;
        boolean isLoadEmpty;
        if (loadStateMask != 0L) {
            if ((dirtyFlags & 0x20004000000000L) != 0L) {
                // A null load state counts as logged in, since it differs from NOT_LOGGED_IN,
                // while matching none of ERROR, LOADING or EMPTY. In that case emptyStateLayout
                // shows and the other four loyalty views stay hidden.
                isLoggedIn = loadState != LoyaltyState.NOT_LOGGED_IN;
                isLoadError = loadState == LoyaltyState.ERROR;
                isLoadLoading = loadState == LoyaltyState.LOADING;
                isLoadEmpty = loadState == LoyaltyState.EMPTY;
            } else {
                isLoggedIn = false;
                isLoadError = false;
                isLoadLoading = false;
                isLoadEmpty = false;
            }
            if (loadState == LoyaltyState.CONTENT) {
                isLoadContent = true;
            } else {
                isLoadContent = false;
            }
            if (loadStateMask != 0L) {
                dirtyFlagsExtra |= isLoadContent ? 0x200L : 0x100L;
            }
        } else {
            isLoadEmpty = false;
            isLoadContent = false;
            isLoadError = false;
            isLoggedIn = false;
            isLoadLoading = false;
        }
        // Records the isActivated branch, bit 61 if true or bit 60 if false, for the mask of bits
        // 36, 39 and 53.
        long activatedMask = dirtyFlags & 0x20009000000000L;
        if (activatedMask != 0L && activatedMask != 0L) {
            dirtyFlags |= isActivated ? 0x2000000000000000L : 0x1000000000000000L;
        }
        View.OnClickListener paymentSummaryGet;
        Drawable paymentSummaryDrawable;
        boolean paymentSummaryIsSelect;
        // Payment summary group: bits 9, 49, 50 and 53. The click listener is re-read on bits 9 or
        // 50 and the selection on bits 9 or 49. A null model gives no listener and counts as
        // unselected.
        if ((dirtyFlags & 0x26000000000200L) != 0L) {
            if ((dirtyFlags & 0x24000000000200L) != 0L && paymentSummary != null) {
                paymentSummaryGet = paymentSummary.getClickListener();
            } else {
                paymentSummaryGet = null;
            }
            long paymentSelectedMask = dirtyFlags & 0x22000000000200L;
            if (paymentSelectedMask != 0L) {
                if (paymentSummary != null) {
                    paymentSummaryIsSelect = paymentSummary.isSelected();
                } else {
                    paymentSummaryIsSelect = false;
                }
                if (paymentSelectedMask != 0L) {
                    dirtyFlagsExtra |= paymentSummaryIsSelect ? 0x8L : 0x4L;
                }
                // A selected payment summary gives secondaryButton the checkmark drawable;
                // unselected clears it to null.
                paymentSummaryDrawable = paymentSummaryIsSelect
                        ? AppCompatResources.getDrawable(secondaryButton.getContext(), R.drawable.ic_checkmark)
                        : null;
            } else {
                paymentSummaryIsSelect = false;
                paymentSummaryDrawable = null;
            }
        } else {
            paymentSummaryDrawable = null;
            paymentSummaryGet = null;
            paymentSummaryIsSelect = false;
        }
        // Shipment group: bits 37, 41 and 53. Address presence is recorded as bit 63 (present) or
        // bit 62 (absent) and later decides footerText's activated state.
        long shipmentMask = dirtyFlags & 0x20022000000000L;
        boolean shipmentShippingAddressNotNull;
        boolean shipmentShippingOptionNotNull;
        String shippingOptionText;
        TorvolioAddress shipmentShippingAddress;
        if (shipmentMask != 0L) {
            if (shipment != null) {
                shipmentShippingAddress = shipment.getShippingAddress();
            } else {
                shipmentShippingAddress = null;
            }
            shipmentShippingAddressNotNull = shipmentShippingAddress != null;
            if (shipmentMask != 0L) {
                dirtyFlags |= shipmentShippingAddressNotNull ? Long.MIN_VALUE : 0x4000000000000000L;
            }
            // Option text needs bit 41 or 53. Example: an option named Express priced 5.0 is
            // formatted with formatCurrency(5.0) into checkout_shipping_option_format. With no
            // option, the name is null, the price is 0.0 and slot 8 is hidden.
            if ((dirtyFlags & 0x20020000000000L) != 0L) {
                PCFShippingOption shippingOption;
                if (shipment != null) {
                    shippingOption = shipment.getShippingOption();
                } else {
                    shippingOption = null;
                }
                String shippingOptionName;
                if (shippingOption != null) {
                    shippingOptionName = shippingOption.getName();
                    shippingPrice = shippingOption.getPrice();
                } else {
                    shippingOptionName = null;
                }
                shipmentShippingOptionNotNull = shippingOption != null;
                String formattedShippingPrice = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(shippingPrice);
                shippingOptionText = mboundView8.getResources().getString(R.string.checkout_shipping_option_format, shippingOptionName, formattedShippingPrice);
            } else {
                shippingOptionText = null;
                shipmentShippingOptionNotNull = false;
            }
        } else {
            shipmentShippingAddress = null;
            shippingOptionText = null;
            shipmentShippingOptionNotNull = false;
            shipmentShippingAddressNotNull = false;
        }
        Drawable storeSummaryDrawable;
        View.OnClickListener storeSummaryGet;
        boolean storeSummaryIsSelect;
        // Store summary group: bits 12, 51, 52 and 53, mirroring the payment summary. Selection
        // adds the checkmark to primaryButton and records bit 57 if selected or bit 56 if not.
        if ((dirtyFlags & 0x38000000001000L) != 0L) {
            if ((dirtyFlags & 0x30000000001000L) != 0L && storeSummary != null) {
                storeSummaryGet = storeSummary.getClickListener();
            } else {
                storeSummaryGet = null;
            }
            long storeSelectedMask = dirtyFlags & 0x28000000001000L;
            if (storeSelectedMask != 0L) {
                if (storeSummary != null) {
                    storeSummaryIsSelect = storeSummary.isSelected();
                } else {
                    storeSummaryIsSelect = false;
                }
                if (storeSelectedMask != 0L) {
                    dirtyFlags |= storeSummaryIsSelect ? 0x200000000000000L : 0x100000000000000L;
                }
                storeSummaryDrawable = storeSummaryIsSelect
                        ? AppCompatResources.getDrawable(primaryButton.getContext(), R.drawable.ic_checkmark)
                        : null;
            } else {
                storeSummaryDrawable = null;
                storeSummaryIsSelect = false;
            }
        } else {
            storeSummaryDrawable = null;
            storeSummaryGet = null;
            storeSummaryIsSelect = false;
        }
        boolean cartItemCountGt0;
        String cartItemCountText;
        // Bits 42 or 53. A count of 0 still formats checkout_pickup_items_count but hides slot 17.
        if ((dirtyFlags & 0x20040000000000L) != 0L) {
            cartItemCountGt0 = cartItemCount > 0;
            cartItemCountText = mboundView17.getResources().getString(R.string.checkout_pickup_items_count, Integer.valueOf(cartItemCount));
        } else {
            cartItemCountText = null;
            cartItemCountGt0 = false;
        }
        // When this pass found no payment object (bit 54) and the rewards group is dirty, the
        // rewards branch bit is set again from isRewardsVisible.
        if ((dirtyFlags & 0x40000000000000L) != 0L && (dirtyFlags & 0x20080010000000L) != 0L) {
            if (isRewardsVisible) {
                dirtyFlagsExtra |= 0x2000L;
            } else {
                dirtyFlagsExtra |= 0x1000L;
            }
        }
        // When the shipping address is absent (bit 62) or the toggle is selected (extra bit 15),
        // the empty-list branch bits are recorded again. Under the toggle-selected condition,
        // isNotEmptyList is also recomputed from isEmptyList.
        if ((0x4000000000000000L & dirtyFlags) != 0L || (dirtyFlagsExtra & 0x8000L) != 0L) {
            long emptyListMask = dirtyFlags & 0x20002000000000L;
            if (emptyListMask != 0L) {
                if (isEmptyList) {
                    dirtyFlagsExtra |= 0x80L;
                } else {
                    dirtyFlagsExtra |= 0x40L;
                }
            }
            if ((dirtyFlagsExtra & 0x8000L) != 0L) {
                isNotEmptyList = !isEmptyList;
                if (emptyListMask != 0L) {
                    dirtyFlags |= isNotEmptyList ? 0x800000000000000L : 0x400000000000000L;
                }
                if ((dirtyFlags & 0x21002000000001L) != 0L) {
                    if (isNotEmptyList) {
                        dirtyFlagsExtra |= 0x2L;
                    } else {
                        dirtyFlagsExtra |= 0x1L;
                    }
                }
            }
        }
        // primaryButton is activated only when payment inputs changed and either a payment object
        // exists or rewards are visible. Example: no payment object with isRewardsVisible true
        // gives activated true.
        boolean paymentChanged = (dirtyFlags & 0x20000030000000L) != 0L;
        boolean primaryButtonActivated = paymentChanged && (paymentObjectNotNull || isRewardsVisible);
        long activatedPaymentMask = dirtyFlags & 0x20009000000000L;
        boolean isActivatedAndPaymentEnabled;
        // The slot 24 include gets true only when both isActivated and isPaymentEnabled are true
        // and their group is dirty.
        if (activatedPaymentMask != 0L && isActivated) {
            isActivatedAndPaymentEnabled = isPaymentEnabled;
        } else {
            isActivatedAndPaymentEnabled = false;
        }
        long footerActivatedMask = dirtyFlags & 0x20022000000000L;
        // footerText is activated when the shipment has an address or the list is empty.
        boolean footerTextActivated = footerActivatedMask != 0L && (shipmentShippingAddressNotNull || isEmptyList);
        long busyMask = dirtyFlags & 0x20204000000000L;
        // isBusy is overridden to false unless the loyalty state is CONTENT. Example:
        // setIsBusy(true) with loadState LOADING still leaves slot 12 hidden.
        if (busyMask == 0L || !isLoadContent) {
            isBusy = false;
        }
        // footerText shows the checkmark only when the toggle is selected and the list is not
        // empty; otherwise the drawable is null. The choice is recorded as extra bit 5 if shown or
        // bit 4 if not.
        long footerDrawableMask = dirtyFlags & 0x20802000000001L;
        Drawable footerTextDrawable;
        if (footerDrawableMask != 0L) {
            boolean isViewModelSelectedAndNotEmpty;
            if (isViewModelSelected) {
                isViewModelSelectedAndNotEmpty = isNotEmptyList;
            } else {
                isViewModelSelectedAndNotEmpty = false;
            }
            if (footerDrawableMask != 0L) {
                dirtyFlagsExtra |= isViewModelSelectedAndNotEmpty ? 0x20L : 0x10L;
            }
            footerTextDrawable = isViewModelSelectedAndNotEmpty
                    ? AppCompatResources.getDrawable(footerText.getContext(), R.drawable.ic_checkmark)
                    : null;
        } else {
            footerTextDrawable = null;
        }
        // The toggle model's listener is fetched only when extra bit 1 says the list is not empty.
        // Otherwise slot 3 gets no click action.
        View.OnClickListener viewModelGetClickListener = (dirtyFlagsExtra & 0x2L) != 0L && toggleViewModel != null
                ? toggleViewModel.getClickListener() : null;
        // The cart total is read only when a button-text branch bit (extra 12 or 13) was set. A
        // null cart or null total sets extra bit 11, and a present total sets extra bit 10.
        long totalMask = dirtyFlagsExtra & 0x3000L;
        Double cartTotal;
        boolean cartTotalNull;
        if (totalMask != 0L) {
            if (cart != null) {
                cartTotal = cart.getTotal();
            } else {
                cartTotal = null;
            }
            cartTotalNull = cartTotal == null;
            if (totalMask != 0L) {
                dirtyFlagsExtra |= cartTotalNull ? 0x800L : 0x400L;
            }
        } else {
            cartTotal = null;
            cartTotalNull = false;
        }
        long viewModelClickMask = dirtyFlags & 0x21002000000001L;
        View.OnClickListener viewModelClickListener;
        if (viewModelClickMask != 0L) {
            viewModelClickListener = !isNotEmptyList ? null : viewModelGetClickListener;
        } else {
            viewModelClickListener = null;
        }
        String cartTotalText;
        if ((dirtyFlagsExtra & 0x400L) != 0L) {
            // Formatting happens only when a total exists. When it does not, the text is replaced
            // below with checkout_total_unavailable.
            cartTotalText = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(ViewDataBinding.safeUnbox(cartTotal));
        } else {
            cartTotalText = null;
        }
        String placeOrderText;
        String continueText;
        // Example: rewards visible with a cart total of 42.5 gives continueText from
        // checkout_continue_total with the formatted 42.5, and placeOrderText stays null. Rewards
        // hidden uses checkout_place_order_total instead.
        if ((dirtyFlagsExtra & 0x3000L) != 0L) {
            if (cartTotalNull) {
                cartTotalText = getRoot().getResources().getString(R.string.checkout_total_unavailable);
            }
            if ((dirtyFlagsExtra & 0x1000L) != 0L) {
                placeOrderText = getRoot().getResources().getString(R.string.checkout_place_order_total, cartTotalText);
            } else {
                placeOrderText = null;
            }
            continueText = (dirtyFlagsExtra & 0x2000L) != 0L
                    ? getRoot().getResources().getString(R.string.checkout_continue_total, cartTotalText) : null;
        } else {
            placeOrderText = null;
            continueText = null;
        }
        long buttonTextMask = 0x20080010000000L & dirtyFlags;
        // Picks between the continue and place-order strings by isRewardsVisible. The null
        // fallback is never written because the setText below uses the same mask.
        String buttonText = buttonTextMask != 0L ? isRewardsVisible ? continueText : placeOrderText : buttonTextFallback;
        // Each loyalty view shows for one load state. Example: ERROR shows emptyStateLayout and
        // the slot 32 include, and hides slots 13, 14 and the slot 31 include. NOT_LOGGED_IN hides
        // all five.
        if ((dirtyFlags & 0x20004000000000L) != 0L) {
            emptyStateLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isLoggedIn));
            mboundView13.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isLoadContent));
            mboundView14.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isLoadLoading));
            mboundView31.setIsVisible(isLoadEmpty);
            mboundView32.setIsVisible(isLoadError);
        }
        if ((0x20000000010000L & dirtyFlags) != 0L) {
            includeCartCommerceSummary.setIsGuest(isGuest);
        }
        if ((dirtyFlags & 0x20000002000000L) != 0L) {
            includeCartCommerceSummary.setItemCount(itemCount);
            TextViewBindingAdapter.setText(mboundView19, itemCountText);
            mboundView19.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(itemCountGt0));
        }
        if ((0x20000000008000L & dirtyFlags) != 0L) {
            includeCartCommerceSummary.setPhone(phone);
        }
        if ((0x20000000040000L & dirtyFlags) != 0L) {
            includeCartCommerceSummary.setStoreName(storeName);
        }
        if ((0x20000001000000L & dirtyFlags) != 0L) {
            includeCartCommerceSummary.setTotalText(totalText);
        }
        if ((0x20000400000000L & dirtyFlags) != 0L) {
            includeButton.setIsLoading(isShippingEnabled);
        }
        if ((0x20000000020000L & dirtyFlags) != 0L) {
            includeButton.setOnClick(onLinkClick);
        }
        if (buttonTextMask != 0L) {
            includeButton.setText(buttonText);
        }
        // setActivated is guarded by an SDK level of 11 or higher. secondaryButton is activated
        // only when the shipment has a shipping option.
        if ((0x20020000000000L & dirtyFlags) != 0L) {
            includeAddressSummary.setAddress(shipmentShippingAddress);
            TextViewBindingAdapter.setText(mboundView8, shippingOptionText);
            mboundView8.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(shipmentShippingOptionNotNull));
            if (getBuildSdkInt() >= 11) {
                secondaryButton.setActivated(shipmentShippingOptionNotNull);
            }
        }
        // One isEmptyList value drives both includes, the two slot 5 and 6 visibilities, and the
        // two header texts computed earlier.
        if ((dirtyFlags & 0x20002000000000L) != 0L) {
            includeAddressSummary.setIsEmptyList(isEmptyList);
            mboundView26.setIsEmptyList(isEmptyList);
            mboundView5.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isNotEmptyList));
            mboundView6.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isNotEmptyList));
            TextViewBindingAdapter.setText(primaryButton, primaryButtonText);
            TextViewBindingAdapter.setText(footerText, footerTextValue);
        }
        // The commerce summary model is handed to showSnackbar with the coordinator layout as the
        // host view.
        if ((0x20000000000020L & dirtyFlags) != 0L) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(mboundView1, commerceSummary);
        }
        if ((0x20000000000100L & dirtyFlags) != 0L) {
            mboundView221.setViewModel(guestContact);
        }
        if ((0x20000008000000L & dirtyFlags) != 0L) {
            mboundView361.setIsVisible(isKlarna);
        }
        // busyMask covers bits 38, 45 and 53, so a load-state change alone can hide or show slot
        // 12.
        if (busyMask != 0L) {
            mboundView12.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isBusy));
        }
        if ((0x20000000000080L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.bindViewModel(mboundView13, rewardsBanner);
        }
        if ((0x20000000000008L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.bindViewModel(mboundView15, costSummary);
        }
        if ((0x20000200000000L & dirtyFlags) != 0L) {
            // Click listeners go through the binding component's ClickBinder. That is why the
            // constructor requires one.
            mBindingComponent.getClickBinder().bindClick(mboundView16, onShippingClick);
        }
        if ((0x20040000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView17, cartItemCountText);
            mboundView17.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(cartItemCountGt0));
            mboundView34.setItemCount(cartItemCount);
        }
        if ((0x20000000000800L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.bindViewModel(mboundView18, addressSummary);
        }
        // Runs only on a full rebind because it depends on no input. Both pickup and address lists
        // then stop nested scrolling inside the NestedScrollView.
        if ((0x20000000000000L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.setNestedScrolling(mboundView18, false);
            RecyclerViewBindingAdapter.setNestedScrolling(mboundView20, false);
        }
        if ((0x20000000000010L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.bindViewModel(mboundView20, bopisSummary);
        }
        if ((0x20000004000000L & dirtyFlags) != 0L) {
            mboundView23.setLoyaltyCardState(loyaltyCardState);
        }
        if ((0x20000000200000L & dirtyFlags) != 0L) {
            mboundView231.setContactForm(contactForm);
        }
        // Uses the mask of bits 36, 39 and 53, so a change to either isActivated or
        // isPaymentEnabled refreshes the combined flag.
        if (activatedPaymentMask != 0L) {
            mboundView231.setIsActivated(isActivatedAndPaymentEnabled);
        }
        if ((0x20000800000000L & dirtyFlags) != 0L) {
            mboundView32.setOnRetryClick(onPaymentClick);
        }
        if ((0x20000000400000L & dirtyFlags) != 0L) {
            mboundView33.setSubtotal(subtotal);
        }
        if ((0x20080000000000L & dirtyFlags) != 0L) {
            mboundView33.setCart(cart);
        }
        if ((0x20010000000000L & dirtyFlags) != 0L) {
            mboundView33.setTax(tax);
        }
        if ((0x20000000080000L & dirtyFlags) != 0L) {
            mboundView34.setIsSmsEnabled(isSmsEnabled);
        }
        if ((0x20400000000000L & dirtyFlags) != 0L) {
            mboundView34.setPromoText(promoText);
            mboundView26.setPromoText(promoText);
        }
        if ((0x20000000004000L & dirtyFlags) != 0L) {
            mboundView34.setEmail(email);
            mboundView26.setEmail(email);
        }
        if ((0x20100000000000L & dirtyFlags) != 0L) {
            mboundView34.setShippingLabel(shippingLabel);
            mboundView26.setShippingLabel(shippingLabel);
        }
        if ((0x20000040000000L & dirtyFlags) != 0L) {
            mboundView34.setPaymentLabel(paymentLabel);
        }
        // Slot 3 and footerText are enabled only while the toggle model is selected. A null model
        // disables both.
        if ((0x20800000000001L & dirtyFlags) != 0L) {
            mboundView3.setEnabled(isViewModelSelected);
            footerText.setEnabled(isViewModelSelected);
        }
        // With an empty list the bound listener is null, so slot 3 has no click action even if the
        // toggle model supplies one.
        if (viewModelClickMask != 0L) {
            mBindingComponent.getClickBinder().bindClick(mboundView3, viewModelClickListener);
        }
        // Selection of the payment summary enables slot 6 and secondaryButton and shows the
        // checkmark. Deselection disables both and removes the drawable.
        if ((0x22000000000200L & dirtyFlags) != 0L) {
            mboundView6.setEnabled(paymentSummaryIsSelect);
            TextViewBindingAdapter.setDrawableStart(secondaryButton, paymentSummaryDrawable);
            secondaryButton.setEnabled(paymentSummaryIsSelect);
        }
        if ((0x24000000000200L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(mboundView6, paymentSummaryGet);
        }
        // Selection of the store summary enables slot 9 and primaryButton and shows the checkmark
        // on primaryButton.
        if ((0x28000000001000L & dirtyFlags) != 0L) {
            mboundView9.setEnabled(storeSummaryIsSelect);
            TextViewBindingAdapter.setDrawableStart(primaryButton, storeSummaryDrawable);
            primaryButton.setEnabled(storeSummaryIsSelect);
        }
        if ((0x30000000001000L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(mboundView9, storeSummaryGet);
        }
        if ((0x20000000100000L & dirtyFlags) != 0L) {
            mboundView27.setIsBopis(isBopis);
        }
        if ((0x20000020000000L & dirtyFlags) != 0L) {
            mboundView27.setPaymentObject(paymentObject);
            mboundView28.setPaymentObject(paymentObject);
        }
        if ((0x20000010000000L & dirtyFlags) != 0L) {
            mboundView27.setIsRewardsVisible(isRewardsVisible);
            mboundView29.setIsRewardsVisible(isRewardsVisible);
        }
        if ((0x20000080000000L & dirtyFlags) != 0L) {
            includeSmsUpdates.setFormValidator(formValidator);
        }
        if ((0x20001000000000L & dirtyFlags) != 0L) {
            includeSmsUpdates.setIsPaymentEnabled(isPaymentEnabled);
        }
        if ((0x20000000002000L & dirtyFlags) != 0L) {
            includeSmsUpdates.setIsLoading(isLoading);
        }
        if ((0x20000000800000L & dirtyFlags) != 0L) {
            includeSmsUpdates.setOnPlaceOrderClick(onPlaceOrderClick);
        }
        if ((dirtyFlags & 0x20000100000000L) != 0L) {
            includeSmsUpdates.setOnAddressClick(onAddressClick);
        }
        // Guarded on the same payment mask used to compute primaryButtonActivated, so a stale
        // false is never written when payment inputs did not change.
        if (paymentChanged && getBuildSdkInt() >= 11) {
            primaryButton.setActivated(primaryButtonActivated);
        }
        if (footerDrawableMask != 0L) {
            TextViewBindingAdapter.setDrawableStart(footerText, footerTextDrawable);
        }
        // Written only when shipment or empty-list inputs changed, since footerTextActivated is
        // false when its mask is clear.
        if (footerActivatedMask != 0L && getBuildSdkInt() >= 11) {
            footerText.setActivated(footerTextActivated);
        }
        // Includes run their own pending bindings after this pass has pushed new values into them.
        // This lets them render in the same frame, in the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(mboundView221);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView231);
        executeBindingsOn(includeAddressSummary);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView29);
        executeBindingsOn(includeSmsUpdates);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(includeCartCommerceSummary);
        executeBindingsOn(mboundView361);
        executeBindingsOn(includeButton);
    }
}
