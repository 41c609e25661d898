/*
 * Binds a home screen layout, whose views and included sub-layouts are held by the superclass and
 * by fields here, to about thirty state values. Every setter stores its value in a field, sets
 * that value's bit in mDirtyFlags and asks for a rebind. The recycler and message models are also
 * registered as observables, so their own change events set the same bits through onFieldChange.
 * executeBindings later takes the collected bits under the lock and derives visibility, text and
 * click handlers only for the values whose bits are set. It pushes them to views and included
 * bindings, then runs those bindings in the same pass. mDirtyFlags is the state shared by setters,
 * change callbacks and the binding pass, and each access to it is guarded by synchronized(this).
 */
package com.torvolio.android.navigation.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindings;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

/**
 * Concrete binding for the shop layout; every view reference comes from one array built by
 * mapBindings and indexed by the slot numbers set up in the static block below.
 */
public class HomeScreenBinding extends ShopLayoutBinding {
    /**
     * Table of included sub-layouts: each entry names the slot of the parent view holding the
     * include tags, the include names, the slots their bindings land in and the layout resources;
     * 44 is the total slot count, the same number passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(44);
    /**
     * Maps view ids that carry no binding expression to slots 31 to 43, after slots 0 to 30, which
     * hold the tagged views and the included bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root view (slot 0) holds a single include whose binding is stored in slot 30.
        includes.setIncludes(0, new String[] {"include_progress"},
            new int[] {30}, new int[]{R.layout.include_progress});
        // The header container in slot 3 holds four includes, bound in order to slots 24, 26, 28
        // and 29; the three arrays must stay aligned entry by entry.
        includes.setIncludes(3, new String[] {"include_raffle_to_confirm",
                        "include_home_nike_membership_badge", "include_home_olapic",
                        "include_ccpa_privacy_policy"},
            new int[] {24, 26, 28, 29},
            new int[] {R.layout.include_raffle_to_confirm, R.layout.include_home_nike_membership_badge, R.layout.include_home_olapic, R.layout.include_ccpa_privacy_policy});
        // The container in slot 5 holds one include whose binding goes to slot 25.
        includes.setIncludes(5, new String[] {"include_rewards_status"},
            new int[] {25}, new int[]{R.layout.include_rewards_status});
        // The container in slot 20 holds one include whose binding goes to slot 27.
        includes.setIncludes(20, new String[] {"include_empty_products"},
            new int[] {27}, new int[]{R.layout.include_empty_products});
        // These slots are read back in the private constructor; for example slot 31 is cast to the
        // app bar layout and slot 32 to the toolbar.
        sViewsWithIds.put(R.id.app_bar, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.launch_card, 33);
        sViewsWithIds.put(R.id.launch_title, 34);
        sViewsWithIds.put(R.id.swipe_refresh, 35);
        sViewsWithIds.put(R.id.banner_image, 36);
        sViewsWithIds.put(R.id.banner_pager, 37);
        sViewsWithIds.put(R.id.banner_indicator, 38);
        sViewsWithIds.put(R.id.category_tabs, 39);
        sViewsWithIds.put(R.id.category_pager, 40);
        sViewsWithIds.put(R.id.shop_title, 41);
        sViewsWithIds.put(R.id.shop_tabs, 42);
        sViewsWithIds.put(R.id.shop_pager, 43);
    }
    /**
     * Bit set of pending changes. Bits 0 to 9 match local observable ids 0 to 9, and the plain
     * setters use bits between 10 and 34. Bit 35 (0x800000000) means rebind everything and is part
     * of every mask tested in executeBindings. Bits 36 to 45 are set only inside executeBindings
     * to record which branch of a conditional was taken. The field starts at -1, but the
     * constructor replaces it through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Binding of the include in slot 30 under the root; its visibility input follows setLoading.
     */
    private final FlagBaseBinding progressBinding;
    private final FrameLayout contentFrame;
    private final LinearLayout membershipBadgeContainer;
    private final LinearLayout memberHintContainer;
    private final LinearLayout rewardsContainer;
    private final TextView titleText2;
    /**
     * Binding of the include in slot 27; it is invalidated and executed together with this binding
     * but gets no variables here.
     */
    private final AbstractIconTextBinding emptyProductsBinding;
    private final LinearLayout loginPromptContainer;
    private final ContentLoadingProgressBar loadingBar;
    private final LinearLayout footerContainer;
    private final LinearLayout headerContainer;
    /**
     * Binding of the include in slot 24; it receives the product, the entry count and two click
     * listeners.
     */
    private final RaffleProductBindingBase raffleBinding;
    private final FrameLayout bannerFrame;
    /**
     * Binding of the include in slot 25; it receives the loyalty card state and the focused flag.
     */
    private final LoyaltyRewardsBinding rewardsStatusBinding;
    private final LinearLayout shopContainer;
    private final TextView nikeMembershipText;
    private final RecyclerView productList;
    private final TextView productEmptyText;
    /**
     * Same object as the superclass's emptyState (slot 26); it receives the pressed flag.
     */
    private final SettingsRowBinding shopLayout;
    /**
     * Read by executeBindings for the tab and list visibility rules; bit 32 marks it as changed.
     */
    private boolean mShowTabs;

