/*
 * Declares the abstract binding for a home list layout. It holds public final references to nine
 * views or nested bindings, among them two RecyclerViews and a SwipeRefreshLayout, plus protected
 * fields for the layout variables. A concrete subclass must pass those views to the constructor
 * and implement every abstract setter.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.base.databinding.SpannableIconBinding;
import com.torvolio.android.base.databinding.ToggleBinding;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public abstract class HomeListBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AbstractPropOptionsBinding headerLayout;
    @NonNull
    public final UserAvatarBindingBase cardLayout;
    @NonNull
    public final SpannableIconBinding emptyView;
    @NonNull
    public final ToggleBinding progressView;
    @NonNull
    public final ItemSelectionBinding footerLayout;
    @NonNull
    public final PriceSummaryBinding bottomBar;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // variables
    protected int mItemCount;
    /**
     * The variable fields have no initializer, so they hold Java defaults (0, 0.0, false or null)
     * until something assigns them. mStore is typed as MessageViewModel, the same type setStore
     * accepts.
     */
    protected MessageViewModel mStore;
    protected int mColumnCount;
    protected int mViewType;
    protected LoyaltyCardState mUser;
    protected double mDistance;
    protected boolean mIsGuest;
    protected boolean mIsLoading;
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Four fields share the RecyclerViewModel type and each has its own setter. The compiler
     * cannot tell them apart, so passing a model to the wrong setter compiles without complaint.
     */
    protected RecyclerViewModel viewModel;
    protected RecyclerViewModel itemViewModel;
    protected RecyclerViewModel footerViewModel;
    protected RecyclerViewModel headerViewModel;
    protected WishListBinding userModel;
    protected StoreViewModel loyaltyModel;
    protected CartViewModel.LoyaltyState photoModel;
    protected int mSelectedIndex;
    protected double mPrice;
    protected boolean flagA;
    protected boolean flagB;
    protected int mPosition;
    /**
     * Seven click listeners also share one type, so they are just as easy to swap between setters.
     */
    protected android.view.View.OnClickListener refreshListener;
    protected android.view.View.OnClickListener actionListener;
    protected android.view.View.OnClickListener navigateListener;
    protected android.view.View.OnClickListener swipeListener;
    protected android.view.View.OnClickListener homeListener;
    protected android.view.View.OnClickListener storeListener;
    protected android.view.View.OnClickListener subtotalListener;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable slots. The
     * remaining arguments are stored unchanged in the public final view fields.
     */
    protected HomeListBinding(Object bindingComponent, View root, int localFieldCount
        , AbstractPropOptionsBinding headerLayout
        , UserAvatarBindingBase cardLayout
        , SpannableIconBinding emptyView
        , ToggleBinding progressView
        , ItemSelectionBinding footerLayout
        , PriceSummaryBinding bottomBar
        , RecyclerView primaryList
        , RecyclerView secondaryList
        , SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.cardLayout = cardLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.footerLayout = footerLayout;
        this.bottomBar = bottomBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
    }
    /**
     * The subclass decides which field each setter writes and how a change is propagated. Nothing
     * in this class links a setter to a field.
     */
    public abstract void setDistance(double Distance);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setPhotoModel(@Nullable CartViewModel.LoyaltyState PhotoModel);
    public abstract void setHeaderViewModel(@Nullable RecyclerViewModel HeaderViewModel);
    public abstract void setStore(@Nullable MessageViewModel Store);
    public abstract void setLoyaltyModel(@Nullable StoreViewModel LoyaltyModel);
    public abstract void setUser(@Nullable LoyaltyCardState User);
    public abstract void setUserModel(@Nullable WishListBinding UserModel);
    public abstract void setGuest(boolean Guest);
    public abstract void setPrice(double Price);
    public abstract void setNavigateListener(@Nullable android.view.View.OnClickListener NavigateListener);
    public abstract void setFooterViewModel(@Nullable RecyclerViewModel FooterViewModel);
    public abstract void setLoading(boolean Loading);
    public abstract void setSelectedIndex(int SelectedIndex);
    public abstract void setStoreListener(@Nullable android.view.View.OnClickListener StoreListener);
    public abstract void setItemViewModel(@Nullable RecyclerViewModel ItemViewModel);
    public abstract void setFlagB(boolean FlagB);
    public abstract void setPosition(int Position);
    public abstract void setRefreshListener(@Nullable android.view.View.OnClickListener RefreshListener);
    public abstract void setFlagA(boolean FlagA);
    public abstract void setItemCount(int ItemCount);
    public abstract void setViewModel(@Nullable RecyclerViewModel ViewModel);
    public abstract void setColumnCount(int ColumnCount);
    public abstract void setViewType(int ViewType);
    public abstract void setHomeListener(@Nullable android.view.View.OnClickListener HomeListener);
    public abstract void setSwipeListener(@Nullable android.view.View.OnClickListener SwipeListener);
}
