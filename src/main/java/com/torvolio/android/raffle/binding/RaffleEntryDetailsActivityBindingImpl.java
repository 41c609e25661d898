/*
 * Implements the raffle entry details binding by turning variable writes into dirty bits, then
 * applying only the affected values to views and included layouts. Each setter, and setVariable
 * for the three variables without a setter, stores the value, sets its bit under the object lock,
 * notifies the property and requests a rebind; observed models raise bits through onFieldChange.
 * executeBindings takes and clears the bits in one locked step, derives the type icon, its
 * visibility and the recycler visibility, then pushes values into views and includes before
 * flushing each include. invalidateAll replaces the bits with the everything bit and cascades to
 * all six includes.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.BR;

/**
 * Binds the raffle entry details layout: 14 mapped views, six included layouts and four observed slots (0
 * entry details, 1 checkout include, 2 entry info, 3 progress state). Each variable owns one dirty
 * bit, and executeBindings touches a view only when that bit or 0x80000 is set.
 */
public class RaffleEntryDetailsActivityBindingImpl extends RaffleEntryDetailsActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 14 binding slots. View slot 0, the root coordinator, carries the toolbar and
        // progress includes at slots 7 and 12. Slot 2, the LinearLayout held in mboundView3,
        // carries four includes at slots 8 to 11, in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_binding", "include_progress"},
            new int[]{7, 12},
            new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding,
                com.torvolio.android.databinding.R.layout.include_progress});
        sIncludes.setIncludes(2,
            new String[] {"include_combo_non_lr_entry_details", "include_non_lr_raffle_item_info",
                "include_raffle_entry_registration_info", "include_raffle_results_launch_date_instruction"},
            new int[]{8, 9, 10, 11},
            new int[]{com.torvolio.android.raffle.R.layout.include_combo_non_lr_entry_details,
                com.torvolio.android.raffle.R.layout.include_non_lr_raffle_item_info,
                com.torvolio.android.raffle.R.layout.include_raffle_entry_registration_info,
                com.torvolio.android.raffle.R.layout.include_raffle_results_launch_date_instruction});
        // scroll_view is located by its id rather than by a binding tag and lands in slot 13,
        // which the constructor hands to the base as scrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.android.raffle.R.id.scroll_view, 13);
    }
    // Bits 0x1-0x8 track observed fields, 0x10-0x40000 the variables, 0x80000 invalidates all;
    // higher bits record which branch executeBindings took.
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final CoordinatorLayout mboundView1;
    @NonNull
    private final com.torvolio.android.databinding.layout.FlagBaseBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.torvolio.android.raffle.binding.RaffleItemBinding mboundView8;
    @NonNull
    private final com.torvolio.android.raffle.binding.RaffleEntryDetailBaseBinding mboundView9;
    @NonNull
    private final com.torvolio.android.raffle.binding.ProductDatesBinding mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding mboundView7;

    /**
     * mapBindings walks the root once and fills a 14-entry array indexed by slot, which the
     * private constructor then unpacks.
     */
    public RaffleEntryDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RaffleEntryDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // comboEntry is slot 10, the third include under the inner LinearLayout, and recyclerView
        // is the plain view in slot 6.
        super(bindingComponent, root, 4
            , (com.torvolio.android.raffle.binding.RaffleCheckoutBinding) bindings[10]
            , (NestedScrollView) bindings[13]
            , (RecyclerView) bindings[6]
            );
        // executeBindings calls mBindingComponent.getClickBinder(), so construction fails here
        // if no binding component is supplied, not on the first bind.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // Registering an include as contained routes its rebind requests to this binding;
        // comboEntry is registered here, the others as their fields are assigned.
        setContainedBinding(this.comboEntry);
        // Field suffixes do not always equal slot numbers: plain views mboundView1 to mboundView6
        // hold slots 0 to 5, and mboundView10 holds slot 11, while mboundView7, 8, 9 and 12 match
        // their slots. setTag(null) clears the binding tag once a view has been mapped.
        this.mboundView1 = (CoordinatorLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView12 = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView8 = (com.torvolio.android.raffle.binding.RaffleItemBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.torvolio.android.raffle.binding.RaffleEntryDetailBaseBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (com.torvolio.android.raffle.binding.ProductDatesBinding) bindings[11];
        setContainedBinding(this.mboundView10);
        this.mboundView4 = (android.widget.ImageView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because it calls invalidateAll on each include
        // field; it also replaces the all-ones initial flags with 0x80000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending per-variable bits, which is harmless
                // because 0x80000 is part of every mask that guards a view update in
                // executeBindings.
                mDirtyFlags = 0x80000L;
        }
        // Each include is invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings rebind them fully.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        comboEntry.invalidateAll();
        mboundView10.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means work is pending; otherwise the includes are asked in turn and
            // the first pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (comboEntry.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for ids this layout does not declare, so the
        // caller can tell the variable was not taken. Boolean variables are cast and unboxed, so
        // they must arrive as a non-null Boolean.
        boolean variableSet = true;
        if (BR.ready == variableId) {
            setReady((boolean) variable);
        }
        else if (BR.entryDetails == variableId) {
            setEntryDetails((NavigationViewModel) variable);
        }
        else if (BR.productName == variableId) {
            setProductName((String) variable);
        }
        else if (BR.product == variableId) {
            setProduct((LaunchProduct) variable);
        }
        else if (BR.entered == variableId) {
            setEntered((boolean) variable);
        }
        else if (BR.entryInfo == variableId) {
            setEntryInfo((RecyclerViewModel) variable);
        }
        else if (BR.raffleLabel == variableId) {
            setRaffleLabel((String) variable);
        }
        else if (BR.registrationEnabled == variableId) {
            setRegistrationEnabled((boolean) variable);
        }
        else if (BR.hasLaunchDate == variableId) {
            setHasLaunchDate((boolean) variable);
        }
        else if (BR.startDate == variableId) {
            setStartDate((org.threeten.bp.ZonedDateTime) variable);
        }
        else if (BR.endDate == variableId) {
            setEndDate((org.threeten.bp.ZonedDateTime) variable);
        }
        else if (BR.entryTitle == variableId) {
            setEntryTitle((String) variable);
        }
        else if (BR.actionClickListener == variableId) {
            setActionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.registrationOpen == variableId) {
            setRegistrationOpen((boolean) variable);
        }
        else if (BR.recyclerVisible == variableId) {
            setRecyclerVisible((boolean) variable);
        }
        else if (BR.subtitle == variableId) {
            // Subtitle has no setter in the base, so it is stored, flagged with 0x100 and rebound
            // inline in the same order the setters use.
            this.mSubtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.subtitle);
            super.requestRebind();
        }
        else if (BR.infoClickListener == variableId) {
            // Same inline pattern for the info listener, with bit 0x400.
            this.mInfoClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.infoClickListener);
            super.requestRebind();
        }
        else if (BR.progressState == variableId) {
            // Progress state is observed in slot 3: updateRegistration moves the listener to the
            // new model, so later whole-object changes on it return through onFieldChange as bit
            // 0x8.
            updateRegistration(3, (MessageViewModel) variable);
            this.mProgressState = (MessageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.progressState);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReady(boolean Ready) {
        // Every setter keeps one order: store the field, set its bit under the lock, notify
        // observers of this binding, then request a rebind. The bit is set before requestRebind so
        // the scheduled pass sees it.
        this.mReady = Ready;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ready);
        super.requestRebind();
    }
    @Override
    public void setEntryDetails(@Nullable NavigationViewModel EntryDetails) {
        // The model is registered in observed slot 0 before it is stored, so whole-object changes
        // on the new model raise bit 0x1.
        updateRegistration(0, EntryDetails);
        this.mEntryDetails = EntryDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entryDetails);
        super.requestRebind();
    }
    @Override
    public void setProductName(@Nullable String ProductName) {
        this.mProductName = ProductName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.productName);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable LaunchProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setEntered(boolean Entered) {
        this.mEntered = Entered;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.entered);
        super.requestRebind();
    }
    @Override
    public void setEntryInfo(@Nullable RecyclerViewModel EntryInfo) {
        // Observed in slot 2; bit 0x4 only ever reaches applyRecyclerViewConfig.
        updateRegistration(2, EntryInfo);
        this.mEntryInfo = EntryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entryInfo);
        super.requestRebind();
    }
    @Override
    public void setRaffleLabel(@Nullable String RaffleLabel) {
        this.mRaffleLabel = RaffleLabel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.raffleLabel);
        super.requestRebind();
    }
    @Override
    public void setRegistrationEnabled(boolean RegistrationEnabled) {
        this.mRegistrationEnabled = RegistrationEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.registrationEnabled);
        super.requestRebind();
    }
    @Override
    public void setHasLaunchDate(boolean HasLaunchDate) {
        this.mHasLaunchDate = HasLaunchDate;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.hasLaunchDate);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable org.threeten.bp.ZonedDateTime StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.startDate);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable org.threeten.bp.ZonedDateTime EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.endDate);
        super.requestRebind();
    }
    @Override
    public void setEntryTitle(@Nullable String EntryTitle) {
        this.mEntryTitle = EntryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.entryTitle);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable android.view.View.OnClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.actionClickListener);
        super.requestRebind();
    }
    @Override
    public void setRegistrationOpen(boolean RegistrationOpen) {
        this.mRegistrationOpen = RegistrationOpen;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.registrationOpen);
        super.requestRebind();
    }
    @Override
    public void setRecyclerVisible(boolean RecyclerVisible) {
        this.mRecyclerVisible = RecyclerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.recyclerVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntryDetails((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 1 :
                return onChangeMboundView11((com.torvolio.android.raffle.binding.RaffleCheckoutBinding) object, fieldId);
            case 2 :
                return onChangeEntryInfo((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 3 :
                return onChangeProgressState((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntryDetails(NavigationViewModel EntryDetails, int fieldId) {
        // Only BR._all, a whole-object notification, raises the bit; a change reported for a
        // single property id returns false and triggers no rebind. The other three handlers follow
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView11(RaffleCheckoutBinding MboundView11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntryInfo(RecyclerViewModel EntryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressState(MessageViewModel ProgressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter racing this pass sets fresh
        // bits that drive the next pass instead of being lost; field values are read after the
        // lock is released.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ready = mReady;
        NavigationViewModel entryDetails = mEntryDetails;
        String productName = mProductName;
        LaunchProduct product = mProduct;
        boolean entered = mEntered;
        String subtitle = mSubtitle;
        RecyclerViewModel entryInfo = mEntryInfo;
        String raffleLabel = mRaffleLabel;
        MessageViewModel progressState = mProgressState;
        android.view.View.OnClickListener infoClickListener = mInfoClickListener;
        boolean registrationEnabled = mRegistrationEnabled;
        boolean hasLaunchDate = mHasLaunchDate;
        org.threeten.bp.ZonedDateTime startDate = mStartDate;
        org.threeten.bp.ZonedDateTime endDate = mEndDate;
        String entryTitle = mEntryTitle;
        android.view.View.OnClickListener actionClickListener = mActionClickListener;
        boolean registrationOpen = mRegistrationOpen;
        boolean recyclerVisible = mRecyclerVisible;

        // usePrimaryTypeIcon starts true so a missing or "shoes" type keeps the primary icon; the
        // other derived values only mean something when their guarding bits are set.
        Drawable typeIconDrawable = null;
        boolean usePrimaryTypeIcon = true;
        boolean productTypeIsRaffle = false;
        boolean productIsRaffle;
        boolean productTypeIsNull;
        int productTypeVisibility;
        String productType;

        // Runs when the product, recyclerVisible or everything changed. A null product counts as
        // not a raffle.
        if ((dirtyFlags & 0xc0040L) != 0) {
            if (product != null) {
                productIsRaffle = product.isRaffle();
            } else {
                productIsRaffle = false;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                if (productIsRaffle) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Only a product change or a full invalidate recomputes the type; a change to
            // recyclerVisible alone leaves productType null and skips every product view update
            // below.
            if ((dirtyFlags & 0x80040L) != 0) {
                if (product != null) {
                    productType = product.getType();
                } else {
                    productType = null;
                }
                boolean productTypeIsNotNull = productType != null;
                productTypeIsNull = productType == null;
                if ((dirtyFlags & 0x80040L) != 0) {
                    if (productTypeIsNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x80040L) != 0) {
                    if (productTypeIsNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The icon view is VISIBLE when the product has a type and GONE otherwise,
                // including when product is null.
                productTypeVisibility = productTypeIsNotNull ? View.VISIBLE : View.GONE;
            } else {
                productType = null;
                productTypeVisibility = 0;
                productTypeIsNull = false;
            }
        } else {
            productType = null;
            productTypeVisibility = 0;
            productIsRaffle = false;
            productTypeIsNull = false;
        }
        boolean notEntered = (dirtyFlags & 0x80080L) != 0 ? !entered : false;
        boolean productTypeIsShoes;
        // Bit 0x1000000 was set above only for a non-null type. equals is case-sensitive, so
        // "shoes" matches here but "Shoes" does not.
        if ((dirtyFlags & 0x1000000L) != 0 && productType != null) {
            productTypeIsShoes = productType.equals("shoes");
        } else {
            productTypeIsShoes = false;
        }
        // a raffle product always shows the recycler
        if ((dirtyFlags & 0xc0040L) != 0) {
            // Otherwise recyclerVisible keeps the value from setRecyclerVisible; with isRaffle()
            // true and setRecyclerVisible(false), the recycler still receives toVisibility(true).
            if (productIsRaffle) {
                recyclerVisible = true;
            }
        } else {
            recyclerVisible = false;
        }
        if ((dirtyFlags & 0x80040L) != 0) {
            // A null type is folded into the shoes case so that it takes the primary icon.
            if (productTypeIsNull) {
                productTypeIsShoes = true;
            }
            if ((dirtyFlags & 0x80040L) != 0) {
                if (productTypeIsShoes) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            productTypeIsShoes = false;
        }
        // Checked only for types that are not "shoes". Traced through: "Raffle" fails
        // equals("shoes"), passes equalsIgnoreCase("raffle") and gets the primary icon; "SHOES"
        // fails both and gets the secondary icon.
        if ((dirtyFlags & 0x10000000L) != 0 && productType != null) {
            productTypeIsRaffle = productType.equalsIgnoreCase("raffle");
        }
        // a missing, "shoes" or "raffle" type uses the primary icon
        if ((dirtyFlags & 0x80040L) != 0) {
            if (!productTypeIsShoes) {
                usePrimaryTypeIcon = productTypeIsRaffle;
            }
            if ((dirtyFlags & 0x80040L) != 0) {
                if (usePrimaryTypeIcon) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // The drawable is resolved on every product change, even when the type is null and the
            // icon view is GONE.
            typeIconDrawable = AppCompatResources.getDrawable(this.mboundView4.getContext(),
                    usePrimaryTypeIcon ? com.torvolio.android.raffle.R.drawable.ic_raffle_type_primary
                            : com.torvolio.android.raffle.R.drawable.ic_raffle_type_secondary);
        }
        if ((dirtyFlags & 0x80010L) != 0) {
            // The checkout include receives the inverse of ready.
            this.comboEntry.setPickupSelected(!ready);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            this.comboEntry.setShipToHome(registrationEnabled);
        }
        // Product fans out to four includes plus the type icon view; these are the only updates
        // that use the type derivation above.
        if ((dirtyFlags & 0x80040L) != 0) {
            this.comboEntry.setProduct(product);
            this.mboundView8.setProduct(product);
            this.mboundView9.setLaunchProduct(product);
            this.mboundView10.setProduct(product);
            this.mboundView4.setVisibility(productTypeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, typeIconDrawable);
        }
        if ((dirtyFlags & 0x80001L) != 0) {
            this.mboundView7.setModel(entryDetails);
        }
        if ((dirtyFlags & 0x80008L) != 0) {
            // The snackbar helper runs on the root coordinator for each progress state change,
            // including a whole-object notification from the observed model, and on every
            // invalidateAll.
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.mboundView1, progressState);
        }
        if ((dirtyFlags & 0x80080L) != 0) {
            // Entered drives the progress include directly and the first LinearLayout through its
            // negation, so the two always receive opposite booleans.
            this.mboundView12.setVisible(entered);
            this.mboundView2.setVisibility(ViewBindingAdapter.toVisibility(notEntered));
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            // Both item includes receive the raffle label string through setImageUrl.
            this.mboundView8.setImageUrl(raffleLabel);
            this.mboundView9.setImageUrl(raffleLabel);
        }
        // Mask 0xa0000 is registrationOpen or invalidate; the same value goes to setVisible on one
        // include and to setSoldOut on the other.
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.mboundView8.setVisible(registrationOpen);
            this.mboundView9.setSoldOut(registrationOpen);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            this.mboundView8.setSubtitle(subtitle);
            this.mboundView9.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            this.mboundView9.setShowSize(hasLaunchDate);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            this.mboundView9.setTagline(entryTitle);
        }
        if ((dirtyFlags & 0x80020L) != 0) {
            this.mboundView10.setName(productName);
        }
        if ((dirtyFlags & 0x82000L) != 0) {
            this.mboundView10.setStartDate(startDate);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            this.mboundView10.setEndDate(endDate);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            // Click wiring goes through the binding component's ClickBinder, which the constructor
            // already required to be present.
            this.mBindingComponent.getClickBinder().bindClick(this.mboundView5, infoClickListener);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.mboundView6, actionClickListener);
        }
        if ((dirtyFlags & 0x80004L) != 0) {
            // Runs when entry info is set or reports a whole-object change; the helper receives
            // the model as it is, null included.
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, entryInfo);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // Uses the same mask as the derivation above, so recyclerVisible here is always the
            // computed value.
            this.recyclerView.setVisibility(ViewBindingAdapter.toVisibility(recyclerVisible));
        }
        // Includes are flushed only after this pass has set their variables, so they apply the new
        // values within this same call.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(comboEntry);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView12);
    }

}
