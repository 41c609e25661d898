/*
 * Declares the contract for binding an order confirmation screen: fixed references to the screen's
 * views and included layouts, plus abstract setters for the values that drive them. The view
 * references are handed in once through the constructor and never change. The protected fields
 * hold bound values for a concrete subclass to read. Callers create a subclass, call setters in
 * any order, and leave it to that subclass to turn the values into view updates.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.layout.ActionBaseBinding;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

/**
 * Extending ViewDataBinding gives subclasses the library's rebind scheduling and observer
 * bookkeeping, so this class adds only the view handles and the setter contract.
 */
public abstract class OrderConfirmationBinding extends ViewDataBinding {

    /**
     * These protected fields start at Java defaults (false, 0.0 or null) and stay that way until a
     * subclass setter writes them. Subclasses read and write them directly, so their names are
     * part of the contract with every subclass.
     */
    protected boolean mShowAction;
    protected String mOrderNote;
    protected LoyaltyCardState mCardSummary;
    protected ToggleViewModel mSectionOne;
    protected ToggleViewModel mSectionTwo;
    protected ToggleViewModel mSectionThree;
    protected View.OnClickListener mClickListener;
    protected RecyclerViewModel mItemsAdapter;
    protected RecyclerViewModel mRecyclerAdapter;
    protected TorvolioCart mCart;
    protected TorvolioShipment mShipment;
    protected TorvolioPaymentObject mPayment;
    protected boolean mIsSelected;
    protected boolean mIsPickup;
    protected boolean mIsExpanded;
    protected View.OnClickListener mEditClickListener;
    protected View.OnClickListener mActionClickListener;
    protected View.OnClickListener mDeliveryClickListener;
    protected TorvolioStore mStore;
    protected LoyaltyState mCostSummary;
    protected double mSubtotal;
    protected double mTax;
    protected boolean mIsCouponApplied;
    protected boolean mIsReady;
    protected NavigationViewModel mItemSummary;
    protected CloseNavigationViewModel mToolbarState;
    protected IconButtonViewModel mEditState;
    protected MessageViewModel mStoreState;
    protected LaunchProduct mLaunchProduct;
    protected String mEmail;
    protected boolean mIsShippingSame;
    /**
     * View handles are final and are assigned only in the constructor, so a binding instance is
     * tied to one inflated view tree for its whole life. They are public so screen code can reach
     * the views without a findViewById lookup.
     */
    public final LinearLayout mContainer;
    public final AppBarLayout mAppBar;
    public final NestedScrollView mScrollView;
    public final FrameLayout mContentFrame;
    public final CardView mCardView;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    /**
     * Included layouts are exposed as their own binding objects rather than as raw views, so
     * values for them are set through those nested bindings.
     */
    public final ButtonBaseBinding mIncludeNotice;
    public final ActionBaseBinding mIncludeSummary;
    public final CheckBox mCheckBox;
    public final SquareImageView mImage;
    public final TextView mCountText;
    public final TextView mPriceText;
    public final TextView mLabelText;
    public final TextView mDescriptionText;
    public final Toolbar mToolbar;
    public final TextView mFooterText;

    /**
     * Takes the views in a fixed positional order, and each argument is stored in the field of
     * matching position. Swapping two arguments of the same type, such as two TextViews, would
     * compile but bind the wrong view. localFieldCount goes to ViewDataBinding and sets how many
     * observable slots the binding can track.
     */
    protected OrderConfirmationBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , AppBarLayout appBar
        , NestedScrollView scrollView
        , FrameLayout frameLayout
        , CardView cardView
        , TextView titleText
        , TextView subtitleText
        , ButtonBaseBinding includeNotice
        , ActionBaseBinding includeSummary
        , CheckBox checkBox
        , SquareImageView image
        , TextView countText
        , TextView priceText
        , TextView labelText
        , TextView descriptionText
        , Toolbar toolbar
        , TextView footerText
    ) {
        // The superclass constructor must run first, so the root view and binding component are
        // set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
        this.mAppBar = appBar;
        this.mScrollView = scrollView;
        this.mContentFrame = frameLayout;
        this.mCardView = cardView;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mIncludeNotice = includeNotice;
        this.mIncludeSummary = includeSummary;
        this.mCheckBox = checkBox;
        this.mImage = image;
        this.mCountText = countText;
        this.mPriceText = priceText;
        this.mLabelText = labelText;
        this.mDescriptionText = descriptionText;
        this.mToolbar = toolbar;
        this.mFooterText = footerText;
    }

    /**
     * Each setter is abstract, so what it stores, which change it records and whether it triggers
     * a rebind are left to the subclass.
     */
    public abstract void setSubtotal(double Subtotal);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setCart(TorvolioCart Cart);

    public abstract void setShipment(TorvolioShipment Shipment);

    public abstract void setPayment(TorvolioPaymentObject Payment);

    public abstract void setLaunchProduct(LaunchProduct LaunchProduct);

    public abstract void setStore(TorvolioStore Store);

    public abstract void setLoyaltyState(LoyaltyState LoyaltyState);

    public abstract void setSectionSummary(ToggleViewModel SectionSummary);

    public abstract void setEditState(IconButtonViewModel EditState);

    public abstract void setCostSummary(CloseNavigationViewModel CostSummary);

    public abstract void setItemsAdapter(RecyclerViewModel ItemsAdapter);

    public abstract void setStoreState(MessageViewModel StoreState);

    public abstract void setItemSummary(NavigationViewModel ItemSummary);

    public abstract void setEmail(java.lang.String Email);

    public abstract void setIsShippingSame(boolean IsShippingSame);

    public abstract void setTax(double Tax);

    public abstract void setBackClickListener(View.OnClickListener BackClickListener);

    public abstract void setPickupState(ToggleViewModel PickupState);

    public abstract void setPromoCode(java.lang.String PromoCode);

    public abstract void setIsLoading(boolean IsLoading);

    public abstract void setAdapter(RecyclerViewModel Adapter);

    public abstract void setEditClickListener(View.OnClickListener EditClickListener);

    public abstract void setShippingState(ToggleViewModel ShippingState);

    public abstract void setIsReady(boolean IsReady);

    public abstract void setActionClickListener(View.OnClickListener ActionClickListener);

    public abstract void setIsExpanded(boolean IsExpanded);

    public abstract void setIsPickup(boolean IsPickup);

    public abstract void setIsGift(boolean IsGift);

    public abstract void setIsCouponApplied(boolean IsCouponApplied);
}
