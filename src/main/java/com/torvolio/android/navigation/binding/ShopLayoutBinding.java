/*
 * Declares the shape of a screen-level data binding. It holds public final references to the
 * layout's views and nested bindings, @Bindable variables, and abstract setters that a concrete
 * subclass implements. Callers reach views through the fields and pass state in through the
 * setters. Only two getters read state back, and both return a field as it is. The constructor
 * calls the ViewDataBinding constructor and then stores the references it is given, so every field
 * is fixed once the object is built.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;

/**
 * A concrete subclass must supply every setter and ViewDataBinding's abstract binding methods.
 * Nothing here reacts when a variable changes.
 */
public abstract class ShopLayoutBinding extends ViewDataBinding{

    // views
    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    /**
     * This is a binding object, not a View. It carries another layout's bindings, and its views
     * and variables are on that object.
     */
    public final TextSpansBinding headerView;
    public final TextRowBinding includedBinding;
    public final ViewPager2 viewPager;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ViewPager2 detailPager;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final RecyclerView tertiaryRecyclerView;
    public final RecyclerView quaternaryRecyclerView;
    public final TabLayout secondaryTabLayout;
    public final RecyclerView listRecyclerView;
    public final TextView titleText;
    public final CardView card;
    /**
     * Assigned from the constructor parameter refreshLayout, the only parameter whose name differs
     * from its field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tertiaryTabLayout;
    public final WrapContentHeightViewPager wrapPager;
    public final TextView subtitleText;
    /**
     * Like headerView and includedBinding, emptyState is a nested binding rather than a view.
     */
    public final SettingsRowBinding emptyState;
    public final TabLayout bottomTabLayout;
    // variables
    @Bindable protected ShortMyLaunchProduct mProduct;
    /**
     * Primitive boolean fields read as false until a setter runs, so they are never null.
     */
    @Bindable protected boolean mIsLoading;
    @Bindable protected boolean mShowBanner;
    @Bindable protected android.view.View.OnClickListener mRetryClickListener;
    @Bindable protected com.prolificinteractive.user.loyalty.LoyaltyCardState mUserInfo;
    @Bindable protected boolean mShowContent;
    @Bindable protected boolean mShowPager;
    @Bindable protected com.torvolio.android.databinding.model.RecyclerViewModel mQuaternaryViewModel;
    /**
     * Boxed Boolean fields start as null. Unboxing one into a boolean before it is set throws a
     * NullPointerException.
     */
    @Bindable protected java.lang.Boolean mFocusedFlag;
    @Bindable protected android.view.View.OnClickListener mShareClickListener;
    /**
     * Starts at 0, like every int field.
     */
    @Bindable protected int mSelectedTab;
    @Bindable protected boolean mIsDirty;
    @Bindable protected com.torvolio.android.databinding.model.RecyclerViewModel mSecondaryViewModel;
    @Bindable protected com.torvolio.android.databinding.model.RecyclerViewModel mPrimaryViewModel;
    @Bindable protected java.lang.Boolean mPressedFlag;
    @Bindable protected java.lang.Boolean mVisibleFlag;
    @Bindable protected com.torvolio.android.databinding.model.MessageViewModel mScreenModel;
    @Bindable protected com.torvolio.android.databinding.model.RecyclerViewModel mHeaderViewModel;
    @Bindable protected java.lang.Boolean mEnabledFlag;
    @Bindable protected java.lang.Boolean mCheckedFlag;
    @Bindable protected boolean mIsEmpty;
    @Bindable protected android.view.View.OnClickListener mNavigationClickListener;
    @Bindable protected android.view.View.OnClickListener mRefreshClickListener;
    @Bindable protected boolean mIsRefreshing;
    @Bindable protected com.torvolio.android.api.entities.shop.TorvolioShopView mShopView;
    @Bindable protected android.view.View.OnClickListener mBackClickListener;
    @Bindable protected com.torvolio.android.databinding.model.RecyclerViewModel mTertiaryViewModel;
    @Bindable protected java.lang.Boolean mExpandedFlag;
    @Bindable protected boolean mIsSelected;

