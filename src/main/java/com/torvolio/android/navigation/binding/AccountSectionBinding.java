/*
 * Binds an account screen whose root is a CoordinatorLayout holding two included layouts, and
 * passes each variable on to those child bindings. Each setter stores its value in an inherited
 * field, ORs one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later reads and clears the flags, then pushes only the values whose bit, or the invalidate-all
 * bit 0x8000000, is set. The user session and the empty-view message model are also observed, so
 * their own whole-object change notifications set the same bits through onFieldChange. Both child
 * bindings are executed at the end of every pass.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public class AccountSectionBinding extends AbstractRaffleStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root plus the two includes. The public constructor passes the same
        // count of 3 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 (the root) includes "layout_account_guest" into slot 1 and "layout_account_user"
        // into slot 2. The constructor casts these slots to AccountStoreBinding and
        // AccountUserBinding, so the layouts and the casts must change together.
        sIncludes.setIncludes(
            0, new String[] {"layout_account_guest", "layout_account_user"},
            new int[] {1, 2},
            new int[] {R.layout.layout_account_guest, R.layout.layout_account_user});
        // No views other than the root and the two includes need references, so no id table is
        // built.
        sViewsWithIds = null;
    }
    /**
     * One bit per input: 0x1 and 0x2 for the two observed child bindings, 0x4 for the user
     * session, 0x8 for the empty-view model, 0x10 up to 0x4000000 for the remaining setters, and
     * 0x8000000 for invalidate-all. The starting value of -1 marks everything dirty until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mCoordinator;

    /**
     * mapBindings walks the inflated root and returns 3 objects: index 0 is the root
     * CoordinatorLayout, and indexes 1 and 2 are the included child bindings. The private
     * constructor casts them in that order.
     */
    public AccountSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (AccountStoreBinding) bindings[1]
            , (AccountUserBinding) bindings[2]
            );
        // Registers both child bindings as contained in this one, so they are treated as nested in
        // this binding.
        this.setContainedBinding(emptyViewBinding);
        this.setContainedBinding(progressBinding);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to identify the root, now that it has been
        // mapped. setRootTag then attaches this binding to the root view.
        this.mCoordinator.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every child setter runs once even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. The single 0x8000000 bit is enough because every
            // mask tested in executeBindings includes it.
            mDirtyFlags = 0x8000000L;
        }
        // The children are invalidated as well, so their own values are reapplied along with this
        // binding's.
        this.emptyViewBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnCloseClick(@Nullable View.OnClickListener onTitleClick) {
        this.onTitleClick = onTitleClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.onCloseClick);
        super.requestRebind();
    }
    @Override
    public void setOnHelpClick(@Nullable View.OnClickListener onShareClick) {
        this.onShareClick = onShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.onHelpClick);
        super.requestRebind();
    }
    @Override
    public void setStore(@Nullable TorvolioStore store) {
        this.store = store;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.store);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.showProgress);
        super.requestRebind();
    }
    @Override
    public void setOnMenuClick(@Nullable View.OnClickListener onHelpClick) {
        // Worked example: bit 0x100 stores into the field onHelpClick, which executeBindings hands
        // to emptyViewBinding.setOnHoursClick and progressBinding.setRemoveClickListener.
        this.onHelpClick = onHelpClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.onMenuClick);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable View.OnClickListener onCloseClick) {
        this.onCloseClick = onCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.onItemClick);
        super.requestRebind();
    }
    @Override
    public void setOnSearchClick(@Nullable View.OnClickListener onMenuClick) {
        this.onMenuClick = onMenuClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.onSearchClick);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshClick(@Nullable View.OnClickListener onNavigateClick) {
        this.onNavigateClick = onNavigateClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.onRefreshClick);
        super.requestRebind();
    }
    @Override
    public void setOnPrimaryClick(@Nullable View.OnClickListener onSearchClick) {
        this.onSearchClick = onSearchClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.onPrimaryClick);
        super.requestRebind();
    }
    @Override
    public void setOnTitleClick(@Nullable View.OnClickListener onSettingsClick) {
        this.onSettingsClick = onSettingsClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingIds.onTitleClick);
        super.requestRebind();
    }
    @Override
    public void setOnFavoriteClick(@Nullable View.OnClickListener onCartClick) {
        this.onCartClick = onCartClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BindingIds.onFavoriteClick);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }
    @Override
    public void setUserSession(@Nullable WishListBinding userSession) {
        // Unlike the plain setters, this one also registers the session in observed slot 2,
        // dropping the registration on any previous object. Later whole-object notifications from
        // the session then reach onFieldChange case 2 and set the same 0x4 bit.
        updateRegistration(2, userSession);
        this.userSession = userSession;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.userSession);
        super.requestRebind();
    }
    @Override
    public void setOnCartClick(@Nullable View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingIds.onCartClick);
        super.requestRebind();
    }
    @Override
    public void setEmptyViewModel(@Nullable MessageViewModel emptyViewModel) {
        // Observed in slot 3. A whole-object change notification from the model sets 0x8 again,
        // which re-runs the snackbar call in executeBindings.
        updateRegistration(3, emptyViewModel);
        this.emptyViewModel = emptyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.emptyViewModel);
        super.requestRebind();
    }
    @Override
    public void setOnFilterClick(@Nullable View.OnClickListener onFilterClick) {
        // The value is stored in onSecondaryClick, which executeBindings passes to setOnEditClick
        // and setCallClickListener.
        this.onSecondaryClick = onFilterClick;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BindingIds.onFilterClick);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(@Nullable View.OnClickListener onLoginClick) {
        this.onLoginClick = onLoginClick;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BindingIds.onShareClick);
        super.requestRebind();
    }
    @Override
    public void setOnNavigateClick(@Nullable View.OnClickListener onFavoriteClick) {
        this.onFavoriteClick = onFavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BindingIds.onNavigateClick);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }
    @Override
    public void setLoyalty(@Nullable Loyalty loyalty) {
        this.loyalty = loyalty;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BindingIds.loyalty);
        super.requestRebind();
    }
    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BindingIds.count);
        super.requestRebind();
    }
    @Override
    public void setOnLoginClick(@Nullable View.OnClickListener onFilterClick) {
        this.onFilterClick = onFilterClick;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BindingIds.onLoginClick);
        super.requestRebind();
    }
    @Override
    public void setOnSecondaryClick(@Nullable View.OnClickListener onPrimaryClick) {
        this.onPrimaryClick = onPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BindingIds.onSecondaryClick);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BindingIds.showEmpty);
        super.requestRebind();
    }
    @Override
    public void setOnSettingsClick(@Nullable View.OnClickListener onRefreshClick) {
        this.onRefreshClick = onRefreshClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BindingIds.onSettingsClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches change notifications from the four observed slots: 0 and 1 are the included
        // child bindings, 2 is the user session and 3 is the empty-view model. Any other slot id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding((AccountUserBinding) object, fieldId);
            case 1 :
                return onChangeEmptyViewBinding((AccountStoreBinding) object, fieldId);
            case 2 :
                return onChangeUserSession((WishListBinding) object, fieldId);
            case 3 :
                return onChangeEmptyViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBinding(AccountUserBinding ProgressLayout, int fieldId) {
        // Only a whole-object change (BindingIds._all) marks the slot dirty and returns true.
        // Notifications for single properties return false here, and the same holds in the three
        // handlers below.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewBinding(AccountStoreBinding EmptyViewLayout, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserSession(WishListBinding UserSession, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewModel(MessageViewModel EmptyViewModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // sets a fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every check below uses the same value for the
        // whole pass.
        android.view.View.OnClickListener onTitleClick = this.onTitleClick;
        android.view.View.OnClickListener onShareClick = this.onShareClick;
        TorvolioStore store = this.store;
        boolean showProgress = this.showProgress;
        android.view.View.OnClickListener onHelpClick = this.onHelpClick;
        android.view.View.OnClickListener onCloseClick = this.onCloseClick;
        android.view.View.OnClickListener onMenuClick = this.onMenuClick;
        android.view.View.OnClickListener onNavigateClick = this.onNavigateClick;
        android.view.View.OnClickListener onSearchClick = this.onSearchClick;
        android.view.View.OnClickListener onSettingsClick = this.onSettingsClick;
        android.view.View.OnClickListener onCartClick = this.onCartClick;
        boolean selected = this.selected;
        WishListBinding userSession = this.userSession;
        android.view.View.OnClickListener onItemClick = this.onItemClick;
        MessageViewModel emptyViewModel = this.emptyViewModel;
        android.view.View.OnClickListener onSecondaryClick = this.onSecondaryClick;
        android.view.View.OnClickListener onLoginClick = this.onLoginClick;
        android.view.View.OnClickListener onFavoriteClick = this.onFavoriteClick;
        boolean enabled = this.enabled;
        Loyalty loyalty = this.loyalty;
        int count = this.count;
        android.view.View.OnClickListener onFilterClick = this.onFilterClick;
        android.view.View.OnClickListener onPrimaryClick = this.onPrimaryClick;
        boolean showEmpty = this.showEmpty;
        android.view.View.OnClickListener onRefreshClick = this.onRefreshClick;

        // Each test combines one setter's bit with the invalidate-all bit. For example, 0x8010000
        // is 0x8000000 plus 0x10000 from setOnCartClick, whose field onItemClick goes to both
        // children.
        if ((dirtyFlags & 0x8010000L) != 0) {
            this.emptyViewBinding.setOnCallClick(onItemClick);
            this.progressBinding.setAddClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x8000100L) != 0) {
            this.emptyViewBinding.setOnHoursClick(onHelpClick);
            this.progressBinding.setRemoveClickListener(onHelpClick);
        }
        if ((dirtyFlags & 0x8004000L) != 0) {
            this.emptyViewBinding.setOnStoreClick(onCartClick);
            this.progressBinding.setEditClickListener(onCartClick);
        }
        // 0xa000000 is 0x8000000 plus setShowEmpty's 0x2000000. The two children get opposite
        // values: showEmpty true sends false to setShowDetails and true to setShowHeader.
        if ((dirtyFlags & 0xa000000L) != 0) {
            final boolean showDetailsNotEmpty = !showEmpty;
            this.emptyViewBinding.setShowDetails(showDetailsNotEmpty);
            this.progressBinding.setShowHeader(showEmpty);
        }
        if ((dirtyFlags & 0x8000400L) != 0) {
            this.emptyViewBinding.setOnDirectionsClick(onMenuClick);
            this.progressBinding.setMoreClickListener(onMenuClick);
        }
        if ((dirtyFlags & 0x8080000L) != 0) {
            // Only emptyViewBinding receives onFavoriteClick, as with onNavigateClick and
            // onPrimaryClick below.
            this.emptyViewBinding.setOnShareClick(onFavoriteClick);
        }
        if ((dirtyFlags & 0x8008000L) != 0) {
            // The single selected flag drives setSignedIn on one child and setShowProgress on the
            // other.
            this.emptyViewBinding.setSignedIn(selected);
            this.progressBinding.setShowProgress(selected);
        }
        if ((dirtyFlags & 0x8000800L) != 0) {
            this.emptyViewBinding.setOnPrimaryClick(onNavigateClick);
        }
        // 0x9000000 is invalidate-all plus setOnSecondaryClick's 0x1000000.
        if ((dirtyFlags & 0x9000000L) != 0) {
            this.emptyViewBinding.setOnSecondaryClick(onPrimaryClick);
        }
        if ((dirtyFlags & 0x8002000L) != 0) {
            this.emptyViewBinding.setOnMapClick(onSettingsClick);
            this.progressBinding.setCartClickListener(onSettingsClick);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            this.emptyViewBinding.setOnRewardsClick(onFilterClick);
            this.progressBinding.setSaveAllClickListener(onFilterClick);
        }
        if ((dirtyFlags & 0x8000040L) != 0) {
            this.emptyViewBinding.setStore(store);
            this.progressBinding.setStore(store);
        }
        // 0xc000000 is invalidate-all plus setOnSettingsClick's 0x4000000.
        if ((dirtyFlags & 0xc000000L) != 0) {
            this.emptyViewBinding.setOnSyncClick(onRefreshClick);
            this.progressBinding.setDirectionsClickListener(onRefreshClick);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            this.emptyViewBinding.setOnEditClick(onSecondaryClick);
            this.progressBinding.setCallClickListener(onSecondaryClick);
        }
        // From here down to the snackbar, values go to progressBinding only.
        if ((dirtyFlags & 0x8000200L) != 0) {
            this.progressBinding.setDetailsClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x8100000L) != 0) {
            this.progressBinding.setShowBadge(enabled);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            this.progressBinding.setLoyalty(loyalty);
        }
        if ((dirtyFlags & 0x8001000L) != 0) {
            this.progressBinding.setCardClickListener(onSearchClick);
        }
        if ((dirtyFlags & 0x8000010L) != 0) {
            this.progressBinding.setShopClickListener(onTitleClick);
        }
        if ((dirtyFlags & 0x8000080L) != 0) {
            // The showProgress variable is passed to the child's setShowEmpty.
            this.progressBinding.setShowEmpty(showProgress);
        }
        // Bit 0x4 is set both by setUserSession and by a whole-object change from the observed
        // session, so either one reapplies the user.
        if ((dirtyFlags & 0x8000004L) != 0) {
            this.progressBinding.setUser(userSession);
        }
        if ((dirtyFlags & 0x8040000L) != 0) {
            this.progressBinding.setWishlistClickListener(onLoginClick);
        }
        if ((dirtyFlags & 0x8000020L) != 0) {
            this.progressBinding.setBackClickListener(onShareClick);
        }
        if ((dirtyFlags & 0x8400000L) != 0) {
            this.progressBinding.setCount(count);
        }
        if ((dirtyFlags & 0x8000008L) != 0) {
            // Runs only when the empty-view model is set, when it reports a whole-object change,
            // or when everything is invalidated. The root CoordinatorLayout is passed along with
            // the model.
            ViewBindingAdapter.showSnackbar(this.mCoordinator, emptyViewModel);
        }
        // The children are executed last, after they have received their new values, so their
        // views update in this same pass.
        executeBindingsOn(this.emptyViewBinding);
        executeBindingsOn(this.progressBinding);
    }
}
