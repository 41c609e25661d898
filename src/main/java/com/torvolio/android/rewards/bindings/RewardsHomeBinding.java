/*
 * Binds the rewards home layout. Each setter stores its value, sets one dirty bit under the object
 * lock and requests a rebind, and observed models feed field changes into the same bit set through
 * onFieldChange. executeBindings takes and clears the bits, derives view states such as bar-code,
 * header and loading visibility, and writes only what changed to views and included bindings,
 * which it then runs. Bit 0x100000 stands for everything, so the invalidateAll call at the end of
 * construction forces a full first pass. Bits above 0x100000 are set only inside executeBindings,
 * to record which branch a derived value took.
 */
package com.torvolio.android.rewards.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.rewards.RewardsBR;
import com.torvolio.android.rewards.R;
import com.prolificinteractive.user.binding.ClickableTextBinding;
import com.prolificinteractive.user.binding.EmptyAwardsListBindingBase;

public class RewardsHomeBinding extends RewardsActivityBinding {

    /**
     * Tells mapBindings which slots of the 28-entry bindings array are filled by included layouts;
     * built in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids of views located by id, with the bindings slot each one goes into.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout awardsContainer;
    private final RecyclerView awardsList;
    private final LinearLayout loadingContainer;
    private final TextView primaryButton;
    private final TextView secondaryButton;
    private final TextView tertiaryButton;
    private final Toolbar toolbar2;
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    private final RewardsToggleBinding loadingLayout;
    private final EmptyAwardsListBindingBase errorLayout;
    private final ClickableTextBinding emptyLayout;
    private final FrameLayout bannerContainer;
    private final LoyaltyCardBinding mvpBanner;
    private final LoyaltyItemBinding vipBanner;
    private final CardView cardView;
    private final LinearLayout footerLayout;
    private final FlagBaseBinding progressBinding;
    /**
     * One bit per setter or observed field, all below 0x100000. The -1 start is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public RewardsHomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into 28 slots using the include and id tables, and the
        // private constructor picks its views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private RewardsHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the app bar, image, header binding, two plain views, title,
        // swipe-refresh, toolbar and a third view from fixed slots. These slot numbers must match
        // the static tables.
        super(bindingComponent, root, 5, (com.google.android.material.appbar.AppBarLayout) bindings[26], (android.widget.ImageView) bindings[9], (com.torvolio.android.rewards.bindings.RewardsBaseBinding) bindings[24], (android.view.View) bindings[17], (android.view.View) bindings[18], (android.widget.TextView) bindings[8], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27], (androidx.appcompat.widget.Toolbar) bindings[1], (android.view.View) bindings[12]);
        // executeBindings calls getClickBinder on the binding component, so the component is
        // checked here at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // Clears the tag used for mapping; the same is done for every directly bound view below.
        imageView.setTag(null);
        // Links each included binding to this parent so that executeBindingsOn can run it at the
        // end of each pass.
        setContainedBinding(headerBinding);
        coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        // Slot 25 is the include_progress layout under the root.
        progressBinding = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[25];
        setContainedBinding(progressBinding);
        awardsContainer = (android.widget.LinearLayout) bindings[10];
        awardsContainer.setTag(null);
        awardsList = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        awardsList.setTag(null);
        loadingContainer = (android.widget.LinearLayout) bindings[13];
        loadingContainer.setTag(null);
        primaryButton = (android.widget.TextView) bindings[14];
        primaryButton.setTag(null);
        secondaryButton = (android.widget.TextView) bindings[15];
        secondaryButton.setTag(null);
        tertiaryButton = (android.widget.TextView) bindings[16];
        tertiaryButton.setTag(null);
        toolbar2 = (androidx.appcompat.widget.Toolbar) bindings[2];
        toolbar2.setTag(null);
        scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
        scrollView.setTag(null);
        contentLayout = (android.widget.LinearLayout) bindings[4];
        contentLayout.setTag(null);
        // Slots 21 to 23 are the three layouts included inside contentLayout.
        loadingLayout = (com.torvolio.android.rewards.bindings.RewardsToggleBinding) bindings[21];
        setContainedBinding(loadingLayout);
        errorLayout = (com.prolificinteractive.user.binding.EmptyAwardsListBindingBase) bindings[22];
        setContainedBinding(errorLayout);
        emptyLayout = (com.prolificinteractive.user.binding.ClickableTextBinding) bindings[23];
        setContainedBinding(emptyLayout);
        bannerContainer = (android.widget.FrameLayout) bindings[5];
        bannerContainer.setTag(null);
        // Both banners come from the layouts included inside bannerContainer, slots 19 and 20.
        mvpBanner = (com.torvolio.android.rewards.bindings.LoyaltyCardBinding) bindings[19];
        setContainedBinding(mvpBanner);
        vipBanner = (com.torvolio.android.rewards.bindings.LoyaltyItemBinding) bindings[20];
        setContainedBinding(vipBanner);
        cardView = (androidx.cardview.widget.CardView) bindings[6];
        cardView.setTag(null);
        footerLayout = (android.widget.LinearLayout) bindings[7];
        footerLayout.setTag(null);
        // titleView, toolbar and thirdView are held by the superclass but still have their tags
        // cleared here.
        titleView.setTag(null);
        toolbar.setTag(null);
        thirdView.setTag(null);
        setRootTag(root);
        // Sets the all bit, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the all bit alone matches every mask tested in
            // executeBindings.
            mDirtyFlags = 1048576L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        mvpBanner.invalidateAll();
        vipBanner.invalidateAll();
        loadingLayout.invalidateAll();
        errorLayout.invalidateAll();
        emptyLayout.invalidateAll();
        headerBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit or any of the seven included bindings
        // has pending work. It stops at the first hit.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mvpBanner.hasPendingBindings()) {
            return true;
        }
        if (vipBanner.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarVisible(boolean showToolbar) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // property listeners, then request a rebind. Without the bit, executeBindings would skip
        // the value.
        this.showToolbar = showToolbar;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(RewardsBR.showToolbar);
        super.requestRebind();
    }

    @Override
    public void setHeaderVisible(boolean refreshEnabled) {
        // Stores into refreshEnabled and marks 0x40, which decides the visibility of toolbar2 and
        // toolbar.
        this.refreshEnabled = refreshEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(RewardsBR.refreshEnabled);
        super.requestRebind();
    }

    @Override
    public void setActions(RecyclerViewModel actions) {
        // Observes the model in local slot 0, so its later changes arrive at onFieldChange case 0
        // and set the same bit 1.
        updateRegistration(0, actions);
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(RewardsBR.actions);
        super.requestRebind();
    }

    @Override
    public void setRefreshEnabled(boolean showHeader) {
        // Stores into showHeader and marks 0x80. executeBindings feeds it to the header's empty
        // state, secondView, banner expansion and headerHidden.
        this.showHeader = showHeader;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(RewardsBR.showHeader);
        super.requestRebind();
    }

    @Override
    public void setMenuListener(View.OnClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(RewardsBR.menuClickListener);
        super.requestRebind();
    }

    @Override
    public void setLoyalty(Loyalty loyalty) {
        // Marks 0x200, which recomputes the card number text, bar-code visibility, hasLoyalty
        // views and the loading card.
        this.loyalty = loyalty;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(RewardsBR.loyalty);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(RewardsBR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(boolean loading) {
        // Marks 0x800. The value reaches headerBinding.setShowLoading and, while the header is
        // hidden, firstView and thirdView.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(RewardsBR.loading);
        super.requestRebind();
    }

    @Override
    public void setHelpListener(View.OnClickListener helpClickListener) {
        this.helpClickListener = helpClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(RewardsBR.helpClickListener);
        super.requestRebind();
    }

    @Override
    public void setUiState(LoyaltyState uiState) {
        // Marks 0x2000. The state selects the error, empty and loading flags in executeBindings.
        this.uiState = uiState;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(RewardsBR.uiState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel viewModel) {
        // Slot 2, bit 4. The model's title, description, icon and listener also get their own bits
        // through onChangeListModel.
        updateRegistration(2, viewModel);
        this.clickHandlers = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(RewardsBR.clickHandlers);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(View.OnClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(RewardsBR.refreshClickListener);
        super.requestRebind();
    }

    @Override
    public void setClickHandlers(MessageViewModel viewModel) {
        // Slot 3, bit 8, stored in the viewModel field. Any change shows a snackbar on the
        // coordinator layout.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(RewardsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(IconButtonViewModel presenter) {
        // Slot 4, bit 0x10. Its enabled field has a separate bit, 0x80000.
        updateRegistration(4, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(RewardsBR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBannerModel((RecyclerViewModel) object, fieldId);
            case 1:
                return onChangeEmptyView((RewardsBaseBinding) object, fieldId);
            case 2:
                return onChangeListModel((NavigationViewModel) object, fieldId);
            case 3:
                return onChangeProgressModel((MessageViewModel) object, fieldId);
            case 4:
                return onChangeIconButtonModel((IconButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBannerModel(RecyclerViewModel actions, int fieldId) {
        // _all means any field may have changed, so the bit for the whole object is set.
        if (fieldId == RewardsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(RewardsBaseBinding emptyView, int fieldId) {
        if (fieldId == RewardsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModel(NavigationViewModel viewModel, int fieldId) {
        if (fieldId == RewardsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        // Each observed field sets its own bit so that only the matching toolbar property is
        // refreshed. For example, a title change sets 0x8000, which only the 0x108004 title mask
        // tests.
        if (fieldId == RewardsBR.title) {
            synchronized (this) {
                mDirtyFlags |= 32768L;
            }
            return true;
        }
        if (fieldId == RewardsBR.contentDescription) {
            synchronized (this) {
                mDirtyFlags |= 65536L;
            }
            return true;
        }
        if (fieldId == RewardsBR.iconRes) {
            synchronized (this) {
                mDirtyFlags |= 131072L;
            }
            return true;
        }
        if (fieldId == RewardsBR.clickListener) {
            synchronized (this) {
                mDirtyFlags |= 262144L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressModel(MessageViewModel viewModel, int fieldId) {
        if (fieldId == RewardsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconButtonModel(IconButtonViewModel presenter, int fieldId) {
        if (fieldId == RewardsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        // enabled sets 0x80000, which only the scroll-view mask 0x180010 tests.
        if (fieldId == RewardsBR.enabled) {
            synchronized (this) {
                mDirtyFlags |= 524288L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals so the whole pass works on one consistent set of values.
        boolean showToolbar = this.showToolbar;
        boolean refreshEnabled = this.refreshEnabled;
        RecyclerViewModel actions = this.actions;
        boolean showHeader = this.showHeader;
        View.OnClickListener menuClickListener = this.menuClickListener;
        Loyalty loyalty = this.loyalty;
        View.OnClickListener backClickListener = this.backClickListener;
        boolean loading = this.loading;
        View.OnClickListener helpClickListener = this.helpClickListener;
        LoyaltyState uiState = this.uiState;
        NavigationViewModel clickHandlers = this.clickHandlers;
        View.OnClickListener refreshClickListener = this.refreshClickListener;
        MessageViewModel viewModel = this.viewModel;
        IconButtonViewModel presenter = this.presenter;

        // Each mask combines the all bit with an input's bit. toolbarHidden is the inverse of
        // refreshEnabled and is only used when 0x40 or the all bit is set.
        boolean toolbarHidden = (dirtyFlags & 0x100040L) != 0L ? !refreshEnabled : false;
        long headerFlags = dirtyFlags & 0x100880L;
        boolean headerHidden;
        if (headerFlags != 0L) {
            headerHidden = !showHeader;
            if (headerFlags != 0L) {
                // Records the branch of headerHidden in 0x1000000 or 0x800000; these high bits
                // exist only within this pass.
                dirtyFlags |= headerHidden ? 0x1000000L : 0x800000L;
            }
        } else {
            headerHidden = false;
        }

        String cardNumberText;
        String cardBarCode;
        boolean hasLoyalty;
        boolean hasBarCode;
        boolean missingBarCode;
        boolean noLoyalty;
        if ((dirtyFlags & 0x102200L) != 0L) {
            // Card data is read only for a loyalty or full change. A uiState-only change enters
            // the outer block just to recompute noLoyalty.
            long cardFlags = dirtyFlags & 0x100200L;
            if (cardFlags != 0L) {
                String cardNumber;
                if (loyalty != null) {
                    cardNumber = loyalty.getCardNumber();
                    cardBarCode = loyalty.getCardBarCode();
                } else {
                    cardNumber = null;
                    cardBarCode = null;
                }
                hasLoyalty = loyalty != null;
                cardNumberText = titleView.getResources().getString(R.string.rewards_card_number, cardNumber);
                hasBarCode = cardBarCode != null;
                missingBarCode = cardBarCode == null;
                if (cardFlags != 0L) {
                    // 0x400000 means a bar code exists and 0x2000000 means it is not missing.
                    // Either one later allows cardBarCode.isEmpty() to be read.
                    dirtyFlags |= hasBarCode ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x100200L) != 0L) {
                    dirtyFlags |= missingBarCode ? 0x4000000L : 0x2000000L;
                }
            } else {
                cardNumberText = null;
                cardBarCode = null;
                hasBarCode = false;
                missingBarCode = false;
                hasLoyalty = false;
            }
            noLoyalty = loyalty == null;
            if ((dirtyFlags & 0x102200L) != 0L) {
                dirtyFlags |= noLoyalty ? 0x10000000L : 0x8000000L;
            }
        } else {
            cardNumberText = null;
            cardBarCode = null;
            hasBarCode = false;
            noLoyalty = false;
            missingBarCode = false;
            hasLoyalty = false;
        }

        // Loading depends on uiState, showToolbar or the all bit, while error and empty depend
        // only on uiState or the all bit.
        long stateFlags = dirtyFlags & 0x102020L;
        boolean isError;
        boolean isEmpty;
        boolean isLoading;
        if (stateFlags != 0L) {
            if ((dirtyFlags & 0x102000L) != 0L) {
                isError = uiState == LoyaltyState.ERROR;
                isEmpty = uiState == LoyaltyState.EMPTY;
            } else {
                isError = false;
                isEmpty = false;
            }
            isLoading = uiState == LoyaltyState.LOADING;
            if (stateFlags != 0L) {
                dirtyFlags |= isLoading ? 0x40000000L : 0x20000000L;
            }
        } else {
            isEmpty = false;
            isLoading = false;
            isError = false;
        }

        String navigationContentDescription;
        int navigationIcon;
        View.OnClickListener navigationListener;
        String title;
        if ((dirtyFlags & 0x178004L) != 0L) {
            // Each toolbar property is read only when its own field bit, the whole-model bit 4 or
            // the all bit is set. It falls back to 0 or null when clickHandlers is null.
            navigationIcon = (dirtyFlags & 0x120004L) != 0L && clickHandlers != null ? clickHandlers.getIconRes() : 0;
            navigationListener = (dirtyFlags & 0x140004L) != 0L && clickHandlers != null ? clickHandlers.getClickListener() : null;
            title = (dirtyFlags & 0x108004L) != 0L && clickHandlers != null ? clickHandlers.getTitle() : null;
            navigationContentDescription = (dirtyFlags & 0x110004L) != 0L && clickHandlers != null ? clickHandlers.getContentDescription() : null;
        } else {
            title = null;
            navigationContentDescription = null;
            navigationListener = null;
            navigationIcon = 0;
        }
        // A null presenter counts as not enabled, so !false gives true and the scroll view is
        // shown; an enabled presenter hides it.
        boolean contentVisible = (dirtyFlags & 0x180010L) != 0L ? !(presenter != null ? presenter.isEnabled() : false) : false;

        // Without a loyalty the loading state is needed even if only the loyalty changed
        if ((dirtyFlags & 0x10000000L) != 0L) {
            // Worked case: only setLoyalty(null) ran, so the bits are 0x200. stateFlags is 0 and
            // isLoading started false, but noLoyalty set 0x10000000, so isLoading is read from
            // uiState here and showLoadingCard can still become true.
            isLoading = uiState == LoyaltyState.LOADING;
            if ((dirtyFlags & 0x102020L) != 0L) {
                dirtyFlags |= isLoading ? 0x40000000L : 0x20000000L;
            }
        }

        boolean barCodeEmpty;
        boolean barCodeFilled;
        // Worked case: cardBarCode is an empty string. hasBarCode sets 0x400000, barCodeEmpty is
        // true and barCodeFilled is false. This gives showBarCode false and showBarCodeMissing
        // true, which hides imageView and shows awardsContainer.
        if ((dirtyFlags & 0x2400000L) != 0L) {
            if (cardBarCode != null) {
                barCodeEmpty = cardBarCode.isEmpty();
            } else {
                barCodeEmpty = false;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                barCodeFilled = !barCodeEmpty;
            } else {
                barCodeFilled = false;
            }
        } else {
            barCodeEmpty = false;
            barCodeFilled = false;
        }

        long loyaltyDirty = dirtyFlags & 0x100200L;
        boolean showBarCodeMissing;
        boolean showBarCode;
        if (loyaltyDirty != 0L) {
            // With a null bar code, missingBarCode is true, so showBarCodeMissing is true and
            // showBarCode is false without isEmpty ever being called.
            showBarCodeMissing = missingBarCode ? true : barCodeEmpty;
            showBarCode = !hasBarCode ? false : barCodeFilled;
        } else {
            showBarCodeMissing = false;
            showBarCode = false;
        }

        long headerDirty = dirtyFlags & 0x100880L;
        boolean showHeaderViews;
        // firstView and thirdView follow loading only while the header is hidden. With showHeader
        // false and loading true they show; with showHeader true they hide whatever loading is.
        if (headerDirty != 0L && headerHidden) {
            showHeaderViews = loading;
        } else {
            showHeaderViews = false;
        }
        long loyaltyStateDirty = dirtyFlags & 0x102200L;
        long loadingDirty = dirtyFlags & 0x102020L;
        // Progress shows when uiState is LOADING and otherwise follows showToolbar.
        boolean showProgress = loadingDirty != 0L ? isLoading ? true : showToolbar : false;
        // The loading card needs both no loyalty and uiState LOADING, so any non-null loyalty
        // hides it.
        boolean showLoadingCard = loyaltyStateDirty != 0L && noLoyalty ? isLoading : false;

        // awardsList, loadingContainer and footerLayout share hasLoyalty, while the bar-code views
        // use the derived pair above.
        if (loyaltyDirty != 0L) {
            imageView.setVisibility(ViewBindingAdapter.toVisibility(showBarCode));
            awardsContainer.setVisibility(ViewBindingAdapter.toVisibility(showBarCodeMissing));
            awardsList.setVisibility(ViewBindingAdapter.toVisibility(hasLoyalty));
            loadingContainer.setVisibility(ViewBindingAdapter.toVisibility(hasLoyalty));
            mvpBanner.setLoyalty(loyalty);
            vipBanner.setLoyalty(loyalty);
            footerLayout.setVisibility(ViewBindingAdapter.toVisibility(hasLoyalty));
            TextViewBindingAdapter.setText(titleView, cardNumberText);
        }
        if ((0x100010L & dirtyFlags) != 0L) {
            headerBinding.setStatus(presenter);
        }
        if ((0x100800L & dirtyFlags) != 0L) {
            headerBinding.setShowLoading(loading);
        }
        if ((0x100080L & dirtyFlags) != 0L) {
            headerBinding.setShowEmpty(showHeader);
            secondView.setVisibility(ViewBindingAdapter.toVisibility(showHeader));
            mvpBanner.setExpanded(showHeader);
            vipBanner.setExpanded(showHeader);
        }
        if (headerDirty != 0L) {
            firstView.setVisibility(ViewBindingAdapter.toVisibility(showHeaderViews));
            thirdView.setVisibility(ViewBindingAdapter.toVisibility(showHeaderViews));
        }
        // Runs when the message model is replaced, reports a change, or on a full pass.
        if ((0x100008L & dirtyFlags) != 0L) {
            ViewBindingAdapter.showSnackbar(coordinatorLayout, viewModel);
        }
        if (loadingDirty != 0L) {
            progressBinding.setVisible(showProgress);
        }
        if ((0x100001L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(awardsList, actions);
        }
        if ((0x100000L & dirtyFlags) != 0L) {
            // Nested scrolling is turned off only on a full pass, because only invalidateAll sets
            // 0x100000.
            RecyclerViewBindingAdapter.setNestedScrolling(awardsList, false);
        }
        if ((0x100400L & dirtyFlags) != 0L) {
            // Click listeners are attached through the component's ClickBinder, which the
            // constructor required to be present.
            mBindingComponent.getClickBinder().bindClick(primaryButton, backClickListener);
        }
        if ((0x104000L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(secondaryButton, refreshClickListener);
        }
        if ((0x101000L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(tertiaryButton, helpClickListener);
        }
        if ((dirtyFlags & 0x100040L) != 0L) {
            // The two toolbars are exclusive: refreshEnabled true shows toolbar2, and
            // toolbarHidden false then hides toolbar.
            toolbar2.setVisibility(ViewBindingAdapter.toVisibility(refreshEnabled));
            toolbar.setVisibility(ViewBindingAdapter.toVisibility(toolbarHidden));
        }
        if ((dirtyFlags & 0x108004L) != 0L) {
            // Both toolbars get the same title from clickHandlers, or null when it is absent.
            toolbar2.setTitle(title);
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            scrollView.setVisibility(ViewBindingAdapter.toVisibility(contentVisible));
        }
        if (loyaltyStateDirty != 0L) {
            loadingLayout.setVisible(showLoadingCard);
            cardView.setVisibility(ViewBindingAdapter.toVisibility(showLoadingCard));
        }
        if ((dirtyFlags & 0x102000L) != 0L) {
            // errorLayout receives isEmpty through setShowEmpty, and emptyLayout receives isError
            // through setSelected.
            errorLayout.setShowEmpty(isEmpty);
            emptyLayout.setSelected(isError);
        }
        if ((0x100100L & dirtyFlags) != 0L) {
            emptyLayout.setClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x110004L) != 0L) {
            toolbar.setNavigationContentDescription(navigationContentDescription);
        }
        if ((dirtyFlags & 0x120004L) != 0L) {
            toolbar.setNavigationIcon(navigationIcon);
        }
        if ((dirtyFlags & 0x140004L) != 0L) {
            toolbar.setNavigationOnClickListener(navigationListener);
        }
        // Included bindings run after this binding's writes, so values just passed to them, such
        // as loyalty and expansion, are applied in this same pass.
        executeBindingsOn(mvpBanner);
        executeBindingsOn(vipBanner);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(headerBinding);
        executeBindingsOn(progressBinding);
    }

    static {
        // Slot numbers here must match the casts in the private constructor. The root (slot 0)
        // includes slots 24 and 25, contentLayout (slot 4) includes 21 to 23, and bannerContainer
        // (slot 5) includes 19 and 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"include_empty_view_rewards", "include_progress"}, new int[]{24, 25}, new int[]{R.layout.include_empty_view_rewards, R.layout.include_progress});
        sIncludes.setIncludes(4, new String[]{"include_item_award_loading", "include_empty_awards_list", "include_rewards_error"}, new int[]{21, 22, 23}, new int[]{R.layout.include_item_award_loading, R.layout.include_empty_awards_list, R.layout.include_rewards_error});
        sIncludes.setIncludes(5, new String[]{"include_mvp_points_banner", "include_vip_points_banner"}, new int[]{19, 20}, new int[]{R.layout.include_mvp_points_banner, R.layout.include_vip_points_banner});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag go to slots 17, 18, 26 and 27.
        sViewsWithIds.put(R.id.first_view, 17);
        sViewsWithIds.put(R.id.second_view, 18);
        sViewsWithIds.put(R.id.app_bar, 26);
        sViewsWithIds.put(R.id.swipe_refresh, 27);
    }
}
