/*
 * Pushes cart, shipment, payment, raffle-entry and loyalty data into a checkout layout and its
 * twelve included bindings. Each setter stores its value in an inherited field, ORs one bit into
 * dirtyFlags under the object lock and requests a rebind. The nine observable view models are also
 * registered under local field ids, so their own property changes reach onFieldChange and mark
 * finer bits. executeBindings takes and clears both flag words under the same lock, then derives
 * visibility, text, drawables and the enabled state of the submit frame. It writes only the views
 * whose bit masks are dirty and finally runs the included bindings.
 */
package com.torvolio.android.checkout.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.ActionBaseBinding;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.prolificinteractive.user.binding.ClickableTextBinding;
import com.prolificinteractive.user.binding.EmptyAwardsListBindingBase;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

/**
 * Fills the inherited views, included button bindings and stored values of
 * OrderConfirmationBinding in the constructor. executeBindings reads those m-prefixed fields as
 * its inputs.
 */
public class FragmentCheckoutBinding extends OrderConfirmationBinding
{
    /**
     * Included layouts for mapBindings. 61 is the length of the bindings array, so valid slots run
     * from 0 to 60; the constructor's highest read is slot 60.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(61);
    /**
     * Slot numbers for the four views found by layout id (scroll view, square image, check box,
     * info text). They take slots 57 to 60, after the included bindings in slots 45 to 56.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    // Bit sets of bindings that still have to be executed
    private long dirtyFlags = -1;
    /**
     * Second flag word. No setter or change handler touches it. Each executeBindings pass copies
     * it to a local and zeroes the field, and the local copy then gathers branch markers, such as
     * 0x1000 for shipping-same being true.
     */
    private long dirtyFlagsExtra = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1, the parent of the included progress layout. In executeBindings it serves only as the
     * target of showSnackbar for the store-state model.
     */
    @Nullable
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final TextView raffleMessageText;
    /**
     * Slot 54, the progress include inside slot 1. Its visible flag follows the value passed to
     * setIsReady.
     */
    @NonNull
    private final FlagBaseBinding progressBinding;
    @Nullable
    private final View dividerTop;
    @Nullable
    private final View dividerBottom;
    @Nullable
    private final ImageView productImage;
    @Nullable
    private final TextView productNameText;
    @Nullable
    private final TextView productSizeText;
    @Nullable
    private final FrameLayout leftFrame;
    @Nullable
    private final FrameLayout rightFrame;
    /**
     * Slot 2, the parent of the included toolbar layout in slot 45. Its visibility follows
     * notShippingSame.
     */
    @Nullable
    private final LinearLayout storePickupLayout;
    @Nullable
    private final TextView storeNameText;
    @NonNull
    private final BaseAppBarBinding toolbarBinding;
    @Nullable
    private final LinearLayout couponLayout;
    /**
     * Slot 48 inside slot 21. It and secondCostSummaryBinding receive the same cart, tax and
     * subtotal values, but only this one receives the shipping-same flag through setFlag.
     */
    @NonNull
    private final CartSummaryBinding costSummaryBinding;
    @Nullable
    private final View divider;
    @Nullable
    private final LinearLayout shippingLayout;
    /**
     * Slot 49 inside slot 23. It receives the shipment's shipping address, or null when there is
     * no shipment.
     */
    @NonNull
    private final AbstractAddressBinding addressSummaryBinding;
    @Nullable
    private final LinearLayout paymentLayout;
    @Nullable
    private final TextView shippingText;
    @Nullable
    private final LinearLayout paymentRowLayout;
    /**
     * Slot 50 inside slot 28. It receives the payment object as set, including null.
     */
    @NonNull
    private final PaymentBinding paymentSummaryBinding;
    @Nullable
    private final TextView awardsHintText;
    /**
     * Slot 32. It is configured from the setAdapter model, and its visibility follows showAwards.
     */
    @Nullable
    private final RecyclerView awardsRecycler;
    @Nullable
    private final LinearLayout awardsLayout;
    @Nullable
    private final TextView awardsTitleText;
    /**
     * Slot 35. It is configured from the setItemsAdapter model.
     */
    @Nullable
    private final RecyclerView rewardsRecycler;
    @Nullable
    private final TextView checkoutButtonText;
    @Nullable
    private final TextView helperText;
    @Nullable
    private final LinearLayout orderSummaryLayout;
    @NonNull
    private final CartSummaryBinding secondCostSummaryBinding;
    /**
     * Slot 40, the parent that mapBindings fills with the two button includes in slots 55 and 56.
     */
    @NonNull
    private final ConstraintLayout loadingContainer;
    /**
     * Slot 44. Its visibility follows the value given to setIsPickup, the same value that puts
     * mIncludeNotice into its loading state.
     */
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    /**
     * Slot 5. It gets the header icon on a full refresh and is bound to the toolbar model's close
     * listener; its visibility follows whether that listener is non-null.
     */
    @Nullable
    private final ImageView backgroundImage;
    @Nullable
    private final LinearLayout footerLayout;
    /**
     * Slot 46 under slot 6. It receives the inherited mCardSummary value.
     */
    @NonNull
    private final LoyaltyCardBinding rewardsBannerBinding;
    /**
     * Slot 47 under slot 6. It receives the launch product, the store, the edit-state model and
     * the setIsLoading value.
     */
    @NonNull
    private final LaunchStorePickupBindingBase storePickupBinding;
    /**
     * Slot 51 under slot 6. It is told whether the loyalty state is EMPTY and gets the
     * shipping-same flag as hasItems.
     */
    @NonNull
    private final EmptyAwardsListBindingBase emptyAwardsBinding;
    /**
     * Slot 52 under slot 6. Its enabled flag marks the loyalty ERROR state, its selected flag
     * takes the shipping-same value, and it gets the setBackClickListener listener.
     */
    @NonNull
    private final ClickableTextBinding rewardsErrorBinding;
    /**
     * Slot 7. Its visibility follows showStatus, which is true when shipping-same is true or the
     * setIsLoading value is true.
     */
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView emptyStateText;
    /**
     * Slot 8. It displays title_shipping_same when shipping-same is true and title_shipping_other
     * otherwise.
     */
    @NonNull
    private final TextView errorText;

