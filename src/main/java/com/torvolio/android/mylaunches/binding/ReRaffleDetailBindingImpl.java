/*
 * Forwards the screen's variables to four included section bindings, a toolbar include and a
 * progress include, and passes the toolbar state to a snackbar on the coordinator. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind; models registered through
 * updateRegistration also set their bit when they report a change. executeBindings snapshots and
 * clears the flags, then calls only the nested setters whose mask overlaps the dirty bits. After
 * that it runs each include's own pending pass. invalidateAll and hasPendingBindings also reach
 * into all six includes, so pending work in any include counts as pending here.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.AppBarToolbarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.mylaunches.BindingVariables;
import com.torvolio.android.mylaunches.R;

public class ReRaffleDetailBindingImpl extends ReRaffleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots in total: parent 0 (the coordinator) holds the toolbar and progress includes at
        // slots 2 and 7, and parent 1 (the inner constraint layout) holds the four section
        // includes at slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding_with_product_share", "include_progress"}, new int[]{2, 7}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding_with_product_share, com.torvolio.android.databinding.R.layout.include_progress});
        sIncludes.setIncludes(1, new String[]{"include_re_raffle_product_header", "include_re_raffle_store_info", "include_re_raffle_item_details", "include_re_raffle_you_may_like"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.include_re_raffle_product_header, R.layout.include_re_raffle_store_info, R.layout.include_re_raffle_item_details, R.layout.include_re_raffle_you_may_like});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids take the remaining slots 8 to 11.
        sViewsWithIds.put(R.id.raffle_button, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.share_image, 10);
        sViewsWithIds.put(R.id.status_text, 11);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FlagBaseBinding progressInclude;
    @NonNull
    private final AppBarToolbarBinding toolbarShareBinding;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll replaces it with 0x20000.
     */
    private long mDirtyFlags = -1L;

    public ReRaffleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReRaffleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields: ids 0, 3 and 4 are the observable models registered by their setters,
        // and onFieldChange routes ids 1, 2, 5 and 6 to the included bindings.
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (LaunchProductItemBinding) bindings[5]
            , (LaunchProductCardBinding) bindings[3]
            , (RaffleRegistrationBinding) bindings[4]
            , (TabbedContentBinding) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        // setContainedBinding links each include to this binding, so a rebind the include requests
        // is handled through this binding.
        setContainedBinding(this.storeInfo);
        setContainedBinding(this.itemDetails);
        setContainedBinding(this.youMayLike);
        setContainedBinding(this.productHeader);
        this.toolbarShareBinding = (AppBarToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarShareBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressInclude = (FlagBaseBinding) bindings[7];
        setContainedBinding(this.progressInclude);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is part of every mask in executeBindings, so the next pass forwards
                // every variable again; each include is also invalidated so its own views refresh.
                mDirtyFlags = 0x20000L;
        }
        toolbarShareBinding.invalidateAll();
        itemDetails.invalidateAll();
        youMayLike.invalidateAll();
        storeInfo.invalidateAll();
        productHeader.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each include in turn; the first include with pending
        // work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarShareBinding.hasPendingBindings()) {
            return true;
        }
        if (itemDetails.hasPendingBindings()) {
            return true;
        }
        if (youMayLike.hasPendingBindings()) {
            return true;
        }
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        if (productHeader.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRegisteredStore(@Nullable TorvolioRaffleRegisteredStore registeredStore) {
        this.registeredStore = registeredStore;
        synchronized(this) {
            // Example: setting only the registered store ORs in 0x80; in executeBindings only mask
            // 0x20080 overlaps it, so youMayLike.setRegisteredStore is the only forwarding call,
            // while every include still runs its own pending pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.registeredStore);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }
    @Override
    public void setProductInfo(@Nullable CloseNavigationViewModel productInfo) {
        // Registered as local field 3, so later change notifications from this model reach
        // onProductInfoChanged and set the same 0x8 bit.
        updateRegistration(3, productInfo);
        this.productInfo = productInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.productInfo);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }
    @Override
    public void setRaffleEnabled(@Nullable Boolean raffleEnabled) {
        this.raffleEnabled = raffleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.raffleEnabled);
        super.requestRebind();
    }
    @Override
    public void setProductDetails(@Nullable RecyclerViewModel productDetails) {
        // Local field 4; both this setter and change notifications from the model mark 0x10, which
        // drives youMayLike.setProductDetails.
        updateRegistration(4, productDetails);
        this.productDetails = productDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.productDetails);
        super.requestRebind();
    }
    @Override
    public void setProductCode(@Nullable String productCode) {
        this.productCode = productCode;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariables.productCode);
        super.requestRebind();
    }
    @Override
    public void setLoyalty(@Nullable Loyalty loyalty) {
        this.loyalty = loyalty;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.loyalty);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(@Nullable Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingVariables.loggedIn);
        super.requestRebind();
    }
    @Override
    public void setLaunchProduct(@Nullable LaunchProduct launchProduct) {
        this.launchProduct = launchProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BindingVariables.launchProduct);
        super.requestRebind();
    }
    @Override
    public void setShareLink(@Nullable String shareLink) {
        this.shareLink = shareLink;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingVariables.shareLink);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        // Bit 0x10000 appears only in mask 0x30000, so it affects nothing but the progress
        // include's visibility.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }
    @Override
    public void setToolbarState(@Nullable MessageViewModel toolbarState) {
        // Registered as local field id 0; its change events mark 0x1, like this setter.
        updateRegistration(0, toolbarState);
        this.toolbarState = toolbarState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.toolbarState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the handler; each handler reacts only to a whole-object
        // notification and returns false for any specific property id.
        switch (localFieldId) {
            case 0 :
                return onToolbarStateChanged((MessageViewModel) object, fieldId);
            case 1 :
                return onProductHeaderChanged((TabbedContentBinding) object, fieldId);
            case 2 :
                return onItemDetailsChanged((LaunchProductCardBinding) object, fieldId);
            case 3 :
                return onProductInfoChanged((CloseNavigationViewModel) object, fieldId);
            case 4 :
                return onProductDetailsChanged((RecyclerViewModel) object, fieldId);
            case 5 :
                return onYouMayLikeChanged((RaffleRegistrationBinding) object, fieldId);
            case 6 :
                return onStoreInfoChanged((LaunchProductItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarStateChanged(MessageViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2, 0x4, 0x20 and 0x40 from the include handlers are in no mask in executeBindings;
     * they only mark this binding pending, and the includes refresh through executeBindingsOn.
     */
    private boolean onProductHeaderChanged(TabbedContentBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemDetailsChanged(LaunchProductCardBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductInfoChanged(CloseNavigationViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductDetailsChanged(RecyclerViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onYouMayLikeChanged(RaffleRegistrationBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onStoreInfoChanged(LaunchProductItemBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot then clear under the lock, so a setter called during this pass sets a bit for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from a single read of each
        // variable.
        TorvolioRaffleRegisteredStore registeredStore = this.registeredStore;
        String title = this.title;
        MessageViewModel toolbarState = this.toolbarState;
        CloseNavigationViewModel productInfo = this.productInfo;
        String subtitle = this.subtitle;
        Boolean raffleEnabled = this.raffleEnabled;
        RecyclerViewModel productDetails = this.productDetails;
        String productCode = this.productCode;
        Loyalty loyalty = this.loyalty;
        Boolean loggedIn = this.loggedIn;
        LaunchProduct launchProduct = this.launchProduct;
        String shareLink = this.shareLink;
        boolean loading = this.loading;
        // 0x20000 is set by invalidateAll and forces every binding below
        if ((dirtyFlags & 0x24000L) != 0) {
            // One launch product value goes to two sections.
            this.storeInfo.setLaunchProduct(launchProduct);
            this.itemDetails.setLaunchProduct(launchProduct);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            this.storeInfo.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            // One loggedIn value fans out to three sections.
            this.storeInfo.setLoggedIn(loggedIn);
            this.itemDetails.setLoggedIn(loggedIn);
            this.youMayLike.setLoggedIn(loggedIn);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            this.itemDetails.setTitle(title);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.itemDetails.setShareLink(shareLink);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            this.itemDetails.setProductCode(productCode);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            this.youMayLike.setRaffleEnabled(raffleEnabled);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            this.youMayLike.setProductDetails(productDetails);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            this.youMayLike.setLoyalty(loyalty);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            this.youMayLike.setRegisteredStore(registeredStore);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            this.toolbarShareBinding.setItemModel(productInfo);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // The invalidate-all bit also matches here, so the current toolbar state is passed to
            // showSnackbar on every full refresh, not only when it changes.
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, toolbarState);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // Example: setLoading(true) leaves only 0x10000 set; 0x10000 & 0x30000 is nonzero, so
            // setVisible is the only forwarding call that runs.
            this.progressInclude.setVisible(loading);
        }
        // After the variables are forwarded, each include runs its pending bindings now, in this
        // order, so its views show the new values within the same pass.
        executeBindingsOn(toolbarShareBinding);
        executeBindingsOn(itemDetails);
        executeBindingsOn(youMayLike);
        executeBindingsOn(storeInfo);
        executeBindingsOn(productHeader);
        executeBindingsOn(progressInclude);
    }
}