    /**
     * mapBindings walks the view tree under root once and fills the 44-slot array using the
     * include and id tables; the private constructor then unpacks that array.
     */
    public HomeScreenBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 44, includes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of local observable ids, matching the ten cases in
     * onFieldChange. Each cast below depends on the slot layout from the static block, so moving a
     * view to another slot breaks the matching cast.
     */
    private HomeScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 10,
                (com.google.android.material.appbar.AppBarLayout) bindings[31],
                (NestedScrollView) bindings[2],
                (LinearLayout) bindings[20],
                (androidx.appcompat.widget.Toolbar) bindings[32],
                (TextSpansBinding) bindings[29],
                (TextRowBinding) bindings[28],
                (androidx.viewpager2.widget.ViewPager2) bindings[40],
                (ImageView) bindings[36],
                (TabLayout) bindings[38],
                (androidx.viewpager2.widget.ViewPager2) bindings[37],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[16],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[18],
                (TabLayout) bindings[19],
                (RecyclerView) bindings[17],
                (TextView) bindings[34],
                (CardView) bindings[33],
                (SwipeRefreshLayout) bindings[35],
                (TabLayout) bindings[39],
                (WrapContentHeightViewPager) bindings[43],
                (TextView) bindings[41],
                (SettingsRowBinding) bindings[26],
                (TabLayout) bindings[42]);
        // Fails early when no binding component was supplied, because executeBindings calls
        // getClickBinder() on that component for three views.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Clears the tag that marked this view for mapping, which frees the tag for other use;
        // each tagged view below gets the same treatment.
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        // Registers the included binding as a child so the parent can pass its lifecycle owner on
        // to it; each include field below is registered the same way.
        this.setContainedBinding(this.headerView);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBinding = (FlagBaseBinding) bindings[30];
        this.setContainedBinding(this.progressBinding);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.membershipBadgeContainer = (LinearLayout) bindings[10];
        this.membershipBadgeContainer.setTag(null);
        this.memberHintContainer = (LinearLayout) bindings[12];
        this.memberHintContainer.setTag(null);
        this.rewardsContainer = (LinearLayout) bindings[14];
        this.rewardsContainer.setTag(null);
        this.titleText2 = (TextView) bindings[15];
        this.titleText2.setTag(null);
        this.emptyProductsBinding = (AbstractIconTextBinding) bindings[27];
        this.setContainedBinding(this.emptyProductsBinding);
        this.loginPromptContainer = (LinearLayout) bindings[21];
        this.loginPromptContainer.setTag(null);
        this.loadingBar = (ContentLoadingProgressBar) bindings[22];
        this.loadingBar.setTag(null);
        this.footerContainer = (LinearLayout) bindings[23];
        this.footerContainer.setTag(null);
        this.headerContainer = (LinearLayout) bindings[3];
        this.headerContainer.setTag(null);
        this.raffleBinding = (RaffleProductBindingBase) bindings[24];
        this.setContainedBinding(this.raffleBinding);
        this.bannerFrame = (FrameLayout) bindings[4];
        this.bannerFrame.setTag(null);
        this.rewardsStatusBinding = (LoyaltyRewardsBinding) bindings[25];
        this.setContainedBinding(this.rewardsStatusBinding);
        this.shopContainer = (LinearLayout) bindings[6];
        this.shopContainer.setTag(null);
        this.nikeMembershipText = (TextView) bindings[7];
        this.nikeMembershipText.setTag(null);
        this.productList = (RecyclerView) bindings[8];
        this.productList.setTag(null);
        this.productEmptyText = (TextView) bindings[9];
        this.productEmptyText.setTag(null);
        this.setContainedBinding(this.includedBinding);
        this.footerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        this.tertiaryRecyclerView.setTag(null);
        this.quaternaryRecyclerView.setTag(null);
        this.secondaryTabLayout.setTag(null);
        this.listRecyclerView.setTag(null);
        // shopLayout is taken from the superclass's emptyState field rather than from the array,
        // so both names refer to the same include binding.
        this.shopLayout = this.emptyState;
        this.setContainedBinding(this.shopLayout);
        // Links this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view from the
        // current field values.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; dropping the other bits is harmless because bit 35 is
                // in every mask that executeBindings tests.
                this.mDirtyFlags = 0x800000000L;
        }
        // Each included binding is invalidated as well, so all of them redraw fully in the coming
        // pass.
        this.raffleBinding.invalidateAll();
        this.rewardsStatusBinding.invalidateAll();
        this.shopLayout.invalidateAll();
        this.emptyProductsBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        this.headerView.invalidateAll();
        this.progressBinding.invalidateAll();
        // Schedules executeBindings; setter calls made before it runs are merged into that one
        // pass.
        this.requestRebind();
    }

    /**
     * Returns true as soon as this binding has any flag set; otherwise it asks each included
     * binding in turn and stops at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked; the child checks run outside the
        // lock.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false
                || this.raffleBinding.hasPendingBindings()
                || this.rewardsStatusBinding.hasPendingBindings()
                || this.shopLayout.hasPendingBindings()
                || this.emptyProductsBinding.hasPendingBindings()
                || this.includedBinding.hasPendingBindings()
                || this.headerView.hasPendingBindings()
                || this.progressBinding.hasPendingBindings();
    }

    /**
     * Pattern shared by the plain setters that follow: store the value, set its own bit under the
     * lock, notify listeners of the property, then request a rebind. Nothing is compared with the
     * previous value, so setting the same value again still triggers a pass. A null Boolean stored
     * here is later read as false by safeUnbox.
     */
    @Override
    public void setRecentlyViewedVisible(Boolean visibleFlag) {
        this.mVisibleFlag = visibleFlag;
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(BindingIds.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setLoyaltyCard(LoyaltyCardState userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(BindingIds.userInfo);
        super.requestRebind();
    }

    /**
     * Bit 12 feeds the refresh branch in executeBindings, which chooses between the banner frame
     * and the product list or its empty text.
     */
    @Override
    public void setLaunchesLoading(boolean isRefreshing) {
        this.mIsRefreshing = isRefreshing;
        synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(BindingIds.isRefreshing);
        super.requestRebind();
    }

    /**
     * updateRegistration with local id 0 drops the listener on the previously set model and
     * listens to the new one, or to nothing for null. Later change events then arrive at
     * onFieldChange case 0 and set the same bit 0x1 that this setter sets.
     */
    @Override
    public void setProductForYouRecycler(RecyclerViewModel secondaryViewModel) {
        this.updateRegistration(0, secondaryViewModel);
        this.mSecondaryViewModel = secondaryViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.secondaryViewModel);
        super.requestRebind();
    }

    @Override
    public void setLooksVisible(Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized(this) {
            this.mDirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(BindingIds.enabledFlag);
        super.requestRebind();
    }

    /**
     * In executeBindings a null shop view hides the content layout, and any non-null one shows it.
     */
    @Override
    public void setShopView(TorvolioShopView shopView) {
        this.mShopView = shopView;
        synchronized(this) {
            this.mDirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.shopView);
        super.requestRebind();
    }

    @Override
    public void setOlapicRecycler(RecyclerViewModel headerViewModel) {
        this.updateRegistration(2, headerViewModel);
        this.mHeaderViewModel = headerViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.headerViewModel);
        super.requestRebind();
    }

    @Override
    public void setOrdersClickListener(View.OnClickListener shareClickListener) {
        this.mShareClickListener = shareClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.shareClickListener);
        super.requestRebind();
    }

    @Override
    public void setTrendingVisible(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            this.mDirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setMyLaunchProduct(ShortMyLaunchProduct product) {
        this.mProduct = product;
        synchronized(this) {
            this.mDirtyFlags |= 0x40000L;
        }
        this.notifyPropertyChanged(BindingIds.product);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            this.mDirtyFlags |= 0x80000L;
        }
        this.notifyPropertyChanged(BindingIds.isLoading);
        super.requestRebind();
    }

    @Override
    public void setSearchClickListener(View.OnClickListener retryClickListener) {
        this.mRetryClickListener = retryClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x100000L;
        }
        this.notifyPropertyChanged(BindingIds.retryClickListener);
        super.requestRebind();
    }

    @Override
    public void setLaunchesClickListener(View.OnClickListener refreshClickListener) {
        this.mRefreshClickListener = refreshClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x200000L;
        }
        this.notifyPropertyChanged(BindingIds.refreshClickListener);
        super.requestRebind();
    }

    @Override
    public void setOlapicVisible(boolean showContent) {
        this.mShowContent = showContent;
        synchronized(this) {
            this.mDirtyFlags |= 0x400000L;
        }
        this.notifyPropertyChanged(BindingIds.showContent);
        super.requestRebind();
    }

    @Override
    public void setFocused(Boolean focusedFlag) {
        this.mFocusedFlag = focusedFlag;
        synchronized(this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        this.notifyPropertyChanged(BindingIds.focusedFlag);
        super.requestRebind();
    }

    /**
     * The int is passed unchanged to the raffle include as its entry count.
     */
    @Override
    public void setMyLaunchPosition(int selectedTab) {
        this.mSelectedTab = selectedTab;
        synchronized(this) {
            this.mDirtyFlags |= 0x2000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.selectedTab);
        super.requestRebind();
    }

    @Override
    public void setCartClickListener(View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x4000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setRecentlyPurchasedRecycler(RecyclerViewModel quaternaryViewModel) {
        this.updateRegistration(4, quaternaryViewModel);
        this.mQuaternaryViewModel = quaternaryViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.quaternaryViewModel);
        super.requestRebind();
    }

    @Override
    public void setProductsForYouVisible(Boolean expandedFlag) {
        this.mExpandedFlag = expandedFlag;
        synchronized(this) {
            this.mDirtyFlags |= 0x8000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.expandedFlag);
        super.requestRebind();
    }

    /**
     * Bit 28 enters both the tab visibility rules and the visibility of quaternaryRecyclerView.
     */
    @Override
    public void setProductsVisible(boolean showBanner) {
        this.mShowBanner = showBanner;
        synchronized(this) {
            this.mDirtyFlags |= 0x10000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.showBanner);
        super.requestRebind();
    }

    @Override
    public void setErrorVisible(boolean showPager) {
        this.mShowPager = showPager;
        synchronized(this) {
            this.mDirtyFlags |= 0x20000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.showPager);
        super.requestRebind();
    }

    @Override
    public void setStoreClickListener(View.OnClickListener navigationClickListener) {
        this.mNavigationClickListener = navigationClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x40000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.navigationClickListener);
        super.requestRebind();
    }

    @Override
    public void setPressed(Boolean pressedFlag) {
        this.mPressedFlag = pressedFlag;
        synchronized(this) {
            this.mDirtyFlags |= 0x80000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.pressedFlag);
        super.requestRebind();
    }

    /**
     * Bit 32 drives the tab rules in executeBindings and the visibility of listRecyclerView.
     */
    @Override
    public void setStyliticsVisible(boolean showTabs) {
        this.mShowTabs = showTabs;
        synchronized(this) {
            this.mDirtyFlags |= 0x100000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.showTabs);
        super.requestRebind();
    }

    /**
     * Registered under local id 6; the model is later handed to ViewBindings.bindMessage together
     * with the coordinator layout.
     */
    @Override
    public void setMessage(MessageViewModel screenModel) {
        this.updateRegistration(6, screenModel);
        this.mScreenModel = screenModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BindingIds.screenModel);
        super.requestRebind();
    }

    /**
     * Registered under local id 8; its configuration is applied to productList.
     */
    @Override
    public void setPromotionsRecycler(RecyclerViewModel primaryViewModel) {
        this.updateRegistration(8, primaryViewModel);
        this.mPrimaryViewModel = primaryViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BindingIds.primaryViewModel);
        super.requestRebind();
    }

    @Override
    public void setRecentPurchasesVisible(Boolean checkedFlag) {
        this.mCheckedFlag = checkedFlag;
        synchronized(this) {
            this.mDirtyFlags |= 0x400000000L;
        }
        this.notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.checkedFlag);
        super.requestRebind();
    }

    /**
     * Registered under local id 9; its configuration is applied to the superclass's recyclerView.
     */
    @Override
    public void setRecentlyViewedRecycler(RecyclerViewModel tertiaryViewModel) {
        this.updateRegistration(9, tertiaryViewModel);
        this.mTertiaryViewModel = tertiaryViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BindingIds.tertiaryViewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration, and it picks the handler. A true result makes the framework schedule a
     * rebind, while an id with no case returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingState((RecyclerViewModel) object, fieldId);
        case 1 :
            return onChangeTitle((ObservableField) object, fieldId);
        case 2 :
            return onChangeRaffleState((RecyclerViewModel) object, fieldId);
        case 3 :
            return onChangeNikeMembership((SettingsRowBinding) object, fieldId);
        case 4 :
            return onChangeBanner((RecyclerViewModel) object, fieldId);
        case 5 :
            return onChangeOlapic((TextRowBinding) object, fieldId);
        case 6 :
            return onChangeCoordinator((MessageViewModel) object, fieldId);
        case 7 :
            return onChangeCcpaPolicy((TextSpansBinding) object, fieldId);
        case 8 :
            return onChangeProducts((RecyclerViewModel) object, fieldId);
        case 9 :
            return onChangeEmptyProducts((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler has this shape. Only a whole-object change (the _all id) sets the bit for its
     * local id, here bit 0 for id 0, and returns true. A change to a single named property returns
     * false and is ignored.
     */
    private boolean onChangeLoadingState(RecyclerViewModel LoadingState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on the user's coupon description field during executeBindings; a change sets bit
     * 1, so the greeting text is rebuilt without resetting the rest of the user info.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaffleState(RecyclerViewModel RaffleState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNikeMembership(SettingsRowBinding NikeMembership, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(RecyclerViewModel Banner, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOlapic(TextRowBinding Olapic, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoordinator(MessageViewModel Coordinator, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCcpaPolicy(TextSpansBinding CcpaPolicy, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProducts(RecyclerViewModel Products, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyProducts(RecyclerViewModel EmptyProducts, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each block tests the value's own bit together with bit 35, so a
     * normal pass only touches views whose inputs changed, while a pass after invalidateAll
     * touches all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads every field into a local once, so all expressions in this pass see the same
        // values.
        Boolean visibleFlag = this.mVisibleFlag;
        LoyaltyCardState userInfo = this.mUserInfo;
        boolean isRefreshing = this.mIsRefreshing;
        RecyclerViewModel secondaryViewModel = this.mSecondaryViewModel;
        Boolean enabledFlag = this.mEnabledFlag;
        boolean isSelected = this.mIsSelected;
        TorvolioShopView shopView = this.mShopView;
        RecyclerViewModel headerViewModel = this.mHeaderViewModel;
        View.OnClickListener shareClickListener = this.mShareClickListener;
        boolean isEmpty = this.mIsEmpty;
        ShortMyLaunchProduct product = this.mProduct;
        boolean isLoading = this.mIsLoading;
        View.OnClickListener retryClickListener = this.mRetryClickListener;
        View.OnClickListener refreshClickListener = this.mRefreshClickListener;
        boolean showContent = this.mShowContent;
        Boolean focusedFlag = this.mFocusedFlag;
        int selectedTab = this.mSelectedTab;
        View.OnClickListener backClickListener = this.mBackClickListener;
        RecyclerViewModel quaternaryViewModel = this.mQuaternaryViewModel;
        Boolean expandedFlag = this.mExpandedFlag;
        boolean showBanner = this.mShowBanner;
        boolean showPager = this.mShowPager;
        View.OnClickListener navigationClickListener = this.mNavigationClickListener;
        Boolean pressedFlag = this.mPressedFlag;
        boolean showTabs = this.mShowTabs;
        MessageViewModel screenModel = this.mScreenModel;
        RecyclerViewModel primaryViewModel = this.mPrimaryViewModel;
        Boolean checkedFlag = this.mCheckedFlag;
        RecyclerViewModel tertiaryViewModel = this.mTertiaryViewModel;
        boolean footerVisible = false;
        boolean visibleBool;
        // A null Boolean unboxes to false, so an unset flag hides the member hint container.
        if ((dirtyFlags & 0x800000400L) != 0) {
            visibleBool = ViewDataBinding.safeUnbox(visibleFlag);
        } else {
            visibleBool = false;
        }
        boolean tabsVisible = true;
        String title2;
        View.OnClickListener userClickListener;
        // Runs when the user info was replaced (bit 11), when its coupon description changed (bit
        // 1), or on a full rebind.
        if ((dirtyFlags & 0x800000802L) != 0) {
            // A null userInfo leaves title null, which clears registration id 1 and leaves
            // titleValue null.
            ObservableField<String> title = userInfo != null ? userInfo.couponDescription : null;
            // Re-registers under id 1 on each run, so listening moves to the new user's field.
            this.updateRegistration(1, title);
            String titleValue = title != null ? title.get() : null;
            Resources resources = this.titleText2.getResources();
            title2 = resources.getString(R.string.home_user_greeting, titleValue);
            // The click listener is read only when the user info itself was set or on a full
            // rebind; for a description-only change it stays null, but it is applied only under
            // bit 11 or 35 further down.
            userClickListener = (dirtyFlags & 0x800000800L) != 0 && userInfo != null
                    ? userInfo.getClickListener() : null;
        } else {
            title2 = null;
            userClickListener = null;
        }
        boolean notRefreshing;
        // Mask covers isRefreshing (bit 12), showPager (bit 29) and bit 35, because both the
        // refresh state and the pager flag feed the pager expressions below.
        if ((dirtyFlags & 0x820001000L) != 0) {
            notRefreshing = !isRefreshing;
            // marks which of the dependent expressions below have to be evaluated
            if (notRefreshing) {
                // Bits 37 and 43 record the not-refreshing branch; pagerHidden below evaluates
                // !showPager only when bit 43 is set.
                dirtyFlags |= 0x2000000000L | 0x80000000000L;
            } else {
                // Bits 36 and 42 record the refreshing branch, for which the pager expressions
                // stay false.
                dirtyFlags |= 0x1000000000L | 0x40000000000L;
            }
        } else {
            notRefreshing = false;
        }
        // Same null-as-false rule, driven by bit 13 or bit 35.
        boolean enabledBool = (dirtyFlags & 0x800002000L) != 0 ? ViewDataBinding.safeUnbox(enabledFlag) : false;
        boolean notSelected;
        // Mask covers isSelected (bit 14), isEmpty (bit 17) and bit 35, because both feed the
        // footer expression.
        if ((dirtyFlags & 0x800024000L) != 0) {
            notSelected = !isSelected;
            // Bit 45 or 44 records which branch of the footer expression applies.
            dirtyFlags |= notSelected ? 0x200000000000L : 0x100000000000L;
        } else {
            notSelected = false;
        }
        // Example: with bit 15 set, a non-null shop view makes shopExists true and shows the
        // content layout; a null one hides it.
        boolean shopExists = (dirtyFlags & 0x800008000L) != 0 && shopView != null;
        boolean expandedBool = (dirtyFlags & 0x808000000L) != 0 ? ViewDataBinding.safeUnbox(expandedFlag) : false;
        boolean tabsHidden;
        // Mask covers showBanner (bit 28), showTabs (bit 32) and bit 35. Bit 39 or 38 records
        // showTabs, bit 41 or 40 records tabsHidden, and scrollVisible below reads bit 41.
        if ((dirtyFlags & 0x910000000L) != 0) {
            dirtyFlags |= showTabs ? 0x8000000000L : 0x4000000000L;
            tabsHidden = !showTabs;
            if (tabsHidden) {
                dirtyFlags |= 0x20000000000L;
            } else {
                dirtyFlags |= 0x10000000000L;
            }
        } else {
            tabsHidden = false;
        }
        // Per-value masks are kept in locals because each one is tested again when the views are
        // updated.
        long screenModelDirty = dirtyFlags & 0x800000040L;
        long primaryDirty = dirtyFlags & 0x800000100L;
        // 0xc00000000 is bit 34 (checkedFlag) plus bit 35.
        long checkedDirty = dirtyFlags & 0xc00000000L;
        boolean checkedBool = checkedDirty != 0 ? ViewDataBinding.safeUnbox(checkedFlag) : false;
        long tertiaryDirty = dirtyFlags & 0x800000200L;
        // !showBanner is evaluated only on the tabs-hidden branch (bit 41); otherwise the value
        // starts false.
        boolean scrollVisible = (dirtyFlags & 0x24000000000L) != 0 && (dirtyFlags & 0x20000000000L) != 0
                ? !showBanner : false;
        // !showPager is evaluated only on the not-refreshing branch (bit 43).
        boolean pagerHidden = (dirtyFlags & 0x82000000000L) != 0 && (dirtyFlags & 0x80000000000L) != 0
                ? !showPager : false;
        long refreshDirty = dirtyFlags & 0x820001000L;
        boolean pagerVisible;
        // Example: isRefreshing false and showPager true give pagerVisible true and pagerHidden
        // false, so productList is hidden and productEmptyText is shown. isRefreshing true forces
        // both to false, hiding both views while bannerFrame becomes visible.
        if (refreshDirty != 0) {
            pagerVisible = notRefreshing ? showPager : false;
            if (!notRefreshing) {
                pagerHidden = false;
            }
        } else {
            pagerVisible = false;
            pagerHidden = false;
        }
        // Resolves showTabs and showBanner into three cases. With tabs on, the secondary tabs are
        // visible and the scroll view is hidden. With tabs off and banner on, the tabs are visible
        // and the scroll view is hidden. With both off, the tabs are hidden and the scroll view is
        // visible.
        long tabsDirty = dirtyFlags & 0x910000000L;
        if (tabsDirty != 0) {
            // tabsVisible starts true, so with showTabs true it stays visible regardless of the
            // banner.
            if (!showTabs) {
                tabsVisible = showBanner;
            }
            // With tabs shown, the scroll view is hidden whatever the banner value.
            if (!tabsHidden) {
                scrollVisible = false;
            }
        } else {
            // When neither input changed these values go unused, because the views that read them
            // are updated only under the same mask.
            tabsVisible = false;
            scrollVisible = false;
        }
        long footerDirty = dirtyFlags & 0x800024000L;
        if (footerDirty != 0) {
            // The footer shows only when not selected and empty; for example isSelected false with
            // isEmpty true shows it, and any selected state hides it.
            footerVisible = !notSelected ? false : isEmpty;
        }
        // From here the derived values are applied; each view is updated only under its input's
        // mask, so untouched views keep their current state.
        if ((dirtyFlags & 0x800008000L) != 0) {
            this.contentLayout.setVisibility(ViewBindings.toVisibility(shopExists));
        }
        if (tabsDirty != 0) {
            this.scrollView.setVisibility(ViewBindings.toVisibility(scrollVisible));
            this.secondaryTabLayout.setVisibility(ViewBindings.toVisibility(tabsVisible));
        }
        if (screenModelDirty != 0) {
            ViewBindings.bindMessage(this.coordinatorLayout, screenModel);
        }
        // The loading flag is forwarded to the progress include rather than applied to a view
        // here.
        if ((dirtyFlags & 0x800080000L) != 0) {
            this.progressBinding.setVisible(isLoading);
        }
        // The refresh listener is attached to contentFrame through the click binder of the binding
        // component checked in the constructor.
        if ((dirtyFlags & 0x800200000L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.contentFrame, refreshClickListener);
        }
        if ((dirtyFlags & 0x808000000L) != 0) {
            this.membershipBadgeContainer.setVisibility(ViewBindings.toVisibility(expandedBool));
        }
        if ((dirtyFlags & 0x800000400L) != 0) {
            this.memberHintContainer.setVisibility(ViewBindings.toVisibility(visibleBool));
        }
        if (checkedDirty != 0) {
            this.rewardsContainer.setVisibility(ViewBindings.toVisibility(checkedBool));
        }
        // Uses the text binding adapter, which does not set the text again when it is equal to the
        // current text.
        if ((dirtyFlags & 0x800000802L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, title2);
        }
        if ((dirtyFlags & 0x800002000L) != 0) {
            this.loginPromptContainer.setVisibility(ViewBindings.toVisibility(enabledBool));
        }
        if ((dirtyFlags & 0x800004000L) != 0) {
            this.loadingBar.setVisibility(ViewBindings.toVisibility(isSelected));
        }
        if (footerDirty != 0) {
            this.footerContainer.setVisibility(ViewBindings.toVisibility(footerVisible));
        }
        // The raffle include gets four separate inputs, each under its own bit, so changing one
        // listener does not reset the product or the count.
        if ((dirtyFlags & 0x840000000L) != 0) {
            this.raffleBinding.setTitleClickListener(navigationClickListener);
        }
        if ((dirtyFlags & 0x800040000L) != 0) {
            this.raffleBinding.setProduct(product);
        }
        if ((dirtyFlags & 0x800010000L) != 0) {
            this.raffleBinding.setLayoutClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x802000000L) != 0) {
            this.raffleBinding.setEntryCount(selectedTab);
        }
        // The banner frame and the text view from slot 7 are opposites: one follows isRefreshing
        // and the other follows its negation.
        if ((dirtyFlags & 0x800001000L) != 0) {
            this.bannerFrame.setVisibility(ViewBindings.toVisibility(isRefreshing));
            this.nikeMembershipText.setVisibility(ViewBindings.toVisibility(notRefreshing));
        }
        // The rewards include's model and the footer click are applied together under bit 11,
        // since the listener comes from the same user info.
        if ((dirtyFlags & 0x800000800L) != 0) {
            this.rewardsStatusBinding.setViewModel(userInfo);
            this.mBindingComponent.getClickBinder().bindClick(this.footerLayout, userClickListener);
        }
        if ((dirtyFlags & 0x801000000L) != 0) {
            this.rewardsStatusBinding.setVisible(focusedFlag);
        }
        if ((dirtyFlags & 0x800100000L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.shopContainer, retryClickListener);
        }
        // pagerHidden drives productList and pagerVisible drives productEmptyText; both require
        // not refreshing and differ on showPager, so at most one of them is shown.
        if (refreshDirty != 0) {
            this.productList.setVisibility(ViewBindings.toVisibility(pagerHidden));
            this.productEmptyText.setVisibility(ViewBindings.toVisibility(pagerVisible));
        }
        // Pairing used in this and the following blocks: primary to productList, tertiary to
        // recyclerView, quaternary to secondaryRecyclerView and secondary to tertiaryRecyclerView.
        if (primaryDirty != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.productList, primaryViewModel);
        }
        // The superclass's included binding gets the header model, the arrow flag and the back
        // listener, each under its own bit.
        if ((dirtyFlags & 0x800000004L) != 0) {
            this.includedBinding.setViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x800400000L) != 0) {
            this.includedBinding.setShowArrow(showContent);
        }
        if ((dirtyFlags & 0x804000000L) != 0) {
            this.includedBinding.setClickHandler(backClickListener);
        }
        if (tertiaryDirty != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, tertiaryViewModel);
        }
        if ((dirtyFlags & 0x800000010L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondaryRecyclerView, quaternaryViewModel);
        }
        if ((dirtyFlags & 0x800000001L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.tertiaryRecyclerView, secondaryViewModel);
        }
        // showBanner and showTabs also set these two lists' visibility directly, apart from the
        // tab rules above.
        if ((dirtyFlags & 0x810000000L) != 0) {
            this.quaternaryRecyclerView.setVisibility(ViewBindings.toVisibility(showBanner));
        }
        if ((dirtyFlags & 0x900000000L) != 0) {
            this.listRecyclerView.setVisibility(ViewBindings.toVisibility(showTabs));
        }
        // The pressed flag is passed on unchanged, including when it is null.
        if ((dirtyFlags & 0x880000000L) != 0) {
            this.shopLayout.setVisible(pressedFlag);
        }
        // Included bindings run last, after this pass has set their variables, so they bind the
        // new values right away instead of waiting for a later pass of their own.
        executeBindingsOn(this.raffleBinding);
        executeBindingsOn(this.rewardsStatusBinding);
        executeBindingsOn(this.shopLayout);
        executeBindingsOn(this.emptyProductsBinding);
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.progressBinding);
    }
}
