/*
 * Binds the one-tap checkout screen. Setters store the cart, cart item, shipment, payment, promo
 * code, option models and UI flags. Each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads those bits and updates only the affected views. Observable models
 * are registered in numbered slots, so their property changes come back through onFieldChange,
 * which turns the slot and property into further bits. Included layouts are child bindings that
 * are invalidated, checked for pending work and flushed together with this one, after this binding
 * has pushed values such as the cart and payment into them.
 */
package com.torvolio.android.checkout.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.core.models.PCFShortProduct;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.binding.PaymentBinding;
import com.prolificinteractive.user.binding2.AttributeTextBinder;
import com.prolificinteractive.user.binding2.CardTypeBinder;

import java.util.List;

/**
 * Bit 0x1000000 in mDirtyFlags means a full rebind, and it is part of every mask tested in
 * executeBindings. The constructor passes the shared views up to OrderSummaryBinding by
 * binding-array index.
 */
public class OneTapPaymentBinding extends OrderSummaryBinding {
    /**
     * Maps each parent view index to the layouts included in it and to the binding-array slots
     * their bindings take. It is filled once, in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each paired with the binding-array
     * index where it is stored.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit set of pending changes; each bit marks a variable or included binding to re-bind.
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Included binding taken from slot 18. executeBindings hands it the payment object whenever
     * bit 0x200 is set.
     */
    @NonNull
    private final PaymentBinding stateTaxBinding;
    /**
     * Included binding taken from slot 19. Its visibility follows the loading flag (bit 0x400).
     */
    @NonNull
    private final FlagBaseBinding totalBinding;
    @NonNull
    private final LinearLayout placeOrderLayout;
    @NonNull
    private final LinearLayout shippingLayout;
    @NonNull
    private final LinearLayout addressLayout;
    @NonNull
    private final LinearLayout paymentLayout;
    @NonNull
    private final TextView shippingNoteText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView totalText;
    @NonNull
    private final TextView paymentText;
    @NonNull
    private final TextView shippingText;
    @NonNull
    private final TextView productNameText;

    static {
        // The binding array has 25 slots: indexes 0–17 are tagged views, 18–22 are included layout
        // bindings, and 23–24 are views found by id.
        final ViewDataBinding.IncludedLayouts includes;
        includes=new ViewDataBinding.IncludedLayouts(25);
        final String[] layouts;
        layouts=new String[1];
        layouts[0]= "include_progress";
        // include_progress sits inside view 1 (coordinatorLayout), and its binding goes in slot
        // 19.
        includes.setIncludes(1,layouts,new int[]{19},new int[]{com.torvolio.android.databinding.R.layout.include_progress});
        final String[] layouts1;
        layouts1=new String[1];
        layouts1[0]= "include_one_tap_payment_options";
        // include_one_tap_payment_options sits inside view 13 (placeOrderLayout), and its binding
        // goes in slot 18.
        includes.setIncludes(13,layouts1,new int[]{18},new int[]{com.prolificinteractive.user.R.layout.include_one_tap_payment_options});
        final String[] layouts2;
        layouts2=new String[3];
        layouts2[0]= "include_one_tap_state_tax";
        layouts2[1]= "include_one_tap_total";
        layouts2[2]= "include_order_place_slide_layout";
        // Three layouts sit inside view 17 (paymentLayout) and take slots 20, 21 and 22 in the
        // order listed. The names, slot indexes and layout ids must stay aligned position by
        // position.
        includes.setIncludes(17,layouts2,new int[]{20,21,22},new int[]{R.layout.include_one_tap_state_tax,R.layout.include_one_tap_total,R.layout.include_order_place_slide_layout});
        sIncludes=includes;
        (sViewsWithIds=new SparseIntArray()).put(R.id.checkoutContainer,23);
        OneTapPaymentBinding.sViewsWithIds.put(R.id.legalText,24);
    }

