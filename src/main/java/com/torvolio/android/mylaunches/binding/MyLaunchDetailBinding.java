/*
 * Binds a launch-detail layout to five values held by RaffleRegistrationBinding: a registered
 * flag, an observable RecyclerViewModel, a Loyalty, a registered store and a loading flag. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, derives texts and visibilities only for the groups whose bits are
 * set, and writes them to the views. Only the RecyclerViewModel is observed, so a later change
 * inside it rebinds through onFieldChange, while the other values are read again only when set
 * again.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.mylaunches.BindingVariables;
import com.torvolio.android.mylaunches.R;

import com.torvolio.android.pcf.formatting.AddressFormatKt;

public class MyLaunchDetailBinding extends RaffleRegistrationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view found by id to its slot in the bindings array (13 to 20); slots 0 to 12 are
     * filled from the layout's other mapped views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.subtitleText, 15);
        sViewsWithIds.put(R.id.infoText, 16);
        sViewsWithIds.put(R.id.primaryLayout, 17);
        sViewsWithIds.put(R.id.secondaryLayout, 18);
        sViewsWithIds.put(R.id.tertiaryLayout, 19);
        sViewsWithIds.put(R.id.iconImage, 20);
    }

    /**
     * Bound only in this subclass, so they are kept here rather than passed to the base
     * constructor: cardContainer follows the registered flag, and detailContainer follows its
     * negation.
     */
    private final androidx.cardview.widget.CardView cardContainer;
    private final ConstraintLayout detailContainer;
    /**
     * Bits 0x1 registration, 0x2 registered, 0x4 loyalty, 0x8 store, 0x10 loading and 0x20 full
     * rebind. It starts at -1 (all bits set) until the constructor's invalidateAll narrows it to
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public MyLaunchDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indices 0 to 20: the 13 mapped views plus the 8 id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MyLaunchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the observable RecyclerViewModel that setProductDetails
        // registers at id 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[11]
                , (AppCompatImageView) bindings[20]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[14]
                , (View) bindings[10]
        );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry them after setup.
        this.registeredContainer.setTag(null);
        this.barcodeContainer.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[2];
        this.cardContainer.setTag(null);
        this.detailContainer = (ConstraintLayout) bindings[5];
        this.detailContainer.setTag(null);
        this.storeList.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.tertiaryLabel.setTag(null);
        this.pickupLabel.setTag(null);
        this.cardNumberText.setTag(null);
        this.addressText.setTag(null);
        this.storeNameText.setTag(null);
        this.barcodeHint.setTag(null);
        setRootTag(root);
        // rebind _all_ view listeners and callbacks
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is part of every mask that executeBindings tests, so one full pass recomputes and
        // writes every view.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoggedIn(Boolean Progress) {
        // Bit 0x2 drives the card and detail container visibility and the pickup label in
        // executeBindings.
        this.registered = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.showProgress);
        super.requestRebind();
    }

    @Override
    public void setProductDetails(RecyclerViewModel Registration) {
        // Runs before the field is stored because it moves the change listener at local field 0 to
        // the new model; later _all changes in that model then reach onFieldChange.
        updateRegistration(0, Registration);
        this.registration = Registration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.registration);
        super.requestRebind();
    }

    @Override
    public void setLoyalty(Loyalty Loyalty) {
        // Bit 0x4 recomputes the card number text and the barcode visibility.
        this.loyalty = Loyalty;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.loyalty);
        super.requestRebind();
    }

    @Override
    public void setRegisteredStore(TorvolioRaffleRegisteredStore Store) {
        // Bit 0x8 recomputes the store name and the address text.
        this.store = Store;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.store);
        super.requestRebind();
    }

    @Override
    public void setRaffleEnabled(Boolean Empty) {
        // Bit 0x10 switches the three labels between their normal and Empty string resources.
        this.loading = Empty;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.showEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the RecyclerViewModel, is the only one. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RecyclerViewModel ViewModel, int fieldId) {
        // Only a whole-object change (_all) marks bit 0x1. Single-property changes return false
        // and leave the store list as it is.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each value once into a local, so the whole pass works from one snapshot.
        Boolean Progress = this.registered;
        RecyclerViewModel Registration = this.registration;
        Loyalty Loyalty = this.loyalty;
        TorvolioRaffleRegisteredStore Store = this.store;
        Boolean Empty = this.loading;
        String LoyaltyCardNumber = null;
        boolean ProgressJavaLangObjectNull = false;
        boolean ProgressBoolean = false;
        String PrimaryString = null;
        String LoyaltyCardBarCode = null;
        String StoreName = null;
        TorvolioStoreAddress StoreAddress = null;
        boolean LoyaltiCardBarCodeWatch = false;
        String StoreAddressFullAddress = null;
        boolean EmptyBooleanTrue = false;
        String PickupString = null;
        String ProgressViewAndroidGetStringMyLaunchesStringsU = null;
        String SecondaryLabelAndroidGetStringMyLaunchesStringsS = null;
        String TertiaryLabelAndroidGetStringMyLaunchesStringsW = null;
        boolean StoreAddressJavaLangObjectNull = false;
        boolean StoreAddressZipNotNull = false;
        boolean StoreAddressVisible = false;
        boolean LoyaltyCardBarCodeEmpty = false;
        boolean LoyaltyCardBarCodeBoolean = false;

        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null flag into false, and the result is used directly. So null or
            // false gives the label "Pick Up & Pay Today", cardContainer toVisibility(false) and
            // detailContainer toVisibility(true).
            ProgressJavaLangObjectNull = ViewDataBinding.safeUnbox(Progress);
            if ((dirtyFlags & 0x22L) != 0) {
                if (ProgressJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            ProgressBoolean = ViewDataBinding.safeUnbox(!ProgressJavaLangObjectNull);
            PickupString = ProgressJavaLangObjectNull ? "Pick Up & Pay" : "Pick Up & Pay Today";
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null Loyalty leaves both the card number and the barcode null. The card number
            // text is still formatted, with a null argument, and the barcode views get
            // toVisibility(false).
            if (Loyalty != null) {
                // read Loyalty.getCardNumber()
                LoyaltyCardNumber = Loyalty.getCardNumber();
                // read Loyalty.getCardBarCode()
                LoyaltyCardBarCode = Loyalty.getCardBarCode();
            }
            LoyaltiCardBarCodeWatch = (LoyaltyCardBarCode) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                // Bit 0x200 (barcode present) allows the emptiness check below; bit 0x100 leaves
                // the barcode flag false.
                if (LoyaltiCardBarCodeWatch) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            PrimaryString = cardNumberText.getResources().getString(R.string.loyaltyCardNumber, LoyaltyCardNumber);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null store leaves the name and address null, which clears the store name and the
            // address text.
            if (Store != null) {
                // read Store.getName()
                StoreName = Store.getName();
                // read Store.getAddress()
                StoreAddress = Store.getAddress();
            }
            StoreAddressJavaLangObjectNull = (StoreAddress) != (null);
            if ((dirtyFlags & 0x28L) != 0) {
                // Bit 0x8000 records that an address exists, so its zip is checked below; bit
                // 0x4000 skips that check.
                if (StoreAddressJavaLangObjectNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null loading flag counts as false. True selects the Empty variant of each label
            // resource, and false selects the normal one.
            EmptyBooleanTrue = ViewDataBinding.safeUnbox(Empty);
            if ((dirtyFlags & 0x30L) != 0) {
                if (EmptyBooleanTrue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (EmptyBooleanTrue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            ProgressViewAndroidGetStringMyLaunchesStringsU = primaryLabel.getResources().getString(EmptyBooleanTrue ? R.string.primaryLabelEmpty : R.string.primaryLabel);
            SecondaryLabelAndroidGetStringMyLaunchesStringsS = secondaryLabel.getResources().getString(EmptyBooleanTrue ? R.string.secondaryLabelEmpty : R.string.secondaryLabel);
            TertiaryLabelAndroidGetStringMyLaunchesStringsW = tertiaryLabel.getResources().getString(EmptyBooleanTrue ? R.string.tertiaryLabelEmpty : R.string.tertiaryLabel);
        }
        // Reached only with a non-null barcode. An empty "" yields false and hides the barcode
        // views; any non-empty value yields true.
        if ((dirtyFlags & 0x200L) != 0) {
            LoyaltyCardBarCodeEmpty = LoyaltyCardBarCode != null ? LoyaltyCardBarCode.isEmpty() : false;
            LoyaltyCardBarCodeBoolean = !LoyaltyCardBarCodeEmpty;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            StoreAddressZipNotNull = (StoreAddress != null ? StoreAddress.getZip() : null) != null;
        }
        // Forces the flag false when loyalty was not part of this pass or the barcode is null. In
        // the first case the barcode views are not written anyway.
        if ((dirtyFlags & 0x24L) == 0 || !LoyaltiCardBarCodeWatch) {
            LoyaltyCardBarCodeBoolean = false;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // the address is shown only when the store has an address with a zip code
            StoreAddressVisible = StoreAddressJavaLangObjectNull && StoreAddressZipNotNull;
            if ((dirtyFlags & 0x28L) != 0) {
                // Example: an address whose getZip() is null sets bit 0x40000, skips
                // formatFullAddress and writes null to addressText. With a zip, bit 0x80000
                // formats the full address instead.
                if (StoreAddressVisible) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            StoreAddressFullAddress = AddressFormatKt.formatFullAddress(StoreAddress);
        }

        // In the writing phase, each view group is set only when its bits were marked, so views in
        // other groups keep their values between passes.
        if ((dirtyFlags & 0x24L) != 0) {
            this.barcodeContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(LoyaltyCardBarCodeBoolean));
            TextViewBindingAdapter.setText(this.cardNumberText, PrimaryString);
            this.barcodeHint.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(LoyaltyCardBarCodeBoolean));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.cardContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(ProgressJavaLangObjectNull));
            this.detailContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(ProgressBoolean));
            TextViewBindingAdapter.setText(this.pickupLabel, PickupString);
        }
        // Runs after setProductDetails, after an _all change in the observed model, or on a full
        // rebind.
        if ((dirtyFlags & 0x21L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.storeList, Registration);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, ProgressViewAndroidGetStringMyLaunchesStringsU);
            TextViewBindingAdapter.setText(this.secondaryLabel, SecondaryLabelAndroidGetStringMyLaunchesStringsS);
            TextViewBindingAdapter.setText(this.tertiaryLabel, TertiaryLabelAndroidGetStringMyLaunchesStringsW);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A hidden address is written as null, which clears any text left from an earlier
            // store.
            TextViewBindingAdapter.setText(this.addressText, StoreAddressVisible ? StoreAddressFullAddress : null);
            TextViewBindingAdapter.setText(this.storeNameText, StoreName);
        }
    }
}
