/*
 * Binds the raffle checkout layout by locating its views and four included sub-bindings once at
 * construction, then recording which inputs changed as bits in dirtyFlags. On executeBindings it
 * turns the changed inputs into text, icons, visibility, listeners and sub-binding variables.
 * Setters and observable callbacks only mark bits and request a rebind, and executeBindings
 * snapshots and clears the bits under the object lock before touching only the views whose mask
 * matches. invalidateAll sets a bit that every mask contains, so the first pass and any full
 * refresh rewrite everything, and each pass ends by running the included bindings' own passes.
 */
package com.torvolio.android.checkout.binding;

import com.torvolio.android.checkout.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;

public class CheckoutRaffleBindingImpl extends CheckoutRaffleBinding {
    /**
     * Declares which included layouts sit in which container: slot 4 holds two includes at slots
     * 13 and 16, slot 11 holds one at 14, and slot 12 holds one at 15. mapBindings places each
     * inflated sub-binding at those array positions.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(4, new String[]{"include_raffle_disclaimer", "include_raffle_order_cost_summary"}
            , new int[]{13, 16}
            , new int[]{R.layout.include_raffle_disclaimer, R.layout.include_raffle_order_cost_summary});
        includedLayouts.setIncludes(11, new String[]{"include_address_summary"}
            , new int[]{14}
            , new int[]{R.layout.include_address_summary});
        includedLayouts.setIncludes(12, new String[]{"include_payment_summary"}
            , new int[]{15}
            , new int[]{R.layout.include_payment_summary});
    }

    /**
     * These views are found by resource id rather than by binding tag, and they map to slots 17 to
     * 20 of the bindings array.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 17);
        viewsWithIds.put(R.id.product_image, 18);
        viewsWithIds.put(R.id.title_text, 19);
        viewsWithIds.put(R.id.confetti_view, 20);
    }
    private final FrameLayout rootLayout;
    private final TextView sizeText;
    private final LinearLayout addressContainer;
    private final LinearLayout paymentContainer;
    private final PaymentBinding paymentBinding;
    private final ImageView productButton;
    private final LinearLayout disclaimerContainer;
    private final LaunchProductBinding disclaimerBinding;
    private final RaffleOrderBinding costSummaryBinding;
    private final TextView nameText;
    private final TextView subtitleText;
    private final LinearLayout statusContainer;
    private final TextView statusText;
    private final TextView orderText;
    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll overwrites it before any
     * pass runs.
     */
    private long dirtyFlags = -1;
    public CheckoutRaffleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once into a 21-slot array whose entries the private constructor
        // casts by position. Slots 0 to 12 hold tagged views, 13 to 16 hold includes, and 17 to 20
        // hold id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    private CheckoutRaffleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observable slots 0 to 3, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (com.torvolio.android.base.utils.views.SquareImageView) bindings[18]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[20]
            , (com.torvolio.android.checkout.binding.AbstractAddressBinding) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            );
        // executeBindings calls getClickBinder on the binding component, so a component that
        // provides ClickBinder is required here, at construction, instead of failing in the middle
        // of a pass.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // Registering each include as contained ties its lifecycle and its pending-binding checks
        // to this binding.
        this.setContainedBinding(this.addressBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tag served only to find this view during mapBindings, and clearing it frees the
        // view's tag afterwards.
        this.rootLayout.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[10];
        this.sizeText.setTag(null);
        this.addressContainer = (android.widget.LinearLayout) bindings[11];
        this.addressContainer.setTag(null);
        this.paymentContainer = (android.widget.LinearLayout) bindings[12];
        this.paymentContainer.setTag(null);
        this.paymentBinding = (com.torvolio.android.checkout.binding.PaymentBinding) bindings[15];
        this.setContainedBinding(this.paymentBinding);
        this.productButton = (android.widget.ImageView) bindings[3];
        this.productButton.setTag(null);
        this.disclaimerContainer = (android.widget.LinearLayout) bindings[4];
        this.disclaimerContainer.setTag(null);
        this.disclaimerBinding = (com.torvolio.android.checkout.binding.LaunchProductBinding) bindings[13];
        this.setContainedBinding(this.disclaimerBinding);
        this.costSummaryBinding = (com.torvolio.android.checkout.binding.RaffleOrderBinding) bindings[16];
        this.setContainedBinding(this.costSummaryBinding);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.statusContainer = (android.widget.LinearLayout) bindings[7];
        this.statusContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        this.orderText = (android.widget.TextView) bindings[9];
        this.orderText.setTag(null);
        this.toolbar.setTag(null);
        this.coordinator.setTag(null);
        // Marks the root as owned by this binding, and invalidateAll then forces a full first
        // pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the single 0x400000 bit is part of every mask
            // checked in executeBindings, which makes any pending specific bits redundant. For
            // example, after this (0x400000 & 0x400080) != 0, so the launch-product block runs
            // even if no product was ever set.
            dirtyFlags = 0x400000L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately.
        disclaimerBinding.invalidateAll();
        addressBinding.invalidateAll();
        paymentBinding.invalidateAll();
        costSummaryBinding.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that setters and change callbacks use when they
        // write it. The child checks run outside the lock because each child guards its own state.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (disclaimerBinding.hasPendingBindings()) {
            return true;
        }
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentBinding.hasPendingBindings()) {
            return true;
        }
        if (costSummaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDisabled(boolean disabled) {
        this.isDisabled = disabled;
    }
    @Override
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized(this) {
            // 0x40 marks loading, and only the payment sub-binding's visibility tests this bit.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setLaunchProduct(@Nullable com.torvolio.android.api.entities.releases.LaunchProduct launchProduct) {
        this.launchProduct = launchProduct;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.launchProduct);
        super.requestRebind();
    }
    @Override
    public void setNotifying(boolean notifying) {
        this.isNotifying = notifying;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.notifying);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void setRaffleViewModel(@Nullable CloseNavigationViewModel raffleViewModel) {
        // Registers the model in observable slot 0 so its property changes reach onFieldChange,
        // replacing the listener that slot held for any earlier model. Bit 0x1 then reruns every
        // branch that reads its listeners.
        this.updateRegistration(0, raffleViewModel);
        this.raffleViewModel = raffleViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.raffleViewModel);
        super.requestRebind();
    }
    @Override
    public void setRaffleOrder(@Nullable com.torvolio.android.api.entities.cart.RaffleOrder raffleOrder) {
        this.raffleOrder = raffleOrder;
        synchronized(this) {
            // 0x400 feeds only costSummaryBinding.setOrder.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.raffleOrder);
        super.requestRebind();
    }
    @Override
    public void setSelectedSize(@Nullable java.lang.String selectedSize) {
        this.selectedSize = selectedSize;
    }
    @Override
    public void setShoes(boolean shoes) {
        this.isShoes = shoes;
    }
    @Override
    public void setOnlineWin(boolean onlineWin) {
        this.isOnlineWin = onlineWin;
    }
    @Override
    public void setPaymentObject(@Nullable com.torvolio.android.api.entities.commerce.TorvolioPaymentObject paymentObject) {
        this.paymentObject = paymentObject;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.paymentObject);
        super.requestRebind();
    }
    @Override
    public void setCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.cancelable);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.torvolio.android.api.entities.user.TorvolioAddress address) {
        this.address = address;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setCostSummaryModel(@Nullable com.torvolio.android.databinding.model.MessageViewModel costSummaryModel) {
        // Because of the slot 3 registration, any change notification from this model re-marks
        // 0x8, and the next pass hands the model to showSnackbar again.
        this.updateRegistration(3, costSummaryModel);
        this.costSummaryModel = costSummaryModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.costSummaryModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // base class the change matters, so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onRaffleViewModelChange((com.torvolio.android.databinding.model.CloseNavigationViewModel) object, fieldId);
            case 1 :
                return onAddressChange((com.torvolio.android.checkout.binding.AbstractAddressBinding) object, fieldId);
            case 2 :
                return onPaymentChange((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 3 :
                return onCostSummaryChange((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change to the narrowest bit. _all means the whole model changed, while
     * navigationListener and closeListener mark 0x100000 and 0x200000 so only the toolbar branch
     * or the close-button branch rebinds. For example, a closeListener change gives 0x200000,
     * which matches 0x600001 but not 0x500001, so the toolbar listener is left untouched.
     */
    private boolean onRaffleViewModelChange(com.torvolio.android.databinding.model.CloseNavigationViewModel raffleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.navigationListener) {
            synchronized(this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == BR.closeListener) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChange(com.torvolio.android.checkout.binding.AbstractAddressBinding address, int fieldId) {
        // Only whole-object notifications are acted on; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaymentChange(com.torvolio.android.databinding.model.NavigationViewModel payment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCostSummaryChange(com.torvolio.android.databinding.model.MessageViewModel costSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals so every view updated in this pass sees the same
        // values.
        final boolean loading = isLoading;
        final com.torvolio.android.api.entities.releases.LaunchProduct launchProduct = this.launchProduct;
        final boolean notifying = isNotifying;
        final com.torvolio.android.databinding.model.CloseNavigationViewModel raffleViewModel = this.raffleViewModel;
        final com.torvolio.android.api.entities.cart.RaffleOrder raffleOrder = this.raffleOrder;
        final java.lang.String sizeButtonString;
        String type = null;
        boolean showSize = false;
        final boolean online;
        java.lang.String size = null;
        java.lang.String productName = null;
        boolean showReg = false;
        final com.torvolio.android.api.entities.commerce.TorvolioPaymentObject payment = this.paymentObject;
        final boolean cancelable = isCancelable;
        final com.torvolio.android.api.entities.user.TorvolioAddress address = this.address;
        final com.torvolio.android.databinding.model.MessageViewModel costSummary = this.costSummaryModel;
        // 0x400080 is either the full-invalidate bit or the launchProduct bit. A null product
        // leaves name, size and type null and the outcome absent, so online is false.
        if ((dirtyFlags & 0x400080L) != 0) {
            com.torvolio.android.api.entities.releases.RaffleOutcome outcome = null;
            com.torvolio.android.api.entities.releases.RaffleRegistration registration = null;
            if (launchProduct != null) {
                productName = launchProduct.getName();
                outcome = launchProduct.getOutcome();
                showReg = launchProduct.isPaymentCancelled();
                registration = launchProduct.getRegistration();
                type = launchProduct.getType();
            }
            online = outcome != null?outcome.isOnlineWin():false;
            if (registration != null) {
                size = registration.getSize();
            }
            // showSize is true only for an untyped product. The bits ORed in below are local: they
            // steer the type checks that follow and are never stored back into the field.
            showSize = type == null;
            if((dirtyFlags & 0x400080L) != 0) {
                if(showSize) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            sizeButtonString = sizeText.getResources().getString(R.string.selected_size, size);
        }
        else {
            sizeButtonString = null;
            online = false;
        }
        final android.view.View.OnClickListener negative;
        final android.view.View.OnClickListener toolbarNavigationClickListener;
        final boolean hasNegative;
        // 0x700001 covers the model bit, either listener bit, or full invalidation. The close
        // listener is read only when the close bit or the model bit matched, and the navigation
        // listener only when its own bit or the model bit matched. A listener left null here is
        // never applied, because its view branch further down tests the same mask.
        if((dirtyFlags & 0x700001L) != 0) {
            if((dirtyFlags & 0x600001L) != 0) {
                negative = (raffleViewModel != null) ? raffleViewModel.getCloseListener() : null;
                // The close button is shown only when a close listener exists.
                hasNegative = negative != null;
            }
            else {
                negative = null;
                hasNegative = false;
            }
            toolbarNavigationClickListener = ((dirtyFlags & 0x500001L) != 0) && (raffleViewModel != null) ? raffleViewModel.getNavigationListener() : null;
        }
        else {
            toolbarNavigationClickListener = null;
            negative = null;
            hasNegative = false;
        }
        boolean isShoes;
        // Bit 0x800000 was set above only for a typed product, so the case-sensitive "shoes"
        // comparison runs only in that case.
        if ((dirtyFlags & 0x800000L) != 0) {
            isShoes = type != null?type.equals("shoes"):false;
        }
        else {
            isShoes = false;
        }
        // Together with the untyped case, isShoes selects bit 0x4000000 or 0x2000000, and only
        // 0x2000000 lets the raffle check below run.
        if ((dirtyFlags & 0x400080L) != 0) {
            // a product without a type is treated like shoes
            isShoes = showSize?true:isShoes;
            if((dirtyFlags & 0x400080L) != 0) {
                if(isShoes) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        else {
            isShoes = false;
        }
        boolean isRaffle = false;
        // For example, type "Raffle" is not "shoes", so it gets 0x2000000, and equalsIgnoreCase
        // makes isRaffle true; type "release" leaves it false.
        if((dirtyFlags & 0x2000000L) != 0) {
            if(type != null) {
                isRaffle = type.equalsIgnoreCase("raffle");
            }
        }
        Drawable raffleOrderViewModelStatusIcon = null;
        if ((dirtyFlags & 0x400080L) != 0) {
            // The result is the raffle status icon for an untyped product, for type "shoes", or
            // for "raffle" in any letter case, and the release icon otherwise.
            isRaffle = isShoes?true:isRaffle;
            if((dirtyFlags & 0x400080L) != 0) {
                if(isRaffle) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            raffleOrderViewModelStatusIcon = AppCompatResources.getDrawable(statusText.getContext(), isRaffle
                ?R.drawable.ic_raffle_status
                :R.drawable.ic_release_status);
        }
        // 0x20000 is the address bit, and the address reaches the views only through the included
        // address binding.
        if ((dirtyFlags & 0x420000L) != 0) {
            addressBinding.setAddress(address);
        }
        // Everything derived from the launch product is applied together. This includes whether
        // the cost summary is expanded for an online win and whether the status row shows for a
        // cancelled payment.
        if ((dirtyFlags & 0x400080L) != 0) {
            TextViewBindingAdapter.setText(sizeText, sizeButtonString);
            disclaimerBinding.setProduct(launchProduct);
            costSummaryBinding.setExpanded(online);
            statusContainer.setVisibility(ViewBindingAdapter.toVisibility(showReg));
            TextViewBindingAdapter.setDrawableEnd(statusText, raffleOrderViewModelStatusIcon);
            TextViewBindingAdapter.setText(orderText, productName);
        }
        if ((dirtyFlags & 0x408000L) != 0) {
            paymentBinding.setPayment(payment);
        }
        if ((dirtyFlags & 0x400040L) != 0) {
            paymentBinding.setVisible(loading);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // The close listener goes through the component's ClickBinder rather than straight to
            // the view. When the model or its listener is null, null is passed on and the button
            // is hidden.
            mBindingComponent.getClickBinder().bindClick(productButton, negative);
            productButton.setVisibility(ViewBindingAdapter.toVisibility(hasNegative));
        }
        // The constant icon and strings depend on no variable, so they are set only on a full
        // invalidation, such as the constructor's first pass.
        if ((dirtyFlags & 0x400000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(productButton, AppCompatResources.getDrawable(productButton.getContext(), R.drawable.ic_close));
            TextViewBindingAdapter.setText(nameText, nameText.getResources().getString(R.string.raffle_name));
            TextViewBindingAdapter.setText(subtitleText, subtitleText.getResources().getString(R.string.raffle_subtitle));
            TextViewBindingAdapter.setText(statusText, statusText.getResources().getString(R.string.raffle_status));
        }
        // notifying controls the disclaimer's visibility, while cancelable controls the cost
        // summary's visibility further down.
        if ((dirtyFlags & 0x400100L) != 0) {
            disclaimerBinding.setVisible(notifying);
        }
        if ((dirtyFlags & 0x400400L) != 0) {
            costSummaryBinding.setOrder(raffleOrder);
        }
        if ((dirtyFlags & 0x410000L) != 0) {
            costSummaryBinding.setVisible(cancelable);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            toolbar.setNavigationOnClickListener(toolbarNavigationClickListener);
        }
        if ((dirtyFlags & 0x400008L) != 0) {
            ViewBindingAdapter.showSnackbar(coordinator, costSummary);
        }
        // Included bindings run their own passes last, after their variables were set above, so
        // they bind the new values within this same pass.
        executeBindingsOn(disclaimerBinding);
        executeBindingsOn(addressBinding);
        executeBindingsOn(paymentBinding);
        executeBindingsOn(costSummaryBinding);
    }
}
