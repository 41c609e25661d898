/*
 * Maps an inflated account store layout onto AccountStoreBinding and keeps its views and three
 * included layouts in step with the bound store, flags and click listeners. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, touches only the views whose masks match, and then runs the
 * included bindings. invalidateAll sets the full-rebind bit, which every mask contains, so the
 * first pass after construction applies everything. Only the flags are guarded by synchronizing on
 * this; the bound values are plain fields.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ListenerBaseBinding;
import com.torvolio.android.navigation.R;

public class AccountStoreBindingImpl extends AccountStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records where the included layouts sit and which slot of the 15-slot array each child
        // binding fills. The view in slot 0 contains include_progress, bound at slot 12. Slot 1
        // contains include_sync_rewards at slot 10, and slot 5 contains include_account_user_store
        // at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_progress"}, new int[]{12}, new int[]{R.layout.include_progress});
        sIncludes.setIncludes(1, new String[]{"include_sync_rewards"}, new int[]{10}, new int[]{R.layout.include_sync_rewards});
        sIncludes.setIncludes(5, new String[]{"include_account_user_store"}, new int[]{11}, new int[]{R.layout.include_account_user_store});
        // Views found by id rather than by binding tag: logo_image lands in slot 13 and
        // favorite_image in slot 14. The constructor passes these slots to the base class as
        // logoImage and favoriteImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 13);
        sViewsWithIds.put(R.id.favorite_image, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mStoreContainer;
    @NonNull
    private final android.widget.LinearLayout mHoursContainer;
    @NonNull
    private final android.widget.RelativeLayout mActionsContainer;
    @NonNull
    private final android.widget.LinearLayout mDetailsContainer;
    @NonNull
    private final android.widget.TextView mNameView;
    @NonNull
    private final android.widget.TextView mAddressView;
    @NonNull
    private final android.widget.TextView mPhoneView;
    @NonNull
    private final android.widget.TextView mHoursView;
    // include
    @NonNull
    private final FlagBaseBinding mProgressBinding;
    @NonNull
    private final ListenerBaseBinding mSyncRewardsBinding;
    @NonNull
    private final StoreSelectBinding mAccountUserStoreBinding;

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll call replaces it with
     * 0x4000 before the first pass.
     */
    private long mDirtyFlags = -1L;


    /**
     * Collects the tagged views, id-mapped views and included bindings into a 15-slot array
     * through mapBindings, then hands that array to the private constructor, which casts each
     * slot.
     */
    public AccountStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // executeBindings calls getClickBinder on mBindingComponent, so construction checks up
        // front that a binding component is present instead of failing at the first bind.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // Clears the binding tags left on each tagged view by layout mapping. setRootTag then tags
        // the root view with this binding.
        this.primaryButton.setTag(null);
        this.mStoreContainer = (android.widget.FrameLayout) bindings[0];
        this.mStoreContainer.setTag(null);
        this.mProgressBinding = (FlagBaseBinding) bindings[12];
        // Registers each included binding as contained in this one, so that rebind requests from a
        // child go through this binding rather than being scheduled on their own.
        setContainedBinding(this.mProgressBinding);
        this.mHoursContainer = (android.widget.LinearLayout) bindings[1];
        this.mHoursContainer.setTag(null);
        this.mSyncRewardsBinding = (ListenerBaseBinding) bindings[10];
        setContainedBinding(this.mSyncRewardsBinding);
        this.mActionsContainer = (android.widget.RelativeLayout) bindings[4];
        this.mActionsContainer.setTag(null);
        this.mDetailsContainer = (android.widget.LinearLayout) bindings[5];
        this.mDetailsContainer.setTag(null);
        this.mAccountUserStoreBinding = (StoreSelectBinding) bindings[11];
        setContainedBinding(this.mAccountUserStoreBinding);
        this.mNameView = (android.widget.TextView) bindings[6];
        this.mNameView.setTag(null);
        this.mAddressView = (android.widget.TextView) bindings[7];
        this.mAddressView.setTag(null);
        this.mPhoneView = (android.widget.TextView) bindings[8];
        this.mPhoneView.setTag(null);
        this.mHoursView = (android.widget.TextView) bindings[9];
        this.mHoursView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value, including
        // null listeners and false flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them, because 0x4000 alone matches every mask
        // in executeBindings. The included bindings are invalidated separately because each tracks
        // its own dirty state.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mSyncRewardsBinding.invalidateAll();
        mAccountUserStoreBinding.invalidateAll();
        mProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if any included binding does. The
        // included checks run outside this lock because each child guards its own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSyncRewardsBinding.hasPendingBindings()) {
            return true;
        }
        if (mAccountUserStoreBinding.hasPendingBindings()) {
            return true;
        }
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. The bits are store 0x1, onCallClick 0x2,
     * onHoursClick 0x4, onEditClick 0x8, onShareClick 0x10, onDirectionsClick 0x20, onRewardsClick
     * 0x40, onSecondaryClick 0x80, onPrimaryClick 0x100, onMapClick 0x200, showDetails 0x400,
     * onStoreClick 0x800, signedIn 0x1000 and onSyncClick 0x2000. No setter compares against the
     * old value, so setting the same value again still reapplies it.
     */
    @Override
    public void setStore(@Nullable TorvolioStore Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.store);
        super.requestRebind();
    }
    @Override
    public void setOnCallClick(@Nullable android.view.View.OnClickListener OnCallClick) {
        this.onCallClick = OnCallClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onCallClick);
        super.requestRebind();
    }
    @Override
    public void setOnHoursClick(@Nullable android.view.View.OnClickListener OnHoursClick) {
        this.onHoursClick = OnHoursClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onHoursClick);
        super.requestRebind();
    }
    @Override
    public void setOnEditClick(@Nullable android.view.View.OnClickListener OnEditClick) {
        this.onEditClick = OnEditClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onEditClick);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(@Nullable android.view.View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onShareClick);
        super.requestRebind();
    }
    @Override
    public void setOnDirectionsClick(@Nullable android.view.View.OnClickListener OnDirectionsClick) {
        this.onDirectionsClick = OnDirectionsClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onDirectionsClick);
        super.requestRebind();
    }
    @Override
    public void setOnRewardsClick(@Nullable android.view.View.OnClickListener OnRewardsClick) {
        this.onRewardsClick = OnRewardsClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onRewardsClick);
        super.requestRebind();
    }
    @Override
    public void setOnSecondaryClick(@Nullable android.view.View.OnClickListener OnSecondaryClick) {
        this.onSecondaryClick = OnSecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onSecondaryClick);
        super.requestRebind();
    }
    @Override
    public void setOnPrimaryClick(@Nullable android.view.View.OnClickListener OnPrimaryClick) {
        this.onPrimaryClick = OnPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onPrimaryClick);
        super.requestRebind();
    }
    @Override
    public void setOnMapClick(@Nullable android.view.View.OnClickListener OnMapClick) {
        this.onMapClick = OnMapClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onMapClick);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.showDetails);
        super.requestRebind();
    }
    @Override
    public void setOnStoreClick(@Nullable android.view.View.OnClickListener OnStoreClick) {
        this.onStoreClick = OnStoreClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onStoreClick);
        super.requestRebind();
    }
    @Override
    public void setSignedIn(boolean SignedIn) {
        this.isSignedIn = SignedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.signedIn);
        super.requestRebind();
    }
    @Override
    public void setOnSyncClick(@Nullable android.view.View.OnClickListener OnSyncClick) {
        this.onSyncClick = OnSyncClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.onSyncClick);
        super.requestRebind();
    }

    /**
     * The local field count passed to the base class is 0, so there are no observable fields whose
     * changes would need handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound field is copied to a local once, so every view in this pass sees one read of
        // that field.
        com.torvolio.android.api.entities.stores.TorvolioStore store = this.store;
        android.view.View.OnClickListener onCallClick = this.onCallClick;
        android.view.View.OnClickListener onHoursClick = this.onHoursClick;
        android.view.View.OnClickListener onEditClick = this.onEditClick;
        android.view.View.OnClickListener onShareClick = this.onShareClick;
        android.view.View.OnClickListener onDirectionsClick = this.onDirectionsClick;
        android.view.View.OnClickListener onRewardsClick = this.onRewardsClick;
        android.view.View.OnClickListener onSecondaryClick = this.onSecondaryClick;
        android.view.View.OnClickListener onPrimaryClick = this.onPrimaryClick;
        android.view.View.OnClickListener onMapClick = this.onMapClick;
        boolean showDetails = this.showDetails;
        android.view.View.OnClickListener onStoreClick = this.onStoreClick;
        boolean isSignedIn = this.isSignedIn;
        android.view.View.OnClickListener onSyncClick = this.onSyncClick;
        // each bit marks one changed variable; 0x4000 forces a full rebind
        if (((dirtyFlags & 0x4100L) != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.primaryButton, onPrimaryClick);
        }
        if (((dirtyFlags & 0x4400L) != 0)) {
            // showDetails sets the visibility of the root container through
            // ViewBindingAdapter.toVisibility.
            this.mStoreContainer.setVisibility(ViewBindingAdapter.toVisibility(showDetails));
        }
        if (((dirtyFlags & 0x5000L) != 0)) {
            // The progress include's visibility follows isSignedIn.
            mProgressBinding.setVisible(isSignedIn);
        }
        if (((dirtyFlags & 0x4010L) != 0)) {
            // onShareClick is handed to the sync rewards include as its click listener.
            mSyncRewardsBinding.setClickListener(onShareClick);
        }
        if (((dirtyFlags & 0x4020L) != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.mActionsContainer, onDirectionsClick);
        }
        if (((dirtyFlags & 0x4040L) != 0)) {
            // The account user store include receives the store and three listeners in fixed
            // positions: onRewardsClick first, onSyncClick second and onEditClick third.
            mAccountUserStoreBinding.setFirstClickListener(onRewardsClick);
        }
        if (((dirtyFlags & 0x4001L) != 0)) {
            mAccountUserStoreBinding.setStore(store);
        }
        if (((dirtyFlags & 0x6000L) != 0)) {
            mAccountUserStoreBinding.setSecondClickListener(onSyncClick);
        }
        if (((dirtyFlags & 0x4008L) != 0)) {
            mAccountUserStoreBinding.setThirdClickListener(onEditClick);
        }
        if (((dirtyFlags & 0x4800L) != 0)) {
            // The text views get their listeners through the component's ClickBinder: onStoreClick
            // goes to the name view, onCallClick to the address view, onHoursClick to the phone
            // view and onMapClick to the hours view. A null listener is passed to the ClickBinder
            // unchanged.
            mBindingComponent.getClickBinder().bindClick(this.mNameView, onStoreClick);
        }
        if (((dirtyFlags & 0x4002L) != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.mAddressView, onCallClick);
        }
        if (((dirtyFlags & 0x4004L) != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.mPhoneView, onHoursClick);
        }
        if (((dirtyFlags & 0x4200L) != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.mHoursView, onMapClick);
        }
        if (((dirtyFlags & 0x4080L) != 0)) {
            mBindingComponent.getClickBinder().bindClick(this.secondaryButton, onSecondaryClick);
        }
        // The included bindings run after this binding's own steps, so values handed to them above
        // are applied in the same pass.
        executeBindingsOn(mSyncRewardsBinding);
        executeBindingsOn(mAccountUserStoreBinding);
        executeBindingsOn(mProgressBinding);
    }
}