    /**
     * Each setIncludes call names a parent slot, the include tags under it, the slots their
     * bindings will occupy and their layouts. For example, parent slot 6 holds four includes
     * stored in slots 46, 47, 51 and 52. The constructor casts these to the rewards banner, store
     * pickup, empty awards and rewards error bindings.
     */
    static
    {
        INCLUDES.setIncludes(1, new String[]{"include_progress"}, new int[]{54}, new int[]{com.torvolio.android.databinding.R.layout.include_progress});
        INCLUDES.setIncludes(2, new String[]{"include_toolbar_binding"}, new int[]{45}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding});
        INCLUDES.setIncludes(6, new String[]{"include_rewards_banner_checkout", "include_instore_pickup_store_details", "include_empty_awards_list", "include_rewards_error"}, new int[]{46, 47, 51, 52}, new int[]{R.layout.include_rewards_banner_checkout, R.layout.include_instore_pickup_store_details, com.prolificinteractive.user.R.layout.include_empty_awards_list, com.prolificinteractive.user.R.layout.include_rewards_error});
        INCLUDES.setIncludes(21, new String[]{"include_cost_summary"}, new int[]{48}, new int[]{R.layout.include_cost_summary});
        INCLUDES.setIncludes(23, new String[]{"include_address_summary"}, new int[]{49}, new int[]{R.layout.include_address_summary});
        INCLUDES.setIncludes(28, new String[]{"include_payment_summary"}, new int[]{50}, new int[]{R.layout.include_payment_summary});
        INCLUDES.setIncludes(38, new String[]{"include_cost_summary"}, new int[]{53}, new int[]{R.layout.include_cost_summary});
        INCLUDES.setIncludes(40, new String[]{"include_button_with_loading", "include_button_no_borders_with_loading"}, new int[]{55, 56}, new int[]{com.torvolio.android.databinding.R.layout.include_button_with_loading, com.torvolio.android.databinding.R.layout.include_button_no_borders_with_loading});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll_view, 57);
        VIEW_IDS.put(R.id.square_image, 58);
        VIEW_IDS.put(R.id.checkbox, 59);
        VIEW_IDS.put(R.id.info_text, 60);
    }

    /**
     * Builds the 61-slot array from the inflated layout with mapBindings and hands it to the
     * private constructor. Every cast there therefore depends on the slot numbers declared in
     * INCLUDES and VIEW_IDS.
     */
    public FragmentCheckoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 61, INCLUDES, VIEW_IDS));
    }

    /**
     * Casts each slot to its view or included binding and clears the tags mapBindings used to
     * locate the views. Included bindings are registered with setContainedBinding so they are tied
     * to this one.
     */
    private FragmentCheckoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array)
    {
        // The 11 equals the number of local field ids, 0 through 10, that onFieldChange
        // dispatches. Slots 55 and 56 are passed up as the two button bindings.
        super(bindingComponent, view, 11, (LinearLayout) array[30], (AppBarLayout) array[3], (NestedScrollView) array[57], (FrameLayout) array[42], (CardView) array[39], (TextView) array[41], (TextView) array[12], (ButtonBaseBinding) array[55], (ActionBaseBinding) array[56], (CheckBox) array[59], (SquareImageView) array[58], (TextView) array[60], (TextView) array[29], (TextView) array[26], (TextView) array[24], (Toolbar) array[4], (TextView) array[43]);
        // executeBindings calls getClickBinder on the binding component to attach row clicks. This
        // check therefore makes construction depend on a component having been supplied.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        mContainer.setTag(null);
        mAppBar.setTag(null);
        mContentFrame.setTag(null);
        mCardView.setTag(null);
        mTitleText.setTag(null);
        mSubtitleText.setTag(null);
        setContainedBinding(mIncludeNotice);
        setContainedBinding(mIncludeSummary);
        rootLayout = (LinearLayout) array[0];
        rootLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) array[1];
        coordinatorLayout.setTag(null);
        headerText = (TextView) array[10];
        headerText.setTag(null);
        raffleMessageText = (TextView) array[11];
        raffleMessageText.setTag(null);
        progressBinding = (FlagBaseBinding) array[54];
        setContainedBinding(progressBinding);
        dividerTop = (View) array[13];
        dividerTop.setTag(null);
        dividerBottom = (View) array[14];
        dividerBottom.setTag(null);
        productImage = (ImageView) array[15];
        productImage.setTag(null);
        productNameText = (TextView) array[16];
        productNameText.setTag(null);
        productSizeText = (TextView) array[17];
        productSizeText.setTag(null);
        leftFrame = (FrameLayout) array[18];
        leftFrame.setTag(null);
        rightFrame = (FrameLayout) array[19];
        rightFrame.setTag(null);
        storePickupLayout = (LinearLayout) array[2];
        storePickupLayout.setTag(null);
        storeNameText = (TextView) array[20];
        storeNameText.setTag(null);
        toolbarBinding = (BaseAppBarBinding) array[45];
        setContainedBinding(toolbarBinding);
        couponLayout = (LinearLayout) array[21];
        couponLayout.setTag(null);
        costSummaryBinding = (CartSummaryBinding) array[48];
        setContainedBinding(costSummaryBinding);
        divider = (View) array[22];
        divider.setTag(null);
        shippingLayout = (LinearLayout) array[23];
        shippingLayout.setTag(null);
        addressSummaryBinding = (AbstractAddressBinding) array[49];
        setContainedBinding(addressSummaryBinding);
        paymentLayout = (LinearLayout) array[25];
        paymentLayout.setTag(null);
        shippingText = (TextView) array[27];
        shippingText.setTag(null);
        paymentRowLayout = (LinearLayout) array[28];
        paymentRowLayout.setTag(null);
        paymentSummaryBinding = (PaymentBinding) array[50];
        setContainedBinding(paymentSummaryBinding);
        awardsHintText = (TextView) array[31];
        awardsHintText.setTag(null);
        awardsRecycler = (RecyclerView) array[32];
        awardsRecycler.setTag(null);
        awardsLayout = (LinearLayout) array[33];
        awardsLayout.setTag(null);
        awardsTitleText = (TextView) array[34];
        awardsTitleText.setTag(null);
        rewardsRecycler = (RecyclerView) array[35];
        rewardsRecycler.setTag(null);
        checkoutButtonText = (TextView) array[36];
        checkoutButtonText.setTag(null);
        helperText = (TextView) array[37];
        helperText.setTag(null);
        orderSummaryLayout = (LinearLayout) array[38];
        orderSummaryLayout.setTag(null);
        secondCostSummaryBinding = (CartSummaryBinding) array[53];
        setContainedBinding(secondCostSummaryBinding);
        loadingContainer = (ConstraintLayout) array[40];
        loadingContainer.setTag(null);
        progressBar = (ContentLoadingProgressBar) array[44];
        progressBar.setTag(null);
        backgroundImage = (ImageView) array[5];
        backgroundImage.setTag(null);
        footerLayout = (LinearLayout) array[6];
        footerLayout.setTag(null);
        rewardsBannerBinding = (LoyaltyCardBinding) array[46];
        setContainedBinding(rewardsBannerBinding);
        storePickupBinding = (LaunchStorePickupBindingBase) array[47];
        setContainedBinding(storePickupBinding);
        emptyAwardsBinding = (EmptyAwardsListBindingBase) array[51];
        setContainedBinding(emptyAwardsBinding);
        rewardsErrorBinding = (ClickableTextBinding) array[52];
        setContainedBinding(rewardsErrorBinding);
        statusText = (TextView) array[7];
        statusText.setTag(null);
        errorText = (TextView) array[8];
        errorText.setTag(null);
        emptyStateText = (TextView) array[9];
        emptyStateText.setTag(null);
        mPriceText.setTag(null);
        mDescriptionText.setTag(null);
        mLabelText.setTag(null);
        mToolbar.setTag(null);
        mFooterText.setTag(null);
        // setRootTag links the root view back to this binding. The following invalidateAll
        // replaces the all-ones initial values of both flag words with the single full-refresh bit
        // and schedules the first bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 44 (17592186044416 is 2 to the 44th). Every view-writing block in
     * executeBindings includes that bit in its mask, so the next pass rewrites all views. The
     * extra word is zeroed because each pass derives its bits afresh. The twelve included bindings
     * are invalidated as well before one rebind is requested.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 17592186044416L;
            dirtyFlagsExtra = 0L;
        }
        toolbarBinding.invalidateAll();
        rewardsBannerBinding.invalidateAll();
        storePickupBinding.invalidateAll();
        costSummaryBinding.invalidateAll();
        addressSummaryBinding.invalidateAll();
        paymentSummaryBinding.invalidateAll();
        emptyAwardsBinding.invalidateAll();
        rewardsErrorBinding.invalidateAll();
        secondCostSummaryBinding.invalidateAll();
        progressBinding.invalidateAll();
        mIncludeNotice.invalidateAll();
        mIncludeSummary.invalidateAll();
        requestRebind();
    }

    /**
     * Reads both flag words under the lock, then asks each included binding in turn outside the
     * lock. It stops at the first binding that still has work, and returns false only when all
     * twelve are idle.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L || dirtyFlagsExtra != 0L)
            {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings())
        {
            return true;
        }
        if (rewardsBannerBinding.hasPendingBindings())
        {
            return true;
        }
        if (storePickupBinding.hasPendingBindings())
        {
            return true;
        }
        if (costSummaryBinding.hasPendingBindings())
        {
            return true;
        }
        if (addressSummaryBinding.hasPendingBindings())
        {
            return true;
        }
        if (paymentSummaryBinding.hasPendingBindings())
        {
            return true;
        }
        if (emptyAwardsBinding.hasPendingBindings())
        {
            return true;
        }
        if (rewardsErrorBinding.hasPendingBindings())
        {
            return true;
        }
        if (secondCostSummaryBinding.hasPendingBindings())
        {
            return true;
        }
        if (progressBinding.hasPendingBindings())
        {
            return true;
        }
        if (mIncludeNotice.hasPendingBindings())
        {
            return true;
        }
        if (mIncludeSummary.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    /**
     * Observable setters first call updateRegistration with a local field id, so later property
     * changes of the object come back through onFieldChange with that id. The bit they mark is 1
     * shifted left by the id: here id 0 gives 0x1.
     */
    @Override
    public void setSectionSummary(@Nullable final ToggleViewModel sectionSummary)
    {
        updateRegistration(0, sectionSummary);
        mSectionOne = sectionSummary;
        synchronized (this)
        {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.sectionSummary);
        super.requestRebind();
    }

    /**
     * Stores into mIsPickup and marks 0x800. executeBindings then enables mIncludeSummary only
     * when the stored value is false.
     */
    @Override
    public void setIsExpanded(final boolean isPickup)
    {
        mIsPickup = isPickup;
        synchronized (this)
        {
            dirtyFlags |= 0x800;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 belongs to the product, raffle-message, ready and title masks. One call therefore
     * refreshes the product name, size and image, the raffle text, and the confirmation title and
     * subtitle.
     */
    @Override
    public void setLaunchProduct(@Nullable final LaunchProduct launchProduct)
    {
        mLaunchProduct = launchProduct;
        synchronized (this)
        {
            dirtyFlags |= 0x1000;
        }
        notifyPropertyChanged(BR.launchProduct);
        super.requestRebind();
    }

    /**
     * Stores into mActionClickListener (bit 0x2000). The listener goes both to mIncludeNotice and
     * to mContentFrame, and the frame is made clickable only when canSubmit is true.
     */
    @Override
    public void setEditClickListener(@Nullable final View.OnClickListener actionClickListener)
    {
        mActionClickListener = actionClickListener;
        synchronized (this)
        {
            dirtyFlags |= 0x2000;
        }
        notifyPropertyChanged(BR.editClickListener);
        super.requestRebind();
    }

    /**
     * Local id 1 and bit 0x2. executeBindings takes the toolbar navigation listener from
     * getClickListener and the header image listener from getCloseClickListener.
     */
    @Override
    public void setCostSummary(@Nullable final CloseNavigationViewModel mToolbarState)
    {
        updateRegistration(1, mToolbarState);
        this.mToolbarState = mToolbarState;
        synchronized (this)
        {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.costSummary);
        super.requestRebind();
    }

    /**
     * Stores into mShowAction (bit 0x4000). The value sets the store pickup include's visible flag
     * and, together with shipping-same, decides the status text and content frame visibility.
     */
    @Override
    public void setIsLoading(final boolean mShowAction)
    {
        this.mShowAction = mShowAction;
        synchronized (this)
        {
            dirtyFlags |= 0x4000;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    /**
     * Local id 4 and bit 0x10. The model configures rewardsRecycler.
     */
    @Override
    public void setItemsAdapter(@Nullable final RecyclerViewModel mItemsAdapter)
    {
        updateRegistration(4, mItemsAdapter);
        this.mItemsAdapter = mItemsAdapter;
        synchronized (this)
        {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.itemsAdapter);
        super.requestRebind();
    }

    /**
     * Stores into mDeliveryClickListener (bit 0x8000), which becomes the click listener of
     * mIncludeSummary.
     */
    @Override
    public void setActionClickListener(@Nullable final View.OnClickListener mDeliveryClickListener)
    {
        this.mDeliveryClickListener = mDeliveryClickListener;
        synchronized (this)
        {
            dirtyFlags |= 0x8000;
        }
        notifyPropertyChanged(BR.actionClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x10000. Both cost summary includes receive this value through setDiscount.
     */
    @Override
    public void setTax(final double tax)
    {
        mTax = tax;
        synchronized (this)
        {
            dirtyFlags |= 0x10000;
        }
        notifyPropertyChanged(BR.tax);
        super.requestRebind();
    }

    /**
     * Local id 5 and bit 0x20. The model is handed to showSnackbar on coordinatorLayout on every
     * pass where the bit is dirty, including after a whole-object change reported by the model.
     */
    @Override
    public void setStoreState(@Nullable final MessageViewModel mStoreState)
    {
        updateRegistration(5, mStoreState);
        this.mStoreState = mStoreState;
        synchronized (this)
        {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BR.storeState);
        super.requestRebind();
    }

    /**
     * Stores into mIsSelected (bit 0x40000), which sets the visible flag of the progress include.
     */
    @Override
    public void setIsReady(final boolean mIsSelected)
    {
        this.mIsSelected = mIsSelected;
        synchronized (this)
        {
            dirtyFlags |= 0x40000;
        }
        notifyPropertyChanged(BR.isReady);
        super.requestRebind();
    }

    /**
     * Bit 0x80000. The store is forwarded to the store pickup include.
     */
    @Override
    public void setStore(@Nullable final TorvolioStore mStore)
    {
        this.mStore = mStore;
        synchronized (this)
        {
            dirtyFlags |= 0x80000;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    /**
     * Local id 6 and bit 0x40. The model is forwarded to the store pickup include as its view
     * model.
     */
    @Override
    public void setEditState(@Nullable final IconButtonViewModel mEditState)
    {
        updateRegistration(6, mEditState);
        this.mEditState = mEditState;
        synchronized (this)
        {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.editState);
        super.requestRebind();
    }

    /**
     * Bit 0x100000 belongs to the submit masks as well as the payment block. A payment set after
     * the three sections are selected can therefore enable the submit frame.
     */
    @Override
    public void setPayment(@Nullable final TorvolioPaymentObject mPayment)
    {
        this.mPayment = mPayment;
        synchronized (this)
        {
            dirtyFlags |= 0x100000;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    /**
     * Bit 0x200000. The listener is bound to checkoutButtonText through the component's
     * ClickBinder.
     */
    @Override
    public void setClickListener(@Nullable final View.OnClickListener mClickListener)
    {
        this.mClickListener = mClickListener;
        synchronized (this)
        {
            dirtyFlags |= 0x200000;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Stores into mIsExpanded (bit 0x400000). The value drives mIncludeNotice's loading state and
     * progressBar's visibility.
     */
    @Override
    public void setIsPickup(final boolean mIsExpanded)
    {
        this.mIsExpanded = mIsExpanded;
        synchronized (this)
        {
            dirtyFlags |= 0x400000;
        }
        notifyPropertyChanged(BR.isPickup);
        super.requestRebind();
    }

    /**
     * Stores into mEditClickListener (bit 0x800000), which becomes the click listener of the
     * rewards error include.
     */
    @Override
    public void setBackClickListener(@Nullable final View.OnClickListener mEditClickListener)
    {
        this.mEditClickListener = mEditClickListener;
        synchronized (this)
        {
            dirtyFlags |= 0x800000;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000 appears only in the ready mask 0x100009001000. The email reaches the subtitle
     * only through confirm_by_email, which is used while the setIsCouponApplied value is false.
     */
    @Override
    public void setEmail(@Nullable final String mEmail)
    {
        this.mEmail = mEmail;
        synchronized (this)
        {
            dirtyFlags |= 0x1000000;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    /**
     * Local id 7 and bit 0x80. The model configures awardsRecycler.
     */
    @Override
    public void setAdapter(@Nullable final RecyclerViewModel mRecyclerAdapter)
    {
        updateRegistration(7, mRecyclerAdapter);
        this.mRecyclerAdapter = mRecyclerAdapter;
        synchronized (this)
        {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Stores into mCostSummary (bit 0x2000000). The loyalty state decides the awards container,
     * list, loading row, hint, empty and error includes.
     */
    @Override
    public void setLoyaltyState(@Nullable final CartViewModel.LoyaltyState mCostSummary)
    {
        this.mCostSummary = mCostSummary;
        synchronized (this)
        {
            dirtyFlags |= 0x2000000;
        }
        notifyPropertyChanged(BR.loyaltyState);
        super.requestRebind();
    }

    /**
     * Stores into mOrderNote (bit 0x4000000). It is the third argument of the raffle entry summary
     * string.
     */
    @Override
    public void setPromoCode(@Nullable final String mOrderNote)
    {
        this.mOrderNote = mOrderNote;
        synchronized (this)
        {
            dirtyFlags |= 0x4000000;
        }
        notifyPropertyChanged(BR.promoCode);
        super.requestRebind();
    }

    /**
     * Local id 8 and bit 0x100. The model is forwarded to the included toolbar.
     */
    @Override
    public void setItemSummary(@Nullable final NavigationViewModel mItemSummary)
    {
        updateRegistration(8, mItemSummary);
        this.mItemSummary = mItemSummary;
        synchronized (this)
        {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(BR.itemSummary);
        super.requestRebind();
    }

    /**
     * Stores into mIsReady (bit 0x8000000). When true, both title and subtitle become
     * raffle_confirmed and the raffle outcome is not read.
     */
    @Override
    public void setIsCouponApplied(final boolean mIsReady)
    {
        this.mIsReady = mIsReady;
        synchronized (this)
        {
            dirtyFlags |= 0x8000000;
        }
        notifyPropertyChanged(BR.isCouponApplied);
        super.requestRebind();
    }

    /**
     * Bit 0x10000000. Both cost summary includes receive this value through setAdjustment.
     */
    @Override
    public void setSubtotal(final double mSubtotal)
    {
        this.mSubtotal = mSubtotal;
        synchronized (this)
        {
            dirtyFlags |= 0x10000000;
        }
        notifyPropertyChanged(BR.subtotal);
        super.requestRebind();
    }

    /**
     * Local id 9 and bit 0x200, stored as mSectionTwo. It controls the paymentLayout row and is
     * the first link of the submit chain.
     */
    @Override
    public void setPickupState(@Nullable final ToggleViewModel mSectionTwo)
    {
        updateRegistration(9, mSectionTwo);
        this.mSectionTwo = mSectionTwo;
        synchronized (this)
        {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(BR.pickupState);
        super.requestRebind();
    }

    /**
     * Bit 0x20000000. The shipment feeds the address include, the shipping option text and the
     * activated states of two labels.
     */
    @Override
    public void setShipment(@Nullable final TorvolioShipment mShipment)
    {
        this.mShipment = mShipment;
        synchronized (this)
        {
            dirtyFlags |= 0x20000000;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }

    /**
     * Local id 10 and bit 0x400, stored as mSectionThree. It controls the paymentRowLayout row and
     * is the third link of the submit chain.
     */
    @Override
    public void setShippingState(@Nullable final ToggleViewModel mSectionThree)
    {
        updateRegistration(10, mSectionThree);
        this.mSectionThree = mSectionThree;
        synchronized (this)
        {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(BR.shippingState);
        super.requestRebind();
    }

    /**
     * Bit 0x40000000 has the widest reach. It gives about twenty views opposite visibility values
     * and feeds the status title, content frame and awards visibility.
     */
    @Override
    public void setIsShippingSame(final boolean mIsShippingSame)
    {
        this.mIsShippingSame = mIsShippingSame;
        synchronized (this)
        {
            dirtyFlags |= 0x40000000;
        }
        notifyPropertyChanged(BR.isShippingSame);
        super.requestRebind();
    }

    /**
     * Bit 0x80000000. The cart goes to both cost summary includes.
     */
    @Override
    public void setCart(@Nullable final TorvolioCart mCart)
    {
        this.mCart = mCart;
        synchronized (this)
        {
            dirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }

    /**
     * Stores into mIsCouponApplied (bit 0x100000000). It affects awardsHintText only while the
     * loyalty state is CONTENT.
     */
    @Override
    public void setIsGift(final boolean mIsCouponApplied)
    {
        this.mIsCouponApplied = mIsCouponApplied;
        synchronized (this)
        {
            dirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(BR.isGift);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change, and routed by the local id given to
     * updateRegistration. A true result means a bit was marked and a rebind is needed. Ids 2 and 3
     * are cast to the two button binding types. An unknown id or an unhandled property returns
     * false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeActionItem((ToggleViewModel) object, fieldId);
            case 1:
                return onChangeClickableRow((CloseNavigationViewModel) object, fieldId);
            case 2:
                return onChangeButtonWithLoading((ButtonBaseBinding) object, fieldId);
            case 3:
                return onChangeButtonNoBorders((ActionBaseBinding) object, fieldId);
            case 4:
                return onChangeListItem((RecyclerViewModel) object, fieldId);
            case 5:
                return onChangeMessage((MessageViewModel) object, fieldId);
            case 6:
                return onChangeItemModel((IconButtonViewModel) object, fieldId);
            case 7:
                return onChangeSecondaryListItem((RecyclerViewModel) object, fieldId);
            case 8:
                return onChangePriceModel((NavigationViewModel) object, fieldId);
            case 9:
                return onChangePrimaryAction((ToggleViewModel) object, fieldId);
            case 10:
                return onChangeSecondaryAction((ToggleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles sectionOne (id 0). A whole-object change marks 0x1, which every sectionOne mask
     * contains. A selected change marks 0x200000000 for the checkmark and enabled state and
     * 0x800000000 for the submit chain; 0xA00000000 is their union. A listener change marks only
     * 0x400000000, so just the row click is rebound.
     */
    private boolean onChangeActionItem(final ToggleViewModel toggleViewModel, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1;
                return true;
            }
        }
        if (i == BR.selected)
        {
            synchronized (this)
            {
                dirtyFlags |= 0xA00000000L;
                return true;
            }
        }
        if (i == BR.onClickListener)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x400000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the toolbar model (id 1). A navigation listener change marks bit 36 (0x1000000000)
     * and a close listener change marks bit 37 (0x2000000000). Each matches one half of the
     * toolbar group mask 0x103000000002.
     */
    private boolean onChangeClickableRow(final CloseNavigationViewModel mToolbarState, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2;
                return true;
            }
        }
        if (i == BR.onClickListener)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        if (i == BR.iconClickListener)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change is handled here; it marks 0x4. Any other property of the button
     * binding returns false and causes no rebind.
     */
    private boolean onChangeButtonWithLoading(final ButtonBaseBinding buttonBaseBinding, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonNoBorders(final ActionBaseBinding actionBaseBinding, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 through 8 react only to whole-object changes, each marking the same single bit its
     * setter uses.
     */
    private boolean onChangeListItem(final RecyclerViewModel mItemsAdapter, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMessage(final MessageViewModel mStoreState, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemModel(final IconButtonViewModel mEditState, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x40;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondaryListItem(final RecyclerViewModel mRecyclerAdapter, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x80;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePriceModel(final NavigationViewModel mItemSummary, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x100;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles sectionTwo (id 9). A selected change marks 0x14000000000, the union of 0x10000000000
     * for the submit chain and 0x4000000000 for the checkmark and enabled state. A listener change
     * marks 0x8000000000.
     */
    private boolean onChangePrimaryAction(final ToggleViewModel mSectionTwo, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x200;
                return true;
            }
        }
        if (i == BR.selected)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x14000000000L;
                return true;
            }
        }
        if (i == BR.onClickListener)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x8000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles sectionThree (id 10). A selected change marks 0xA0000000000, the union of
     * 0x80000000000 for the submit chain and 0x20000000000 for the checkmark. A listener change
     * marks 0x40000000000.
     */
    private boolean onChangeSecondaryAction(final ToggleViewModel mSectionThree, final int i)
    {
        if (i == BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x400;
                return true;
            }
        }
        if (i == BR.selected)
        {
            synchronized (this)
            {
                dirtyFlags |= 0xA0000000000L;
                return true;
            }
        }
        if (i == BR.onClickListener)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x40000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in three stages: copy and clear the flag words, derive values for each dirty group,
     * then write the views. Bits 45 and above ORed into the local dirtyFlags, and every bit of the
     * local extra word, only record which branch a condition took. Later steps use them to decide
     * whether the right-hand operand of an AND must be read. They are discarded when the pass
     * ends.
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlagsExtra;
        long dirtyFlags;
        // Copying and zeroing both words in one locked step means a setter that runs during this
        // pass marks bits that stay for the next pass rather than being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0L;
        }
        // Each field is read once into a local, and the rest of the pass works only on these
        // copies.
        final ToggleViewModel sectionOne = mSectionOne;
        final boolean isPickup = mIsPickup;
        final LaunchProduct launchProduct = mLaunchProduct;
        final View.OnClickListener actionClickListener = mActionClickListener;
        final CloseNavigationViewModel toolbarState = mToolbarState;
        final boolean showAction = mShowAction;
        final RecyclerViewModel itemsAdapter = mItemsAdapter;
        final View.OnClickListener deliveryClickListener = mDeliveryClickListener;
        final double tax = mTax;
        final MessageViewModel storeState = mStoreState;
        final LoyaltyCardState cardSummary = mCardSummary;
        // Stays 0.0 when the shipment or its option is missing, so the currency formatter then
        // receives 0.0.
        double shippingPrice = 0.0;
        final boolean isSelected = mIsSelected;
        final TorvolioStore store = mStore;
        final IconButtonViewModel editState = mEditState;
        final TorvolioPaymentObject payment = mPayment;
        final View.OnClickListener clickListener = mClickListener;
        final boolean isExpanded = mIsExpanded;
        final View.OnClickListener editClickListener = mEditClickListener;
        final String email = mEmail;
        final RecyclerViewModel recyclerAdapter = mRecyclerAdapter;
        final CartViewModel.LoyaltyState loyaltyState = mCostSummary;
        final String orderNote = mOrderNote;
        final NavigationViewModel itemSummary = mItemSummary;
        final boolean isReady = mIsReady;
        final double subtotal = mSubtotal;
        final ToggleViewModel sectionTwo = mSectionTwo;
        final TorvolioShipment shipment = mShipment;
        final ToggleViewModel sectionThree = mSectionThree;
        final boolean isShippingSame = mIsShippingSame;
        final TorvolioCart cart = mCart;
        boolean isCouponApplied = mIsCouponApplied;
        // Stays 0 unless the submit color block below runs. The background write that uses it is
        // guarded by the same mask.
        int contentColor = 0;

        Drawable sectionOneDrawable;
        View.OnClickListener sectionOneClickListener;
        boolean sectionOneSelected;
        // SectionOne group. It runs on bit 0x1 (model replaced or whole-object change), bit 34
        // (listener), bit 33 (selection) or the full-refresh bit 44.
        if ((dirtyFlags & 0x100600000001L) != 0L)
        {
            if ((dirtyFlags & 0x100400000001L) != 0L && sectionOne != null)
            {
                sectionOneClickListener = sectionOne.getClickListener();
            }
            else
            {
                sectionOneClickListener = null;
            }
            final long sectionOneFlags = dirtyFlags & 0x100200000001L;
            if (sectionOneFlags != 0L)
            {
                if (sectionOne != null)
                {
                    sectionOneSelected = sectionOne.isSelected();
                }
                else
                {
                    sectionOneSelected = false;
                }
                if (sectionOneFlags != 0L)
                {
                    dirtyFlagsExtra |= sectionOneSelected ? 1024L : 512L;
                }
                // Selected rows get the ic_checkmark drawable as the start drawable of mLabelText;
                // unselected rows get none.
                sectionOneDrawable = sectionOneSelected
                        ? AppCompatResources.getDrawable(mLabelText.getContext(), R.drawable.ic_checkmark)
                        : null;
            }
            else
            {
                sectionOneDrawable = null;
                sectionOneSelected = false;
            }
        }
        else
        {
            sectionOneDrawable = null;
            sectionOneClickListener = null;
            sectionOneSelected = false;
        }

        String raffleMessage;
        String productType;
        boolean typeMissing;
        String sizeText;
        String productName;
        int productImageVisibility;
        // Runs when the launch product (0x1000), the promo code (0x4000000) or full refresh is
        // dirty. A null product gives a null name and registration, and a null registration gives
        // a null size.
        if ((dirtyFlags & 0x100004001000L) != 0L)
        {
            RaffleRegistration registration;
            if (launchProduct != null)
            {
                productName = launchProduct.getName();
                registration = launchProduct.getRegistration();
            }
            else
            {
                productName = null;
                registration = null;
            }
            String size;
            if (registration != null)
            {
                size = registration.getSize();
            }
            else
            {
                size = null;
            }
            final long productFlags = dirtyFlags & 0x100000001000L;
            if (productFlags != 0L)
            {
                // The size text depends only on the product, so a promo-code change alone skips
                // it.
                sizeText = productSizeText.getResources().getString(R.string.raffle_size, size);
            }
            else
            {
                sizeText = null;
            }
            // The raffle summary is rebuilt from product name, size and order note whenever any of
            // the three inputs can have changed.
            raffleMessage = raffleMessageText.getResources().getString(R.string.raffle_entry_summary, productName, size, orderNote);
            if (productFlags != 0L)
            {
                if (launchProduct != null)
                {
                    productType = launchProduct.getType();
                }
                else
                {
                    productType = null;
                }
                typeMissing = productType == null;
                final boolean hasType = productType != null;
                if (productFlags != 0L)
                {
                    // A missing type is recorded in extra bit 1. A present type sets bit 63, so
                    // the comparison with "shoes" below runs only when there is a type to compare.
                    if (typeMissing)
                    {
                        dirtyFlagsExtra |= 1L;
                    }
                    else
                    {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000001000L) != 0L)
                {
                    dirtyFlags |= hasType ? 72057594037927936L : 36028797018963968L;
                }
                // For example, type "shoes" or "bags" makes the image VISIBLE, while a null type
                // makes it GONE.
                if (!hasType)
                {
                    productImageVisibility = View.GONE;
                }
                else
                {
                    productImageVisibility = View.VISIBLE;
                }
            }
            else
            {
                productType = null;
                typeMissing = false;
                productImageVisibility = 0;
            }
        }
        else
        {
            productName = null;
            raffleMessage = null;
            productType = null;
            sizeText = null;
            typeMissing = false;
            productImageVisibility = 0;
        }

        boolean hasIconClickListener;
        View.OnClickListener navigationClickListener;
        View.OnClickListener iconClickListener;
        // Toolbar group. Bit 36 covers the navigation listener, bit 37 the close listener, 0x2 a
        // replaced or whole-object-changed model, and bit 44 a full refresh.
        if ((dirtyFlags & 0x103000000002L) != 0L)
        {
            if ((dirtyFlags & 0x102000000002L) != 0L)
            {
                if (toolbarState != null)
                {
                    iconClickListener = toolbarState.getCloseClickListener();
                }
                else
                {
                    iconClickListener = null;
                }
                // A null model counts as having no close listener, which also hides the header
                // image below.
                hasIconClickListener = iconClickListener != null;
            }
            else
            {
                iconClickListener = null;
                hasIconClickListener = false;
            }
            if ((dirtyFlags & 0x101000000002L) != 0L && toolbarState != null)
            {
                navigationClickListener = toolbarState.getClickListener();
            }
            else
            {
                navigationClickListener = null;
            }
        }
        else
        {
            iconClickListener = null;
            navigationClickListener = null;
            hasIconClickListener = false;
        }
        // First value: true only when the payment or full-refresh bit is dirty and a payment is
        // set. It is read again once the submit chain reaches its last link.
        boolean hasPayment = (dirtyFlags & 0x100000100000L) != 0L && payment != null;

        boolean loggedIn;
        boolean hasContent;
        boolean loading;
        boolean isEmpty;
        boolean isError;
        // Loyalty group. It runs on the loyalty state (0x2000000), shipping-same (0x40000000), the
        // setIsGift value (0x100000000) or full refresh.
        if ((dirtyFlags & 0x100142000000L) != 0L)
        {
            final long loyaltyFlags = dirtyFlags & 0x100042000000L;
            if (loyaltyFlags != 0L)
            {
                // A null state counts as logged in, since it is not NOT_LOGGED_IN. It equals none
                // of LOADING, ERROR, EMPTY or CONTENT.
                loggedIn = loyaltyState != CartViewModel.LoyaltyState.NOT_LOGGED_IN;
                loading = loyaltyState == CartViewModel.LoyaltyState.LOADING;
                if (loyaltyFlags != 0L)
                {
                    // Extra bit 0x10000 marks logged in and dirtyFlags bit 54 marks loading. The
                    // step after the shipping-same block tests these to decide whether
                    // notShippingSame must be computed.
                    dirtyFlagsExtra |= loggedIn ? 65536L : 32768L;
                }
                if (loyaltyFlags != 0L)
                {
                    dirtyFlags |= loading ? 18014398509481984L : 9007199254740992L;
                }
            }
            else
            {
                loading = false;
                loggedIn = false;
            }
            // Error and empty depend on the loyalty state alone, so they use the narrower mask
            // without the shipping-same and gift bits.
            if ((dirtyFlags & 0x100002000000L) != 0L)
            {
                isError = loyaltyState == CartViewModel.LoyaltyState.ERROR;
                isEmpty = loyaltyState == CartViewModel.LoyaltyState.EMPTY;
            }
            else
            {
                isError = false;
                isEmpty = false;
            }
            // Computed on every run of this group because both the awards hint and showAwards need
            // it.
            hasContent = loyaltyState == CartViewModel.LoyaltyState.CONTENT;
            if ((dirtyFlags & 0x100102000000L) != 0L)
            {
                dirtyFlagsExtra |= hasContent ? 16L : 8L;
            }
            // Extra bit 0x100000 marks content. Together with 0x10000 it forms the 0x110000 test
            // below.
            dirtyFlagsExtra = (dirtyFlags & 0x100042000000L) != 0L
                    ? dirtyFlagsExtra | (hasContent ? 1048576L : 524288L)
                    : dirtyFlagsExtra;
        }
        else
        {
            loading = false;
            loggedIn = false;
            isError = false;
            hasContent = false;
            isEmpty = false;
        }

        // The ready value, the email and the launch product decide the subtitle, while the ready
        // value and the product alone decide the title. Extra bits 0x20 (subtitle) and 0x80
        // (title) mark the not-ready case, so the raffle outcome is read only when a confirm-by
        // date will be shown.
        final long readyFlags = dirtyFlags & 0x100009001000L;
        if (readyFlags != 0L)
        {
            if (readyFlags != 0L)
            {
                dirtyFlagsExtra |= isReady ? 64L : 32L;
            }
            if ((dirtyFlags & 0x100008001000L) != 0L)
            {
                dirtyFlagsExtra |= isReady ? 256L : 128L;
            }
        }

        boolean sectionTwoSelected;
        View.OnClickListener sectionTwoClickListener;
        Drawable sectionTwoDrawable;
        boolean sectionTwoEnabled;
        // SectionTwo group. Its mask joins the row's own bits with the whole submit mask, because
        // sectionTwo's selection is the first link of canSubmit.
        if ((dirtyFlags & 0x19c800102601L) != 0L)
        {
            if ((dirtyFlags & 0x108000000200L) != 0L && sectionTwo != null)
            {
                sectionTwoClickListener = sectionTwo.getClickListener();
            }
            else
            {
                sectionTwoClickListener = null;
            }
            // Uses the same mask as the submit chain, so the selection is read whenever canSubmit
            // may change.
            final long sectionTwoFlags = dirtyFlags & 0x190800102601L;
            if (sectionTwoFlags != 0L)
            {
                if (sectionTwo != null)
                {
                    sectionTwoSelected = sectionTwo.isSelected();
                }
                else
                {
                    sectionTwoSelected = false;
                }
                if (sectionTwoFlags != 0L)
                {
                    // Bit 60 records that sectionTwo is selected, which lets the chain go on to
                    // read sectionOne's selection.
                    dirtyFlags |= sectionTwoSelected ? 1152921504606846976L : 576460752303423488L;
                }
            }
            else
            {
                sectionTwoSelected = false;
            }
            // Reads the selection again under the checkmark mask, which holds selected-change bit
            // 38 rather than the submit chain's bit 40. The result drives paymentLayout's enabled
            // state and the mDescriptionText checkmark.
            final long sectionTwoEnabledFlags = dirtyFlags & 0x104000000200L;
            if (sectionTwoEnabledFlags != 0L)
            {
                if (sectionTwo != null)
                {
                    sectionTwoEnabled = sectionTwo.isSelected();
                }
                else
                {
                    sectionTwoEnabled = false;
                }
                if (sectionTwoEnabledFlags != 0L)
                {
                    dirtyFlags |= sectionTwoEnabled ? 288230376151711744L : 144115188075855872L;
                }
                sectionTwoDrawable = sectionTwoEnabled
                        ? AppCompatResources.getDrawable(mDescriptionText.getContext(), R.drawable.ic_checkmark)
                        : null;
            }
            else
            {
                sectionTwoDrawable = null;
                sectionTwoEnabled = false;
            }
        }
        else
        {
            sectionTwoClickListener = null;
            sectionTwoDrawable = null;
            sectionTwoEnabled = false;
            sectionTwoSelected = false;
        }

        boolean hasShippingAddress;
        boolean hasShippingOption;
        String shippingOptionText;
        TorvolioAddress shippingAddress;
        // Shipping group, run on the shipment bit 0x20000000 or full refresh. A null shipment
        // yields a null address and option.
        if ((dirtyFlags & 0x100020000000L) != 0L)
        {
            PCFShippingOption shippingOption;
            if (shipment != null)
            {
                shippingAddress = shipment.getShippingAddress();
                shippingOption = shipment.getShippingOption();
            }
            else
            {
                shippingOption = null;
                shippingAddress = null;
            }
            // These two flags later set the activated state of mLabelText (address) and
            // mDescriptionText (option).
            hasShippingAddress = shippingAddress != null;
            hasShippingOption = shippingOption != null;
            String optionName;
            if (shippingOption != null)
            {
                optionName = shippingOption.getName();
                shippingPrice = shippingOption.getPrice();
            }
            else
            {
                optionName = null;
            }
            // For example, an option priced 5.0 passes its name and formatCurrency(5.0) to
            // shipping_option_price. With no option, the name is null and the price 0.0.
            final String formattedPrice = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(shippingPrice);
            shippingOptionText = shippingText.getResources().getString(R.string.shipping_option_price, optionName, formattedPrice);
        }
        else
        {
            shippingOptionText = null;
            shippingAddress = null;
            hasShippingAddress = false;
            hasShippingOption = false;
        }

        Drawable sectionThreeDrawable;
        View.OnClickListener sectionThreeClickListener;
        boolean sectionThreeSelected;
        // SectionThree group. Bit 41 covers selection, bit 42 the listener, 0x400 a replaced or
        // whole-object-changed model, and bit 44 a full refresh.
        if ((dirtyFlags & 0x160000000400L) != 0L)
        {
            if ((dirtyFlags & 0x140000000400L) != 0L && sectionThree != null)
            {
                sectionThreeClickListener = sectionThree.getClickListener();
            }
            else
            {
                sectionThreeClickListener = null;
            }
            final long sectionThreeFlags = dirtyFlags & 0x120000000400L;
            if (sectionThreeFlags != 0L)
            {
                if (sectionThree != null)
                {
                    sectionThreeSelected = sectionThree.isSelected();
                }
                else
                {
                    sectionThreeSelected = false;
                }
                if (sectionThreeFlags != 0L)
                {
                    dirtyFlags |= sectionThreeSelected ? 1125899906842624L : 562949953421312L;
                }
                sectionThreeDrawable = sectionThreeSelected
                        ? AppCompatResources.getDrawable(mPriceText.getContext(), R.drawable.ic_checkmark)
                        : null;
            }
            else
            {
                sectionThreeDrawable = null;
                sectionThreeSelected = false;
            }
        }
        else
        {
            sectionThreeDrawable = null;
            sectionThreeClickListener = null;
            sectionThreeSelected = false;
        }

        // Runs when shipping-same (bit 30) or the setIsLoading value (bit 14) is dirty. True sets
        // bit 46 and extra 0x1000, false sets bit 45 and extra 0x800. The content frame expression
        // below tests extra 0x1000.
        final long shippingSameFlags = dirtyFlags & 0x100040004000L;
        boolean notShippingSame;
        String statusTitle;
        if (shippingSameFlags != 0L)
        {
            if (shippingSameFlags != 0L)
            {
                if (isShippingSame)
                {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlagsExtra |= 0x1000L;
                }
                else
                {
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlagsExtra |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x100040000000L) != 0L)
            {
                dirtyFlags |= isShippingSame ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x100040000000L) != 0L)
            {
                // The title and notShippingSame are set only when the shipping-same bit itself is
                // dirty. A loading-only change leaves them null and false here.
                statusTitle = errorText.getResources()
                        .getString(isShippingSame ? R.string.title_shipping_same : R.string.title_shipping_other);
                notShippingSame = !isShippingSame;
            }
            else
            {
                statusTitle = null;
                notShippingSame = false;
            }
        }
        else
        {
            statusTitle = null;
            notShippingSame = false;
        }

        boolean sectionOneSubmitSelected;
        // Second link of the submit chain: sectionOne's selection is read only when bit 60 shows
        // sectionTwo is selected. Otherwise it stays false.
        if ((dirtyFlags & 0x1000000000000000L) != 0L && sectionOne != null)
        {
            sectionOneSubmitSelected = sectionOne.isSelected();
        }
        else
        {
            sectionOneSubmitSelected = false;
        }

        String confirmByTime;
        String confirmByMessage;
        // 0xa0 is the union of extra 0x80 (title needs confirm_by) and 0x20 (subtitle needs
        // confirm_by_email). The outcome date is formatted once for both.
        if ((dirtyFlagsExtra & 0xa0L) != 0L)
        {
            RaffleOutcome outcome;
            if (launchProduct != null)
            {
                outcome = launchProduct.getOutcome();
            }
            else
            {
                outcome = null;
            }
            // A missing product or outcome passes null to formatMonthYear.
            confirmByTime = DateUtils.formatMonthYear(outcome != null ? outcome.getConfirmByTime() : null);
            if ((dirtyFlagsExtra & 0x80L) != 0L)
            {
                confirmByMessage = mTitleText.getResources().getString(R.string.confirm_by, confirmByTime);
            }
            else
            {
                confirmByMessage = null;
            }
        }
        else
        {
            confirmByMessage = null;
            confirmByTime = null;
        }

        boolean isShoes;
        if ((dirtyFlags & 0x8000000000000000L) != 0L && productType != null)
        {
            isShoes = productType.equals("shoes");
        }
        else
        {
            isShoes = false;
        }

        String confirmEmailMessage;
        // Built only in the not-ready case. Example: ready false and a set email give
        // confirm_by_email with the formatted date and that email.
        if ((dirtyFlagsExtra & 0x20L) != 0L)
        {
            final Resources resources = mSubtitleText.getResources();
            confirmEmailMessage = resources.getString(R.string.confirm_by_email, confirmByTime, email);
        }
        else
        {
            confirmEmailMessage = null;
        }

        // When only the loyalty bit is dirty, the shipping block above leaves notShippingSame
        // false. It is recomputed here whenever loading (bit 54), logged in or content (extra
        // 0x110000) is true, because those are the cases where it is combined below.
        if ((dirtyFlags & 0x40000000000000L) != 0L || (dirtyFlagsExtra & 0x110000L) != 0L)
        {
            if ((dirtyFlags & 0x100040004000L) != 0L)
            {
                if (isShippingSame)
                {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlagsExtra |= 0x1000L;
                }
                else
                {
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlagsExtra |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x100040000000L) != 0L)
            {
                dirtyFlags |= isShippingSame ? 281474976710656L : 140737488355328L;
            }
            notShippingSame = !isShippingSame;
        }

        boolean showLoadingAwards;
        boolean showContainer;
        boolean showAwards;
        // Each value is a loyalty flag ANDed with notShippingSame. Example: state CONTENT with
        // shipping-same false makes showContainer and showAwards true and showLoadingAwards false.
        // With shipping-same true, all three are false.
        if ((dirtyFlags & 0x100042000000L) != 0L)
        {
            showLoadingAwards = loading ? notShippingSame : false;
            showContainer = loggedIn ? notShippingSame : false;
            showAwards = hasContent ? notShippingSame : false;
        }
        else
        {
            showLoadingAwards = false;
            showContainer = false;
            showAwards = false;
        }

        // Completes the second link: the value becomes sectionTwo selected AND sectionOne
        // selected. Extra bit 4 marks true, and that bit gates the read of sectionThree below.
        final long submitFlags = dirtyFlags & 0x190800102601L;
        if (submitFlags != 0L)
        {
            if (!sectionTwoSelected)
            {
                sectionOneSubmitSelected = false;
            }
            if (submitFlags != 0L)
            {
                dirtyFlagsExtra |= sectionOneSubmitSelected ? 4L : 2L;
            }
        }
        else
        {
            sectionOneSubmitSelected = false;
        }

        // Example: type "shoes" picks ic_shoes and type "bags" picks ic_product. The drawable is
        // chosen even when the image itself is GONE.
        final long productImageFlags = dirtyFlags & 0x100000001000L;
        Drawable productDrawable;
        if (productImageFlags != 0L)
        {
            // Products without a type get the shoes icon as well
            if (typeMissing)
            {
                isShoes = true;
            }
            if (productImageFlags != 0L)
            {
                dirtyFlagsExtra |= isShoes ? 16384L : 8192L;
            }
            Context context;
            int drawableId;
            if (isShoes)
            {
                context = productImage.getContext();
                drawableId = R.drawable.ic_shoes;
            }
            else
            {
                context = productImage.getContext();
                drawableId = R.drawable.ic_product;
            }
            productDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        else
        {
            productDrawable = null;
        }
        // The hint flag takes the setIsGift value only when the hint mask is dirty and the loyalty
        // state is CONTENT. Otherwise it is false, and the write below uses the same mask.
        if ((dirtyFlags & 0x100102000000L) == 0L || !hasContent)
        {
            isCouponApplied = false;
        }
        // Ready replaces the subtitle with raffle_confirmed. Not ready keeps the confirm_by_email
        // text built above.
        if ((dirtyFlags & 0x100009001000L) != 0L)
        {
            if (isReady)
            {
                confirmEmailMessage = mSubtitleText.getResources().getString(R.string.raffle_confirmed);
            }
        }
        else
        {
            confirmEmailMessage = null;
        }
        // Ready shows raffle_confirmed. Not ready shows confirm_by filled with the formatted
        // confirm-by date.
        final String titleText = (dirtyFlags & 0x100008001000L) != 0L
                ? isReady ? mTitleText.getResources().getString(R.string.raffle_confirmed) : confirmByMessage
                : null;
        // Java precedence groups this as (A && B || C) ? false : !showAction, and C alone, extra
        // 0x1000 being clear, forces false. The result is true only when shipping-same is true and
        // the setIsLoading value is false.
        boolean showContentFrame = (dirtyFlags & 0x200000000000L) == 0L && (dirtyFlagsExtra & 0x1000L) == 0L
                || (dirtyFlagsExtra & 0x1000L) == 0L ? false : !showAction;
        boolean sectionThreeSubmitSelected;
        if ((dirtyFlagsExtra & 4L) != 0L && sectionThree != null)
        {
            sectionThreeSubmitSelected = sectionThree.isSelected();
        }
        else
        {
            sectionThreeSubmitSelected = false;
        }
        boolean showStatus;
        if ((dirtyFlags & 0x100040004000L) != 0L)
        {
            // Status text is flagged when shipping-same is true or the setIsLoading value is true.
            // The content frame is forced false whenever shipping-same is false.
            showStatus = isShippingSame ? true : showAction;
            if (!isShippingSame)
            {
                showContentFrame = false;
            }
        }
        else
        {
            showContentFrame = false;
            showStatus = false;
        }
        // Third link: the value becomes the second link AND sectionThree selected. Bit 52 marks
        // true so the payment check below is repeated.
        if (submitFlags != 0L)
        {
            if (!sectionOneSubmitSelected)
            {
                sectionThreeSubmitSelected = false;
            }
            if (submitFlags != 0L)
            {
                dirtyFlags |= sectionThreeSubmitSelected ? 4503599627370496L : 2251799813685248L;
            }
        }
        else
        {
            sectionThreeSubmitSelected = false;
        }
        // Last link: with all three sections selected, hasPayment is re-read as payment != null.
        if ((dirtyFlags & 0x10000000000000L) != 0L)
        {
            hasPayment = payment != null;
        }
        boolean canSubmit;
        // Example: sections two, one and three selected and a payment set make canSubmit true. Bit
        // 62 is set, the frame gets color_enabled and becomes clickable. Any unselected section or
        // a null payment gives color_disabled and a non-clickable frame.
        if ((dirtyFlags & 0x190800102601L) != 0L)
        {
            if (sectionThreeSubmitSelected)
            {
                canSubmit = hasPayment;
            }
            else
            {
                canSubmit = false;
            }
            // This mask omits the listener bit 0x2000, so a listener change alone does not reload
            // the color.
            if ((dirtyFlags & 0x190800100601L) != 0L)
            {
                dirtyFlags |= canSubmit ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x190800100601L) != 0L)
            {
                contentColor = getColorFromResource(mContentFrame, canSubmit ? R.color.color_enabled : R.color.color_disabled);
            }
        }
        else
        {
            canSubmit = false;
        }

        // Each loyalty flag combines the loyalty state with shipping-same, so these writes use the
        // mask covering both.
        if ((dirtyFlags & 0x100042000000L) != 0L)
        {
            mContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showContainer));
            awardsRecycler.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showAwards));
            this.awardsLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showLoadingAwards));
        }
        // One view set gets toVisibility(isShippingSame) and the other
        // toVisibility(notShippingSame). Within this block notShippingSame is always the negation,
        // so the two sets always get opposite values.
        if ((dirtyFlags & 0x100040000000L) != 0L)
        {
            mAppBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            mCardView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            mSubtitleText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            headerText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            raffleMessageText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            dividerTop.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            dividerBottom.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            productNameText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            leftFrame.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            rightFrame.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            storePickupLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            storeNameText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            couponLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            // These included bindings receive the raw shipping-same flag instead of a visibility.
            costSummaryBinding.setFlag(isShippingSame);
            divider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isShippingSame));
            awardsTitleText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            checkoutButtonText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            helperText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            orderSummaryLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
            emptyAwardsBinding.setHasItems(isShippingSame);
            rewardsErrorBinding.setSelected(isShippingSame);
            TextViewBindingAdapter.setText(errorText, statusTitle);
            emptyStateText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notShippingSame));
        }
        // Converts the resolved color to a drawable and sets it as the frame background.
        if ((dirtyFlags & 0x190800100601L) != 0L)
        {
            ViewBindingAdapter.setBackground(mContentFrame, Converters.convertColorToDrawable(contentColor));
        }
        if ((dirtyFlags & 0x100040004000L) != 0L)
        {
            mContentFrame.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showContentFrame));
            statusText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showStatus));
        }
        // Androidx setClickListener attaches the listener and sets clickability from canSubmit, so
        // the frame ignores taps until every condition holds.
        if ((dirtyFlags & 0x190800102601L) != 0L)
        {
            ViewBindingAdapter.setClickListener(mContentFrame, actionClickListener, canSubmit);
        }
        if ((dirtyFlags & 0x100008001000L) != 0L)
        {
            TextViewBindingAdapter.setText(mTitleText, titleText);
        }
        if ((dirtyFlags & 0x100009001000L) != 0L)
        {
            TextViewBindingAdapter.setText(mSubtitleText, confirmEmailMessage);
        }
        // No setter or change handler marks bit 44, so these constant labels, header icon and
        // footer text are applied only after invalidateAll.
        if ((0x100000000000L & dirtyFlags) != 0L)
        {
            mIncludeNotice.setText(getRoot().getResources().getString(R.string.primary_button_label));
            this.mIncludeSummary.setText(getRoot().getResources().getString(R.string.secondary_button_label));
            final ImageView backgroundImage = this.backgroundImage;
            ImageViewBindingAdapter.setImageDrawable(backgroundImage,
                    AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.ic_header_icon));
            TextViewBindingAdapter.setText(this.mFooterText, this.mFooterText.getResources().getString(R.string.footer_note));
        }
        // The setIsPickup value sets the primary button's loading state and the progress bar's
        // visibility together.
        if ((0x100000400000L & dirtyFlags) != 0L)
        {
            mIncludeNotice.setLoading(isExpanded);
            progressBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isExpanded));
        }
        if ((0x100000002000L & dirtyFlags) != 0L)
        {
            mIncludeNotice.setClickListener(actionClickListener);
        }
        if ((0x100000000800L & dirtyFlags) != 0L)
        {
            this.mIncludeSummary.setEnabled(!isPickup);
        }
        if ((0x100000008000L & dirtyFlags) != 0L)
        {
            this.mIncludeSummary.setClickListener(deliveryClickListener);
        }
        // The store-state model is handed to the app's snackbar helper with coordinatorLayout as
        // its parent.
        if ((0x100000000020L & dirtyFlags) != 0L)
        {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(coordinatorLayout, storeState);
        }
        if ((dirtyFlags & 0x100004001000L) != 0L)
        {
            TextViewBindingAdapter.setText(raffleMessageText, raffleMessage);
        }
        if ((0x100000040000L & dirtyFlags) != 0L)
        {
            progressBinding.setVisible(isSelected);
        }
        // All product views refresh together on the launch-product bit, and the product is also
        // passed to the store pickup include.
        if ((dirtyFlags & 0x100000001000L) != 0L)
        {
            productImage.setVisibility(productImageVisibility);
            ImageViewBindingAdapter.setImageDrawable(productImage, productDrawable);
            TextViewBindingAdapter.setText(productNameText, productName);
            TextViewBindingAdapter.setText(productSizeText, sizeText);
            storePickupBinding.setLaunchProduct(launchProduct);
        }
        if ((0x100000000100L & dirtyFlags) != 0L)
        {
            toolbarBinding.setModel(itemSummary);
        }
        // Both cost summaries get the tax as discount, and further down the cart and the subtotal
        // as adjustment, so the two stay in step.
        if ((0x100000010000L & dirtyFlags) != 0L)
        {
            costSummaryBinding.setDiscount(tax);
            secondCostSummaryBinding.setDiscount(tax);
        }
        if ((0x100080000000L & dirtyFlags) != 0L)
        {
            costSummaryBinding.setCart(cart);
            secondCostSummaryBinding.setCart(cart);
        }
        if ((0x100010000000L & dirtyFlags) != 0L)
        {
            costSummaryBinding.setAdjustment(subtotal);
            secondCostSummaryBinding.setAdjustment(subtotal);
        }
        // The sectionOne row's enabled state and checkmark follow the selection. The click is
        // bound separately below so that a listener-only change leaves the drawable alone.
        if ((dirtyFlags & 0x100200000001L) != 0L)
        {
            shippingLayout.setEnabled(sectionOneSelected);
            TextViewBindingAdapter.setDrawableStart(mLabelText, sectionOneDrawable);
            mLabelText.setEnabled(sectionOneSelected);
        }
        if ((dirtyFlags & 0x100400000001L) != 0L)
        {
            // Row clicks go through the component's ClickBinder, which the constructor requires to
            // be present.
            mBindingComponent.getClickBinder().bindClick(shippingLayout, sectionOneClickListener);
        }
        if ((0x100020000000L & dirtyFlags) != 0L)
        {
            addressSummaryBinding.setAddress(shippingAddress);
            TextViewBindingAdapter.setText(shippingText, shippingOptionText);
            shippingText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasShippingOption));
            // View.setActivated exists from API level 11, so the activated states are applied only
            // on such builds.
            if (getBuildSdkInt() >= 11)
            {
                mDescriptionText.setActivated(hasShippingOption);
                mLabelText.setActivated(hasShippingAddress);
            }
        }
        // SectionTwo drives paymentLayout and the mDescriptionText checkmark, matching the
        // sectionOne pattern above.
        if ((0x104000000200L & dirtyFlags) != 0L)
        {
            paymentLayout.setEnabled(sectionTwoEnabled);
            TextViewBindingAdapter.setDrawableStart(mDescriptionText, sectionTwoDrawable);
            mDescriptionText.setEnabled(sectionTwoEnabled);
        }
        if ((0x108000000200L & dirtyFlags) != 0L)
        {
            mBindingComponent.getClickBinder().bindClick(paymentLayout, sectionTwoClickListener);
        }
        // SectionThree drives paymentRowLayout and the mPriceText checkmark.
        if ((0x120000000400L & dirtyFlags) != 0L)
        {
            paymentRowLayout.setEnabled(sectionThreeSelected);
            TextViewBindingAdapter.setDrawableStart(mPriceText, sectionThreeDrawable);
            mPriceText.setEnabled(sectionThreeSelected);
        }
        if ((0x140000000400L & dirtyFlags) != 0L)
        {
            mBindingComponent.getClickBinder().bindClick(paymentRowLayout, sectionThreeClickListener);
        }
        // mPriceText's activated state uses hasPayment. After the last submit link it equals
        // payment != null, and otherwise it keeps its first value.
        if ((dirtyFlags & 0x100000100000L) != 0L)
        {
            paymentSummaryBinding.setPayment(payment);
            if (getBuildSdkInt() >= 11)
            {
                mPriceText.setActivated(hasPayment);
            }
        }
        if ((dirtyFlags & 0x100102000000L) != 0L)
        {
            awardsHintText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isCouponApplied));
        }
        // awardsRecycler uses the setAdapter model (id 7), while rewardsRecycler below uses the
        // setItemsAdapter model (id 4).
        if ((0x100000000080L & dirtyFlags) != 0L)
        {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(awardsRecycler, recyclerAdapter);
        }
        if ((0x100000000010L & dirtyFlags) != 0L)
        {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(rewardsRecycler, itemsAdapter);
        }
        if ((0x100000200000L & dirtyFlags) != 0L)
        {
            mBindingComponent.getClickBinder().bindClick(checkoutButtonText, clickListener);
        }
        // The header image takes the close listener, and its visibility follows whether that
        // listener is non-null.
        if ((dirtyFlags & 0x102000000002L) != 0L)
        {
            mBindingComponent.getClickBinder().bindClick(this.backgroundImage, iconClickListener);
            this.backgroundImage.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasIconClickListener));
        }
        if ((0x100000020000L & dirtyFlags) != 0L)
        {
            rewardsBannerBinding.setItem(cardSummary);
        }
        if ((0x100000000040L & dirtyFlags) != 0L)
        {
            storePickupBinding.setViewModel(editState);
        }
        if ((0x100000080000L & dirtyFlags) != 0L)
        {
            storePickupBinding.setStore(store);
        }
        if ((0x100000004000L & dirtyFlags) != 0L)
        {
            storePickupBinding.setVisible(showAction);
        }
        // The empty and error includes reflect the EMPTY and ERROR loyalty states. Both are false
        // for a null state.
        if ((0x100002000000L & dirtyFlags) != 0L)
        {
            emptyAwardsBinding.setShowEmpty(isEmpty);
            rewardsErrorBinding.setEnabled(isError);
        }
        if ((0x100000800000L & dirtyFlags) != 0L)
        {
            rewardsErrorBinding.setClickListener(editClickListener);
        }
        // The toolbar's navigation click comes from the toolbar model's getClickListener, or null
        // when there is no model.
        if ((dirtyFlags & 0x101000000002L) != 0L)
        {
            mToolbar.setNavigationOnClickListener(navigationClickListener);
        }
        // Included bindings run their pending bindings after receiving values above, in the order
        // invalidateAll uses, so values set on them take effect within this pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.rewardsBannerBinding);
        executeBindingsOn(this.storePickupBinding);
        executeBindingsOn(this.costSummaryBinding);
        executeBindingsOn(this.addressSummaryBinding);
        executeBindingsOn(this.paymentSummaryBinding);
        executeBindingsOn(this.emptyAwardsBinding);
        executeBindingsOn(this.rewardsErrorBinding);
        executeBindingsOn(this.secondCostSummaryBinding);
        executeBindingsOn(this.progressBinding);
        executeBindingsOn(this.mIncludeNotice);
        executeBindingsOn(this.mIncludeSummary);
    }
}