    /**
     * Parameters follow the field order. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields the subclass tracks, and _bindingComponent is passed through typed as
     * Object.
     */
    protected ShopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout contentLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , com.torvolio.android.base.databinding.TextSpansBinding headerView
        , com.torvolio.android.navigation.binding.TextRowBinding includedBinding
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , android.widget.ImageView imageView
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 detailPager
        , android.widget.LinearLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView secondaryRecyclerView
        , androidx.recyclerview.widget.RecyclerView tertiaryRecyclerView
        , androidx.recyclerview.widget.RecyclerView quaternaryRecyclerView
        , com.google.android.material.tabs.TabLayout secondaryTabLayout
        , androidx.recyclerview.widget.RecyclerView listRecyclerView
        , android.widget.TextView titleText
        , androidx.cardview.widget.CardView card
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.google.android.material.tabs.TabLayout tertiaryTabLayout
        , com.torvolio.android.base.utils.views.WrapContentHeightViewPager wrapPager
        , android.widget.TextView subtitleText
        , com.torvolio.android.navigation.binding.SettingsRowBinding emptyState
        , com.google.android.material.tabs.TabLayout bottomTabLayout
    ) {
        // The superclass must be built before the final fields can be assigned. No reference is
        // checked for null, so a field is null whenever the caller passes null.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.includedBinding = includedBinding;
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.detailPager = detailPager;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.tertiaryRecyclerView = tertiaryRecyclerView;
        this.quaternaryRecyclerView = quaternaryRecyclerView;
        this.secondaryTabLayout = secondaryTabLayout;
        this.listRecyclerView = listRecyclerView;
        this.titleText = titleText;
        this.card = card;
        this.swipeRefreshLayout = refreshLayout;
        this.tertiaryTabLayout = tertiaryTabLayout;
        this.wrapPager = wrapPager;
        this.subtitleText = subtitleText;
        this.emptyState = emptyState;
        this.bottomTabLayout = bottomTabLayout;

    }
    /**
     * Parameter names here point to fields other than the setter names suggest; this one is named
     * after mRetryClickListener. The subclass decides which field each setter writes and whether
     * it notifies observers.
     */
    public abstract void setSearchClickListener(@Nullable android.view.View.OnClickListener RetryClickListener);
    /**
     * Returns mProduct as it is, which is null until it has been set.
     */
    public com.torvolio.android.api.entities.releases.ShortMyLaunchProduct getMyLaunchProduct() {
        return mProduct;
    }
    /**
     * The parameter is named after mProduct, the field that getMyLaunchProduct returns.
     */
    public abstract void setMyLaunchProduct(@Nullable com.torvolio.android.api.entities.releases.ShortMyLaunchProduct Product);
    /**
     * Reads mEnabledFlag rather than a field named for looks. It is null until set, so a caller
     * must check for null before unboxing the result.
     */
    public java.lang.Boolean isLooksVisible() {
        return mEnabledFlag;
    }
    public abstract void setShopView(@Nullable com.torvolio.android.api.entities.shop.TorvolioShopView ShopView);
    public abstract void setPromotionsRecycler(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel PrimaryViewModel);
    public abstract void setMessage(@Nullable com.torvolio.android.databinding.model.MessageViewModel ScreenModel);
    public abstract void setLoyaltyCard(@Nullable com.prolificinteractive.user.loyalty.LoyaltyCardState UserInfo);
    public abstract void setLoading(boolean IsLoading);
    public abstract void setLaunchesClickListener(@Nullable android.view.View.OnClickListener RefreshClickListener);
    public abstract void setProductForYouRecycler(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel SecondaryViewModel);
    /**
     * The parameter Enabled matches mEnabledFlag, the field isLooksVisible reads. A subclass that
     * stores it there lets the pair round-trip.
     */
    public abstract void setLooksVisible(@Nullable java.lang.Boolean Enabled);
    public abstract void setLaunchesLoading(boolean IsRefreshing);
    public abstract void setOrdersClickListener(@Nullable android.view.View.OnClickListener ShareClickListener);
    public abstract void setRecentlyViewedRecycler(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel TertiaryViewModel);
    /**
     * Boxed setters such as this one can reset a value to null. The primitive boolean setters can
     * only pass true or false.
     */
    public abstract void setRecentlyViewedVisible(@Nullable java.lang.Boolean Visible);
    public abstract void setTrendingVisible(boolean IsEmpty);
    /**
     * Takes an int named SelectedTab, which matches mSelectedTab and its default of 0.
     */
    public abstract void setMyLaunchPosition(int SelectedTab);
    public abstract void setCartClickListener(@Nullable android.view.View.OnClickListener BackClickListener);
    /**
     * Each recycler setter takes a RecyclerViewModel named after one of the five model fields,
     * here mQuaternaryViewModel.
     */
    public abstract void setRecentlyPurchasedRecycler(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel QuaternaryViewModel);
    public abstract void setRecentPurchasesVisible(@Nullable java.lang.Boolean Checked);
    public abstract void setProductsVisible(boolean IsSelected);
    public abstract void setStoreClickListener(@Nullable android.view.View.OnClickListener NavigationClickListener);
    public abstract void setOlapicRecycler(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel HeaderViewModel);
    public abstract void setProductsForYouVisible(@Nullable java.lang.Boolean Expanded);
    public abstract void setStyliticsVisible(boolean ShowBanner);
    /**
     * Pressed and Focused match mPressedFlag and mFocusedFlag, both boxed and null until set.
     */
    public abstract void setPressed(@Nullable java.lang.Boolean Pressed);
    public abstract void setErrorVisible(boolean ShowContent);
    public abstract void setFocused(@Nullable java.lang.Boolean Focused);
    /**
     * The parameter IsDirty matches mIsDirty, a primitive field that is false until set.
     */
    public abstract void setOlapicVisible(boolean IsDirty);
}
