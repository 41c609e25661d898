/*
 * Fills a store-pickup card for a launch product: store name and address, launch weekday and day,
 * a product-type icon, two included instruction rows and a click target. Four variables feed it
 * through setters that set dirty bits. The IconButtonViewModel is also observed, so a changed
 * clickListener rebinds only the click. executeBindings reads each variable only under its own
 * mask, records null branches in higher local bits, writes the views, and then runs the two
 * included TextVisibleBinding passes so they update in the same pass. A non-null binding component
 * that supplies a ClickBinder is required.
 */
package com.torvolio.android.checkout.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.Timeline;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.pcf.formatting.AddressFormatKt;

public class LaunchStorePickupBinding extends com.torvolio.android.checkout.binding.LaunchStorePickupBindingBase {

    /**
     * The table has 16 slots, the same count passed to mapBindings, covering tagged views,
     * included layouts and id-only views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both included layouts sit inside index 8 and land at indices 9 and 10 of the bindings
        // array as TextVisibleBinding objects.
        sIncludes.setIncludes(8, new String[]{"include_raffle_instruction_non_lr", "include_raffle_instruction_non_lr"},
            new int[]{9, 10},
            new int[]{R.layout.include_raffle_instruction_non_lr,
                      R.layout.include_raffle_instruction_non_lr
            });

        // These ids have no bound expressions but are still collected, at indices 11 to 15, so the
        // base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer_layout, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.container_layout, 13);
        sViewsWithIds.put(R.id.date_layout, 14);
        sViewsWithIds.put(R.id.icon_view, 15);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView pickupIcon;
    private final android.widget.TextView weekdayText;
    private final android.widget.TextView dayText;
    private final android.widget.TextView addressText;
    private final android.widget.LinearLayout instructionsLayout;
    private final com.torvolio.android.checkout.binding.TextVisibleBinding instructionsFirst;
    private final com.torvolio.android.checkout.binding.TextVisibleBinding instructionsSecond;

    public LaunchStorePickupBinding(DataBindingComponent bindingComponent, View root) {
        // All 16 views, including the two included bindings, are mapped in one walk of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LaunchStorePickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model at registration slot 0. The indices passed here fill
        // the base-class view fields; for example, bindings[5] becomes timeText and bindings[4]
        // becomes monthText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
        );
        // Checks up front that a binding component was supplied, because executeBindings calls
        // mBindingComponent.getClickBinder().
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.pickupIcon = ((android.widget.ImageView) bindings[1]);
        this.pickupIcon.setTag(null);
        this.weekdayText = ((android.widget.TextView) bindings[2]);
        this.weekdayText.setTag(null);
        this.dayText = ((android.widget.TextView) bindings[3]);
        this.dayText.setTag(null);
        this.addressText = ((android.widget.TextView) bindings[6]);
        this.addressText.setTag(null);
        this.instructionsLayout = ((android.widget.LinearLayout) bindings[8]);
        this.instructionsLayout.setTag(null);
        this.instructionsFirst = ((com.torvolio.android.checkout.binding.TextVisibleBinding) bindings[9]);
        // Registers the included binding as contained, so its rebinds run through this binding.
        this.setContainedBinding(this.instructionsFirst);
        this.instructionsSecond = ((com.torvolio.android.checkout.binding.TextVisibleBinding) bindings[10]);
        this.setContainedBinding(this.instructionsSecond);
        // The base-class views still carry their binding tags, so they are cleared here after
        // super has assigned them.
        this.timeText.setTag(null);
        this.monthText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with the initial bit 0x20, which every mask
            // includes.
            mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so a full refresh reaches the instruction
        // rows.
        instructionsFirst.invalidateAll();
        instructionsSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the whole card.
        if (instructionsFirst.hasPendingBindings()) {
            return true;
        }
        if (instructionsSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStore(com.torvolio.android.api.entities.stores.TorvolioStore Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    public void setLaunchProduct(com.torvolio.android.api.entities.releases.LaunchProduct LaunchProduct) {
        this.launchProduct = LaunchProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.launchProduct);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.torvolio.android.databinding.model.IconButtonViewModel ViewModel) {
        // Registration moves the listener from any earlier view model to the new one before it is
        // stored, so later clickListener changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.IconButtonViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so setters called during a bind trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorvolioStore store = this.store;
        LaunchProduct launchProduct = this.launchProduct;
        IconButtonViewModel viewModel = this.viewModel;
        boolean visible = this.visible;
        boolean showShoesIcon = false;
        java.lang.String storeName = null;
        TorvolioStoreAddress storeAddress = null;
        boolean storeNotNull = false;
        java.lang.String storeAddressAddress1 = null;
        org.threeten.bp.ZonedDateTime launchProductLaunchDate = null;
        java.lang.String launchProductTypeString = null;
        Timeline launchProductTimeline = null;
        boolean launchProductTypeNotNull = false;
        boolean launchProductTypeIsNull = false;
        java.lang.String launchProductTimelinePickUpTimeString = null;
        int pickupIconVisibility = 0;
        java.lang.String pickupTimeInstructions = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String storeAddressKtFormatCityStateZipStoreAddress = null;
        Drawable pickupIconDrawable = null;
        java.lang.String addressTextValue = null;

        // 0x22 covers store and the initial bind; a null store leaves name and address null.
        if ((dirtyFlags & 0x22L) != 0) {

                if (store != null) {
                    // read store.name
                    storeName = store.getName();
                    // read store.address
                    storeAddress = store.getAddress();
                }

                storeNotNull = store != null;
                if ((dirtyFlags & 0x22L) != 0) {
                    if (storeNotNull) {
                            // 0x800 marks a present store and 0x400 a missing one; only 0x800
                            // leads to city-state-zip formatting.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (storeAddress != null) {
                    // read store.address.address1
                    storeAddressAddress1 = storeAddress.getAddress1();
                }
        }
        // 0x24 covers launchProduct and the initial bind; a null product leaves date, type and
        // timeline null.
        if ((dirtyFlags & 0x24L) != 0) {

                if (launchProduct != null) {
                    // read launchProduct.launchDate
                    launchProductLaunchDate = launchProduct.getLaunchDate();
                    // read launchProduct.type
                    launchProductTypeString = launchProduct.getType();
                    // read launchProduct.timeline
                    launchProductTimeline = launchProduct.getTimeline();
                }

                launchProductTypeNotNull = launchProductTypeString != null;
                launchProductTypeIsNull = launchProductTypeString == null;
                if ((dirtyFlags & 0x24L) != 0) {
                    if (launchProductTypeNotNull) {
                            // Two bit pairs record the type: 0x80 and 0x40 for present and
                            // missing, and 0x100 and 0x200 for present and missing. The 0x100 bit
                            // gates the "shoes" comparison.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (launchProductTypeIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (launchProductTimeline != null) {
                    // read launchProduct.timeline.pickUpTime
                    launchProductTimelinePickUpTimeString = launchProductTimeline.getPickUpTime();
                }

                // The icon is shown only when a type is present; a null type hides it.
                pickupIconVisibility = launchProductTypeNotNull ? View.VISIBLE : View.GONE;
                // The timeline's pick-up time is the format argument of pickup_time_instructions;
                // with no timeline it is null.
                pickupTimeInstructions = getRoot().getResources().getString(R.string.pickup_time_instructions, launchProductTimelinePickUpTimeString);
        }
        // 0x31 covers the view model, its clickListener and the initial bind; a null view model
        // leaves the listener null.
        if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
            // read viewModel.clickListener
            viewModelClickListener = viewModel.getClickListener();
        }
        if ((dirtyFlags & 0x800L) != 0) {
            storeAddressKtFormatCityStateZipStoreAddress = AddressFormatKt.formatCityStateZip(storeAddress);
        }
        if ((dirtyFlags & 0x100L) != 0 && launchProductTypeString != null) {
            // The comparison is exact and case-sensitive: "shoes" picks the shoes icon, while
            // "Shoes" or "apparel" pick the default.
            showShoesIcon = launchProductTypeString.equals("shoes");
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // a missing type also shows the shoes icon
            if (launchProductTypeIsNull) {
                    showShoesIcon = true;
            }

            if ((dirtyFlags & 0x24L) != 0) {
                if (showShoesIcon) {
                        // 0x2000 and 0x1000 record the chosen icon branch for this pass only.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Worked cases: type "shoes" gives the shoes drawable and a visible icon. A null type
            // also gives the shoes drawable, but the icon stays hidden because its visibility
            // follows whether a type is present.
            pickupIconDrawable = AppCompatResources.getDrawable(pickupIcon.getContext(),
                    showShoesIcon ? R.drawable.shoes_icon : R.drawable.default_pickup_icon);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A null store shows the placeholder string; a present store shows the
                // city-state-zip text formatted above.
                if (storeNotNull) {
                    addressTextValue = storeAddressKtFormatCityStateZipStoreAddress;
                }
                else {
                    addressTextValue = addressText.getResources().getString(R.string.pickup_address_placeholder);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Root visibility is touched only when the visible flag changes or on the initial
            // bind.
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.pickupIcon, pickupIconDrawable);
            this.pickupIcon.setVisibility(pickupIconVisibility);
            // The same launch date feeds both views, formatted with the abbreviated-weekday
            // pattern here and the short-month-and-day pattern next.
            com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.weekdayText, launchProductLaunchDate, "EEE");
            com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.dayText, launchProductLaunchDate, "MMM dd");
            // Only the first instruction row takes the product-dependent pick-up time text.
            instructionsFirst.setText(pickupTimeInstructions);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressTextValue);
            // timeText shows the store's first address line and monthText shows the store name.
            TextViewBindingAdapter.setText(this.timeText, storeAddressAddress1);
            TextViewBindingAdapter.setText(this.monthText, storeName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Both rows are made visible, and the second gets its fixed text, once, on the initial
            // bind.
            instructionsFirst.setVisible(true);
            instructionsSecond.setVisible(true);
            instructionsSecond.setText(getRoot().getResources().getString(R.string.pickup_instructions));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The listener goes to nameText through the component's ClickBinder; it is null while
            // no view model is set.
            mBindingComponent.getClickBinder().bindClick(this.nameText, viewModelClickListener);
        }
        // The included bindings run after this binding has pushed their text and visibility, so
        // they show the new values in the same pass.
        executeBindingsOn(instructionsFirst);
        executeBindingsOn(instructionsSecond);
    }
    // dirty flag: 0x1 viewModel, 0x2 store, 0x4 launchProduct, 0x8 visible, 0x10 viewModel.clickListener,
    // 0x20 initial bind; higher bits record the branches taken while binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