    /**
     * mapBindings walks the view tree under root once and fills a 25-entry array from tags,
     * includes and the id map. The 25 must match the size given to IncludedLayouts.
     */
    public OneTapPaymentBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, OneTapPaymentBinding.sIncludes, OneTapPaymentBinding.sViewsWithIds));
    }

    private OneTapPaymentBinding(final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0–6 in onFieldChange. Each cast
        // takes an array entry by the index assigned in the static block.
        super(bindingComponent, root, 7, TextView.class.cast(bindings[4]), SquareImageView.class.cast(bindings[2]), CartTaxBindingBase.class.cast(bindings[20]), AnimationSlideBinding.class.cast(bindings[22]), CartTotalBindingBase.class.cast(bindings[21]), LinearLayout.class.cast(bindings[23]), TextViewWithSpansClickable.class.cast(bindings[24]), TextView.class.cast(bindings[14]), TextView.class.cast(bindings[10]), TextView.class.cast(bindings[6]));
        // Every bit is set while the fields are wired. invalidateAll at the end narrows this to
        // 0x1000000, which every mask contains, so the first pass binds everything.
        this.mDirtyFlags = -1L;
        // Fails at construction when no component is supplied, because executeBindings calls
        // mBindingComponent.getClickBinder() for three layouts.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // The tags served only as markers for mapBindings, so they are cleared once each view has
        // been found.
        this.productAttributesView.setTag((Object) null);
        this.productImage.setTag((Object) null);
        // Attaching included bindings as children lets this binding invalidate them, query them
        // and flush them.
        this.setContainedBinding(this.itemPriceBinding);
        this.setContainedBinding(this.sizeSelectorBinding);
        this.setContainedBinding(this.quantityBinding);
        this.rootLayout = LinearLayout.class.cast(bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.coordinatorLayout = CoordinatorLayout.class.cast(bindings[1]);
        this.coordinatorLayout.setTag((Object) null);
        this.titleText = TextView.class.cast(bindings[11]);
        this.titleText.setTag((Object) null);
        this.shippingText = TextView.class.cast(bindings[12]);
        this.shippingText.setTag((Object) null);
        this.placeOrderLayout = LinearLayout.class.cast(bindings[13]);
        this.placeOrderLayout.setTag((Object) null);
        this.stateTaxBinding = PaymentBinding.class.cast(bindings[18]);
        this.setContainedBinding(this.stateTaxBinding);
        this.totalBinding = FlagBaseBinding.class.cast(bindings[19]);
        this.setContainedBinding(this.totalBinding);
        this.totalText = TextView.class.cast(bindings[15]);
        this.totalText.setTag((Object) null);
        this.paymentText = TextView.class.cast(bindings[16]);
        this.paymentText.setTag((Object) null);
        this.paymentLayout = LinearLayout.class.cast(bindings[17]);
        this.paymentLayout.setTag((Object) null);
        this.productNameText = TextView.class.cast(bindings[3]);
        this.productNameText.setTag((Object) null);
        this.shippingLayout = LinearLayout.class.cast(bindings[5]);
        this.shippingLayout.setTag((Object) null);
        this.shippingNoteText = TextView.class.cast(bindings[7]);
        this.shippingNoteText.setTag((Object) null);
        this.addressText = TextView.class.cast(bindings[8]);
        this.addressText.setTag((Object) null);
        this.addressLayout = LinearLayout.class.cast(bindings[9]);
        this.addressLayout.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.stockView.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16777216L;
        }
        this.stateTaxBinding.invalidateAll();
        this.totalBinding.invalidateAll();
        this.itemPriceBinding.invalidateAll();
        this.quantityBinding.invalidateAll();
        this.sizeSelectorBinding.invalidateAll();
        // requestRebind schedules executeBindings; it does not run it here.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.stateTaxBinding.hasPendingBindings()) {
            return true;
        }
        if (this.totalBinding.hasPendingBindings()) {
            return true;
        }
        if (this.itemPriceBinding.hasPendingBindings()) {
            return true;
        }
        if (this.quantityBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sizeSelectorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCartItems(@Nullable final ToggleViewModel cartItems) {
        this.updateRegistration(0, cartItems);
        this.firstOptions = cartItems;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.firstOptions);
        super.requestRebind();
    }

    @Override
    public void setCartItem(@Nullable final TorvolioCartItem cartItem) {
        this.cartItem = cartItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.cartItem);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.isSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setPaymentObject(@Nullable final TorvolioPaymentObject paymentObject) {
        this.paymentObject = paymentObject;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BR.paymentObject);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setExpanded(final boolean expanded) {
        this.isExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setChecked(final boolean checked) {
        this.isChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setFirstOptions(@Nullable final ToggleViewModel firstOptions) {
        this.updateRegistration(2, firstOptions);
        this.secondOptions = firstOptions;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.secondOptions);
        super.requestRebind();
    }

    @Override
    public void setShipment(@Nullable final TorvolioShipment shipment) {
        this.shipment = shipment;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }

    @Override
    public void setSecondOptions(@Nullable final ToggleViewModel secondOptions) {
        this.updateRegistration(3, secondOptions);
        this.thirdOptions = secondOptions;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.thirdOptions);
        super.requestRebind();
    }

    @Override
    public void setPromoCode(@Nullable final String promoCode) {
        this.promoCode = promoCode;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(BR.promoCode);
        super.requestRebind();
    }

    @Override
    public void setBillingAddress(@Nullable final MessageViewModel billingAddress) {
        this.updateRegistration(5, billingAddress);
        this.billingAddress = billingAddress;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.billingAddress);
        super.requestRebind();
    }

    @Override
    public void setCart(@Nullable final TorvolioCart cart) {
        this.cart = cart;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeHandler((ToggleViewModel) object, fieldId);
            }
            case 1: {
                return this.onChangeStateTax((CartTotalBindingBase) object, fieldId);
            }
            case 2: {
                return this.onChangeShippingHandler((ToggleViewModel) object, fieldId);
            }
            case 3: {
                return this.onChangePlaceOrderHandler((ToggleViewModel) object, fieldId);
            }
            case 4: {
                return this.onChangeTotal((CartTaxBindingBase) object, fieldId);
            }
            case 5: {
                return this.onChangeProgress((MessageViewModel) object, fieldId);
            }
            case 6: {
                return this.onChangeSlideLayout((AnimationSlideBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * BR.all reports a change to the whole model and sets the slot bit 0x1. clickListener and
     * label set the finer bits 0x40000 and 0x80000. Each of those appears in one of the slot-0
     * masks in executeBindings.
     */
    private boolean onChangeHandler(final ToggleViewModel object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.clickListener) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
                return true;
            }
        }
        if (fieldId == BR.label) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change is tracked here, as bit 0x2.
     */
    private boolean onChangeStateTax(final CartTotalBindingBase object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the slot-0 pattern with bits 0x4, 0x100000 and 0x200000, which feed the
     * secondOptions masks.
     */
    private boolean onChangeShippingHandler(final ToggleViewModel object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BR.clickListener) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
                return true;
            }
        }
        if (fieldId == BR.label) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the slot-0 pattern with bits 0x8, 0x400000 and 0x800000, which feed the thirdOptions
     * masks.
     */
    private boolean onChangePlaceOrderHandler(final ToggleViewModel object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == BR.clickListener) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
                return true;
            }
        }
        if (fieldId == BR.label) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change is tracked here, as bit 0x10.
     */
    private boolean onChangeTotal(final CartTaxBindingBase object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x20, the same bit setBillingAddress uses, so a change inside the model re-shows
     * the snackbar.
     */
    private boolean onChangeProgress(final MessageViewModel object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change is tracked here, as bit 0x40.
     */
    private boolean onChangeSlideLayout(final AnimationSlideBinding object, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot of the flags and clearing them under the lock means a setter that runs
        // during binding sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied into locals so the whole pass works on one set of values.
        final ToggleViewModel firstOptions = this.firstOptions;
        final TorvolioCartItem cartItem = this.cartItem;
        final boolean selected = this.isSelected;
        final TorvolioPaymentObject paymentObject = this.paymentObject;
        final boolean loading = this.isLoading;
        final boolean expanded = this.isExpanded;
        final boolean checked = this.isChecked;
        final ToggleViewModel secondOptions = this.secondOptions;
        final TorvolioShipment shipment = this.shipment;
        final ToggleViewModel thirdOptions = this.thirdOptions;
        final String promoCode = this.promoCode;
        final MessageViewModel billingAddress = this.billingAddress;
        final TorvolioCart cart = this.cart;
        View.OnClickListener firstOptionsClickListener=null;
        boolean firstOptions_selected=false;
        // Each mask ORs 0x1000000 with the bits of the inputs its block reads. For example,
        // 0x10c0001 is full rebind | 0x80000 | 0x40000 | slot bit 0x1. A null model leaves the
        // listener null and selected false.
        if ((dirtyFlags & 0x10c0001L)!=0L){
            if ((dirtyFlags & 0x1080001L) !=0L) {
                if (firstOptions !=null){
                    firstOptionsClickListener=firstOptions.getClickListener();
                }
            }
            if ((dirtyFlags & 0x1040001L) !=0L){
                if (firstOptions != null){
                    firstOptions_selected=firstOptions.isSelected();
                }
            }
        }
        String cartItem_product_name=null;
        String cartItem_sku_size_label=null;
        String cartItem_sku_color_name=null;
        List<PCFAttribute> cartItem_sku_attributes=null;
        // When cartItem, its product, its sku or the sku color is null, the matching strings stay
        // null and are bound as null.
        if ((dirtyFlags & 0x1000080L) !=0){
            PCFShortProduct cartItem_product=null;
            PCFSku cartItem_sku=null;
            if (cartItem != null) {
                cartItem_product =cartItem.getProduct();
                cartItem_sku= cartItem.getSku();
            }
            if (cartItem_product !=null){
                cartItem_product_name=cartItem_product.getName();
            }
            if (cartItem_sku != null) {
                cartItem_sku_attributes=cartItem_sku.getAttributes();
                PCFColor cartItem_sku_color=cartItem_sku.getColor();
                cartItem_sku_size_label=cartItem_sku.getSize();
                if (cartItem_sku_color !=null){
                    cartItem_sku_color_name=cartItem_sku_color.getLabel();
                }
            }
        }
        int shipmentNoteMessageViewVisibility =0;
        if ((dirtyFlags & 0x1000100L) !=0L){
            if ((dirtyFlags & 0x1000100L) !=0L)
                dirtyFlags |=selected?0x4000000L:0x2000000L;
            shipmentNoteMessageViewVisibility=selected?View.VISIBLE:View.GONE;
        }
        String paymentObject_number=null;
        String paymentObject_cardType=null;
        boolean paymentObject_notNull=false;
        TorvolioCardType torvolioCardType=null;
        String torvolioCardType_Type=null;
        String cardEndingText=null;
        // The resource string is formatted even when paymentObject is null, passing a null number.
        // The type is read only when TorvolioCardType.from returns a non-null value.
        if ((dirtyFlags & 0x1000200L) !=0L){
            paymentObject_notNull=paymentObject != null;
            if (paymentObject != null) {
                paymentObject_number=paymentObject.getNumber();
                paymentObject_cardType=paymentObject.getCardType();
            }
            cardEndingText=paymentText.getResources().getString(R.string.cardEndingIn,paymentObject_number);
            torvolioCardType=TorvolioCardType.from(paymentObject_cardType);
            if (torvolioCardType !=null){
                torvolioCardType_Type=torvolioCardType.type;
            }
        }
        int shippingMessageViewVisibility=0;
        if ((dirtyFlags & 0x1000800L) !=0L){
            if ((dirtyFlags & 0x1000800L) !=0L){
                dirtyFlags |=expanded?0x40000000L:0x20000000L;
            }
            shippingMessageViewVisibility=expanded?View.VISIBLE:View.GONE;
        }
        int totalTextViewVisibility=0;
        if ((dirtyFlags & 0x1004000L) !=0){
            if ((dirtyFlags & 0x1004000L) !=0L){
                dirtyFlags|=checked?0x10000000L:0x8000000L;
            }
            totalTextViewVisibility=checked?View.VISIBLE:View.GONE;
        }
        View.OnClickListener secondOptionsClickListener=null;
        boolean secondOptions_selected=false;
        if ((dirtyFlags & 0x1300004L) !=0L){
            if ((dirtyFlags & 0x1200004L) !=0L) {
                if (secondOptions !=null){
                    secondOptionsClickListener =secondOptions.getClickListener();
                }
            }
            if ((dirtyFlags & 0x1100004L) !=0L) {
                if (secondOptions != null) {
                    secondOptions_selected=secondOptions.isSelected();
                }
            }
        }
        boolean shipment_shippingOption_nameNotNull=false;
        String shipment_shippingAddress_address1=null;
        boolean shipment_shippingAddress_address1NotNull =false;
        String shippingSummaryText =null;
        boolean shipment_shippingOptionNotNull = false;
        boolean shipment_shippingAddressNotNull =false;
        // With no shipment or no option, the name stays null and the price 0.0, and the summary is
        // still formatted. For example, no option gives formatCurrency(0.0) with a null name;
        // shippingText then receives toVisibility(false).
        if ((dirtyFlags & 0x1008000L)!=0L){
            TorvolioAddress shipment_shippingAddress=null;
            PCFShippingOption shipment_shippingOption=null;
            String shipment_shippingOption_name=null;
            double shipment_shippingOption_price=0.0;
            if (shipment != null) {
                shipment_shippingAddress=shipment.getShippingAddress();
                shipment_shippingOption=shipment.getShippingOption();
            }
            if (shipment_shippingAddress != null) {
                shipment_shippingAddress_address1=shipment_shippingAddress.getAddress1();
            }
            shipment_shippingAddressNotNull=shipment_shippingAddress !=null;
            shipment_shippingOptionNotNull=shipment_shippingOption !=null;
            if (shipment_shippingOption != null) {
                shipment_shippingOption_name=shipment_shippingOption.getName();
                shipment_shippingOption_price=shipment_shippingOption.getPrice();
            }
            shipment_shippingAddress_address1NotNull=shipment_shippingAddress_address1 !=null;
            shipment_shippingOption_nameNotNull=shipment_shippingOption_name !=null;
            shippingSummaryText=shippingText.getResources().getString(R.string.shippingSummary,shipment_shippingOption_name,TextViewBindingAdapter.formatCurrency(shipment_shippingOption_price));
        }

        View.OnClickListener thirdOptionsClickListener=null;
        boolean thirdOptions_selected=false;
        if ((dirtyFlags & 0x1c00008L) !=0L){
            if ((dirtyFlags & 0x1800008L) !=0L) {
                if (thirdOptions !=null) {
                    thirdOptionsClickListener=thirdOptions.getClickListener();
                }
            }
            if ((dirtyFlags & 0x1400008L) !=0L) {
                if (thirdOptions != null){
                    thirdOptions_selected=thirdOptions.isSelected();
                }
            }
        }
        // Apply phase: each block writes to its views only when its mask matches, using the values
        // computed above.
        if((dirtyFlags & 0x1000080L) !=0L){
            AttributeTextBinder.bindAttributes(this.productAttributesView,cartItem_sku_color_name,cartItem_sku_size_label,cartItem_sku_attributes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, cartItem_product_name);
        }
        if ((dirtyFlags & 0x1010000L) !=0L){
            // promoCode is passed as the image source, with placeholder_image as the placeholder
            // argument, FIT_CENTER_INSIDE scaling, and no transformation or callback.
            ImageBindingAdapter.loadImage(this.productImage,promoCode,(Drawable)null,AppCompatResources.getDrawable(this.productImage.getContext(),R.drawable.placeholder_image),ScaleType.FIT_CENTER_INSIDE,(com.squareup.picasso.Transformation)null,(com.squareup.picasso.Callback)null);
        }
        if ((dirtyFlags & 0x1020000L) !=0L){
            // Both contained bindings receive the cart before they are flushed at the end of this
            // method.
            this.itemPriceBinding.setCart(cart);
            this.quantityBinding.setCart(cart);
        }
        if ((dirtyFlags & 0x1000020L) !=0L){
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout,billingAddress);
        }
        if ((dirtyFlags & 0x1000800L) !=0L){
            this.titleText.setVisibility(shippingMessageViewVisibility);
        }
        if ((dirtyFlags & 0x1008000L) !=0L){
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, shippingSummaryText);
            this.shippingText.setVisibility(ViewBindingAdapter.toVisibility(shipment_shippingOption_nameNotNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, shipment_shippingAddress_address1);
            this.addressText.setVisibility(ViewBindingAdapter.toVisibility(shipment_shippingAddress_address1NotNull));
            // View.setActivated exists from API 11, so older devices skip activation.
            if (getBuildSdkInt() >=11){
                this.nameView.setActivated(shipment_shippingOptionNotNull);
                this.stockView.setActivated(shipment_shippingAddressNotNull);
            }
        }
        if ((dirtyFlags & 0x1400008L) !=0L){
            // The same selected value sets the enabled state of both placeOrderLayout and
            // priceView.
            this.placeOrderLayout.setEnabled(thirdOptions_selected);
            this.priceView.setEnabled(thirdOptions_selected);
        }
        if ((dirtyFlags & 0x1800008L) !=0L){
            // When thirdOptions is null, a null listener is passed to bindClick.
            this.mBindingComponent.getClickBinder().bindClick(this.placeOrderLayout,thirdOptionsClickListener);
        }
        if ((dirtyFlags & 0x1000200L) !=0L){
            this.stateTaxBinding.setPayment(paymentObject);
            CardTypeBinder.bindCardIcon(this.paymentText,torvolioCardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentText, cardEndingText);
            this.paymentText.setVisibility(ViewBindingAdapter.toVisibility(paymentObject_notNull));
            // setContentDescription needs API 4. A null card type sets a null description.
            if (getBuildSdkInt() >=4){
                this.paymentText.setContentDescription(torvolioCardType_Type);
            }
            if (getBuildSdkInt() >=11){
                this.priceView.setActivated(paymentObject_notNull);
            }
        }
        if ((dirtyFlags & 0x1000400L) !=0L){
            this.totalBinding.setVisible(loading);
        }
        if ((dirtyFlags & 0x1004000L) !=0L){
            this.totalText.setVisibility(totalTextViewVisibility);
        }
        if ((dirtyFlags & 0x1040001L) !=0L){
            this.shippingLayout.setEnabled(firstOptions_selected);
            this.stockView.setEnabled(firstOptions_selected);
        }
        if ((dirtyFlags & 0x1080001L) !=0L){
            this.mBindingComponent.getClickBinder().bindClick(this.shippingLayout,firstOptionsClickListener);
        }
        if((dirtyFlags & 0x1000100L) !=0L){
            this.shippingNoteText.setVisibility(shipmentNoteMessageViewVisibility);
        }
        if((dirtyFlags & 0x1100004L) !=0L){
            this.addressLayout.setEnabled(secondOptions_selected);
            this.nameView.setEnabled(secondOptions_selected);
        }
        if ((dirtyFlags & 0x1200004L) !=0L) {
            this.mBindingComponent.getClickBinder().bindClick(this.addressLayout, secondOptionsClickListener);
        }
        // Contained bindings run after this binding so they see the cart, payment and visibility
        // values set above.
        this.executeBindingsOn(this.stateTaxBinding);
        this.executeBindingsOn(this.totalBinding);
        this.executeBindingsOn(this.itemPriceBinding);
        this.executeBindingsOn(this.quantityBinding);
        this.executeBindingsOn(this.sizeSelectorBinding);
    }
}
