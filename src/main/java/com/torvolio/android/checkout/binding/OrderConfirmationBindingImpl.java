/*
 * Binds an order confirmation layout: it takes the views and nine nested layout bindings located
 * by mapBindings, records which inputs changed as bits in one dirty mask, and later pushes only
 * the affected values into views and child bindings. Each setter stores its value, sets its bit,
 * notifies observers of the BR property and requests a rebind. Observable models in slots 1, 3 and
 * 4 also reach onFieldChange, which sets the same bits on a whole-object change. The full-rebind
 * bit from invalidateAll is part of every test that writes to a view or child, so a full pass
 * refreshes everything. executeBindings finishes by running the children's bindings in the same
 * pass.
 */
package com.torvolio.android.checkout.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public class OrderConfirmationBindingImpl extends PaymentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has twenty-five binding slots: slot 0 is the CoordinatorLayout root and slot
        // 1 the inner LinearLayout. These tables tell mapBindings which slots hold included
        // layouts and under which parent they sit.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Two layouts are included directly under the root, the toolbar in slot 16 and the
        // progress layout in slot 24, each paired with its layout resource.
        sIncludes.setIncludes(0, new String[] {"include_toolbar_binding", "include_progress"},
                new int[] {16, 24},
                new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
        // Seven summary layouts are included under the LinearLayout in slots 17 to 23, in the same
        // order as their resource ids.
        sIncludes.setIncludes(1, new String[] {"include_online_order_confirmation_instruction", "include_address_summary", "include_store_summary", "include_payment_summary", "include_cost_summary_confirmation", "include_cart_bopis_summary", "include_cart_commerce_summary"},
                new int[] {17, 18, 19, 20, 21, 22, 23},
                new int[] {R.layout.include_online_order_confirmation_instruction, R.layout.include_address_summary, R.layout.include_store_summary, R.layout.include_payment_summary, R.layout.include_cost_summary_confirmation, R.layout.include_cart_bopis_summary, R.layout.include_cart_commerce_summary});
        // Maps a view id to slot 15, so that view is found by id. It is the first view passed up
        // to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_view, 15);
    }

    /**
     * Every input owns one bit below 0x8000000, set by its setter or change handler. Starting at
     * -1L marks every bit dirty until the constructor's invalidateAll narrows the mask to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    private final BaseAppBarBinding mIncludeToolbar;
    private final CoordinatorLayout mCoordinator;
    private final FlagBaseBinding mIncludeProgress;
    private final LinearLayout mRootLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mItemCount;
    private final VisibilityIndexBinding mIncludeOnlineInstruction;
    private final RecyclerView mItemsList;
    private final AbstractInfoBinding mIncludeAddress;
    private final TextView mSectionTitle;
    private final PaymentBinding mIncludeStore;
    private final LinearLayout mSectionLayout;
    private final CostSummaryConfirmationBinding mIncludePayment;
    private final TextView mSummaryText;
    private final TextView mOrderIdText;
    private final TextView mDisclaimerText;
    private final View mDivider;
    private final TextView mShipmentLabel;
    private final TextView mSecondDivider;
    private final TextView mShippingMethodText;
    private final TextView mPriceTotalText;

    public OrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        // Slots 15, 18, 22 and 23 go to the superclass, which stores 18, 22 and 23 as
        // addressBinding, contactInfoBinding and summaryBinding.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[15]
            , (com.torvolio.android.checkout.binding.AbstractAddressBinding) bindings[18]
            , (com.torvolio.android.checkout.binding.ContactInfoBindingBase) bindings[22]
            , (com.torvolio.android.checkout.binding.SummaryBindingBase) bindings[23]
            );
        // executeBindings binds the section click through the component's ClickBinder. Checking
        // here makes a missing component fail while the binding is built, not later during a
        // rebind.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // Registering the three superclass children as contained bindings links them to this
        // parent. Nested bindings created from includes are linked the same way below.
        this.setContainedBinding(addressBinding);
        this.setContainedBinding(contactInfoBinding);
        this.setContainedBinding(summaryBinding);
        this.mIncludeToolbar = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[16];
        this.setContainedBinding(mIncludeToolbar);
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing each view's tag removes the marker mapBindings used to find it. The same is
        // done for every plain view below.
        this.mCoordinator.setTag(null);
        this.mIncludeProgress = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[24];
        this.setContainedBinding(mIncludeProgress);
        this.mRootLayout = (android.widget.LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mRecyclerView.setTag(null);
        this.mItemCount = (android.widget.TextView) bindings[11];
        this.mItemCount.setTag(null);
        this.mIncludeOnlineInstruction = (com.torvolio.android.checkout.binding.VisibilityIndexBinding) bindings[17];
        this.setContainedBinding(mIncludeOnlineInstruction);
        this.mItemsList = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mItemsList.setTag(null);
        this.mIncludeAddress = (com.torvolio.android.checkout.binding.AbstractInfoBinding) bindings[19];
        this.setContainedBinding(mIncludeAddress);
        this.mSectionTitle = (android.widget.TextView) bindings[13];
        this.mSectionTitle.setTag(null);
        this.mIncludeStore = (com.torvolio.android.checkout.binding.PaymentBinding) bindings[20];
        this.setContainedBinding(mIncludeStore);
        this.mSectionLayout = (android.widget.LinearLayout) bindings[14];
        this.mSectionLayout.setTag(null);
        this.mIncludePayment = (com.torvolio.android.checkout.binding.CostSummaryConfirmationBinding) bindings[21];
        this.setContainedBinding(mIncludePayment);
        this.mSummaryText = (android.widget.TextView) bindings[2];
        this.mSummaryText.setTag(null);
        this.mOrderIdText = (android.widget.TextView) bindings[3];
        this.mOrderIdText.setTag(null);
        this.mDisclaimerText = (android.widget.TextView) bindings[4];
        this.mDisclaimerText.setTag(null);
        this.mDivider = (android.view.View) bindings[5];
        this.mDivider.setTag(null);
        this.mShipmentLabel = (android.widget.TextView) bindings[6];
        this.mShipmentLabel.setTag(null);
        this.mSecondDivider = (android.widget.TextView) bindings[7];
        this.mSecondDivider.setTag(null);
        this.mShippingMethodText = (android.widget.TextView) bindings[8];
        this.mShippingMethodText.setTag(null);
        this.mPriceTotalText = (android.widget.TextView) bindings[9];
        this.mPriceTotalText.setTag(null);
        // The root is tagged with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind, so a new binding fills all views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000000 marks a full rebind
                mDirtyFlags = 134217728L;
        }
        mIncludeToolbar.invalidateAll();
        mIncludeOnlineInstruction.invalidateAll();
        addressBinding.invalidateAll();
        mIncludeAddress.invalidateAll();
        mIncludeStore.invalidateAll();
        mIncludePayment.invalidateAll();
        contactInfoBinding.invalidateAll();
        summaryBinding.invalidateAll();
        mIncludeProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        if (mIncludeOnlineInstruction.hasPendingBindings()) {
            return true;
        }
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        if (mIncludeAddress.hasPendingBindings()) {
            return true;
        }
        if (mIncludeStore.hasPendingBindings()) {
            return true;
        }
        if (mIncludePayment.hasPendingBindings()) {
            return true;
        }
        if (contactInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (mIncludeProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showDetails);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(boolean IsExpanded) {
        // Bit 0x80 drives the visibility of both the online-instruction and store includes
        // together.
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }
    @Override
    public void setNote(String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setPayment(TorvolioPaymentObject Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setPromoCode(String PromoCode) {
        this.mPromoCode = PromoCode;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.promoCode);
        super.requestRebind();
    }
    @Override
    public void setIsGift(boolean IsGift) {
        this.mIsGift = IsGift;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isGift);
        super.requestRebind();
    }
    @Override
    public void setOrder(TorvolioOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setIsPickup(boolean IsPickup) {
        this.mIsPickup = IsPickup;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.isPickup);
        super.requestRebind();
    }
    @Override
    public void setItemSummary(com.torvolio.android.databinding.model.NavigationViewModel ItemSummary) {
        // Registers the model in observable slot 1, so a whole-object change on it arrives in
        // onFieldChange and sets bit 0x2. Registering a new model replaces the observer on the
        // previous one.
        updateRegistration(1, ItemSummary);
        this.mItemSummary = ItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemSummary);
        super.requestRebind();
    }
    @Override
    public void setShipment(TorvolioShipment Shipment) {
        this.mShipment = Shipment;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }
    @Override
    public void setIsShippingSame(boolean IsShippingSame) {
        this.mIsShippingSame = IsShippingSame;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.isShippingSame);
        super.requestRebind();
    }
    @Override
    public void setItemsAdapter(RecyclerViewModel ItemsAdapter) {
        // Slot 3 and bit 0x8 cover the adapter config applied to the items list.
        updateRegistration(3, ItemsAdapter);
        this.mItemsAdapter = ItemsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemsAdapter);
        super.requestRebind();
    }
    @Override
    public void setRecyclerAdapter(RecyclerViewModel RecyclerAdapter) {
        // Slot 4 and bit 0x10 cover the adapter config applied to the other RecyclerView.
        updateRegistration(4, RecyclerAdapter);
        this.mRecyclerAdapter = RecyclerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.recyclerAdapter);
        super.requestRebind();
    }
    @Override
    public void setCountryCode(String CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.countryCode);
        super.requestRebind();
    }
    @Override
    public void setIsReady(boolean IsReady) {
        this.mIsReady = IsReady;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.isReady);
        super.requestRebind();
    }
    @Override
    public void setItemCountValue(int ItemCountValue) {
        // Bit 0x400000 controls the price-total text and its visibility, and the count passed to
        // the contact info summary.
        this.mItemCountValue = ItemCountValue;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.itemCountValue);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(int TotalCount) {
        // Bit 0x800000 controls the item-count text, its visibility, the summary count and the
        // online-instruction index.
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.totalCount);
        super.requestRebind();
    }
    @Override
    public void setOrderStatus(String OrderStatus) {
        // The value is kept in mSecondaryText. executeBindings reads it as orderStatus and sends
        // it to both the contact info and address summaries.
        this.mSecondaryText = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.orderStatus);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x2000000 re-binds the click on the section layout through the ClickBinder.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCustomerName(String CustomerName) {
        this.mCustomerName = CustomerName;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.customerName);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotals((com.torvolio.android.checkout.binding.SummaryBindingBase) object, fieldId);
            case 1 :
                return onChangeItemSummary((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 2 :
                return onChangeStore((com.torvolio.android.checkout.binding.AbstractAddressBinding) object, fieldId);
            case 3 :
                return onChangeItemsAdapter((RecyclerViewModel) object, fieldId);
            case 4 :
                return onChangeRecyclerAdapter((RecyclerViewModel) object, fieldId);
            case 5 :
                return onChangeShipment((com.torvolio.android.checkout.binding.ContactInfoBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotals(com.torvolio.android.checkout.binding.SummaryBindingBase Totals, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true. A change to a
        // single property returns false and leaves the mask alone. The five handlers below follow
        // the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSummary(com.torvolio.android.databinding.model.NavigationViewModel ItemSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStore(com.torvolio.android.checkout.binding.AbstractAddressBinding Store, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsAdapter(RecyclerViewModel ItemsAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerAdapter(RecyclerViewModel RecyclerAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShipment(com.torvolio.android.checkout.binding.ContactInfoBindingBase Shipment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDetails = mShowDetails;
        boolean isExpanded = mIsExpanded;
        java.lang.String note = mNote;
        com.torvolio.android.api.entities.commerce.TorvolioPaymentObject payment = mPayment;
        java.lang.String title = mTitle;
        java.lang.String label = mLabel;
        boolean isSelected = mIsSelected;
        boolean isLoading = mIsLoading;
        java.lang.String promoCode = mPromoCode;
        boolean isGift = mIsGift;
        com.torvolio.android.api.entities.cart.TorvolioOrder order = mOrder;
        boolean isPickup = mIsPickup;
        com.torvolio.android.databinding.model.NavigationViewModel itemSummary = mItemSummary;
        TorvolioShipment shipment = mShipment;
        boolean isShippingSame = mIsShippingSame;
        RecyclerViewModel itemsAdapter = mItemsAdapter;
        RecyclerViewModel recyclerAdapter = mRecyclerAdapter;
        java.lang.String countryCode = mCountryCode;
        boolean isReady = mIsReady;
        int itemCountValue = mItemCountValue;
        int totalCount = mTotalCount;
        java.lang.String orderStatus = mSecondaryText;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String customerName = mCustomerName;

        // These locals hold derived text and flags. They are computed only when their inputs' bits
        // are dirty and are then written to views further down under the same bit test.
        java.lang.String mOrderIdTextAndroidStringOrderConfirmationOrderIdJavaLangObjectOrder = null;
        java.lang.String mShippingMethodTextAndroidStringOrderConfirmationShipmentTitleJavaLangObjectItemsBopisShipmentTitleJavaLangObjectIsShipping = null;
        boolean isShipping = false;
        java.lang.String mSummaryTextAndroidStringOrderConfirmationShakySwingTextAndroidStringOrderConfirmationSwingText = null;
        boolean notIsReady = false;
        java.lang.String mPriceTotalTextAndroidStringCheckoutBagCountTextJavaLangObjectItemCount = null;
        boolean itemCountValueGt0 = false;
        java.lang.String mItemCountAndroidStringEmailBagCountItemItemsMTotalCount = null;
        boolean totalCountGt0 = false;
        TorvolioAddress shipmentShippingAddress = null;

        // A null order leaves orderId null, and that null is still passed to the format resource
        // rather than the step being skipped.
        if ((dirtyFlags & 0x8010000L) != 0) {
            java.lang.String orderId = null;
            if (order != null) {
                orderId = order.getId();
            }
            mOrderIdTextAndroidStringOrderConfirmationOrderIdJavaLangObjectOrder = mOrderIdText.getResources().getString(R.string.order_id_text, orderId);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            // isPickup true selects the pickup method text and false the shipping text. The extra
            // high bits only mark which branch was taken.
            isShipping = !isPickup;
            if (isShipping) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
            mShippingMethodTextAndroidStringOrderConfirmationShipmentTitleJavaLangObjectItemsBopisShipmentTitleJavaLangObjectIsShipping = mShippingMethodText.getResources().getString(isShipping ? R.string.shipping_method_ship_text : R.string.shipping_method_pickup_text);
        }
        // The address is read only when the shipment is non-null. Otherwise the address binding
        // below is given null.
        if ((dirtyFlags & 0x8040000L) != 0 && shipment != null) {
            shipmentShippingAddress = shipment.getShippingAddress();
        }
        // Runs when isPickup or isShippingSame changed. A true isShippingSame sets bit 0x20000000,
        // which makes the later block recompute isShipping.
        if ((dirtyFlags & 0x80a0000L) != 0) {
            if (isShippingSame) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            if ((dirtyFlags & 0x8080000L) != 0) {
                dirtyFlags |= isShippingSame ? 0x80000000L : 0x40000000L;
            }
            // The summary text is picked only when isShippingSame itself is dirty. A change to
            // isPickup alone keeps the text already shown.
            if ((dirtyFlags & 0x8080000L) != 0) {
                if (isShippingSame) {
                    mSummaryTextAndroidStringOrderConfirmationShakySwingTextAndroidStringOrderConfirmationSwingText = mSummaryText.getResources().getString(R.string.shipping_same_summary_text);
                }
                else {
                    mSummaryTextAndroidStringOrderConfirmationShakySwingTextAndroidStringOrderConfirmationSwingText = mSummaryText.getResources().getString(R.string.shipping_different_summary_text);
                }
            }
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            notIsReady = !isReady;
        }
        if ((dirtyFlags & 0x8400000L) != 0) {
            // Each count is tested against zero for visibility and formatted into its text in the
            // same step. For example, an itemCountValue of 3 shows "3" through the format
            // resource, while 0 hides the view.
            itemCountValueGt0 = (itemCountValue) > (0);
            mPriceTotalTextAndroidStringCheckoutBagCountTextJavaLangObjectItemCount = mPriceTotalText.getResources().getString(R.string.item_count_value_text, itemCountValue);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            totalCountGt0 = (totalCount) > (0);
            mItemCountAndroidStringEmailBagCountItemItemsMTotalCount = mItemCount.getResources().getString(R.string.total_count_text, totalCount);
        }
        // isShipping starts false. This block fills it when only isShippingSame changed and the
        // isPickup block above did not run, so the shipment label still reflects the current
        // isPickup.
        if ((dirtyFlags & 0x20000000L) != 0) {
            isShipping = !isPickup;
            if ((dirtyFlags & 0x8020000L) != 0) {
                if (isShipping) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Example: isPickup false and isShippingSame true give isShipping true, so the label
        // shows. With isPickup true, or isShippingSame false, it is hidden.
        long dirtyFlagsShipmentLabel = dirtyFlags & 0x80a0000L;
        // the shipment label is shown only when isShippingSame is set and the order is not a pickup
        if (dirtyFlagsShipmentLabel == 0 || !isShippingSame) {
            isShipping = false;
        }
        if ((dirtyFlags & 0x8040000L) != 0) {
            // The shipment's address and the pickup flag are kept on separate bits, so changing
            // one does not re-push the other.
            this.addressBinding.setAddress(shipmentShippingAddress);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            this.addressBinding.setFlag(isPickup);
            // isPickup goes to two children as well as the method text, so all three stay
            // consistent within one pass.
            this.mIncludeAddress.setPrimary(isPickup);
            TextViewBindingAdapter.setText(this.mShippingMethodText, mShippingMethodTextAndroidStringOrderConfirmationShipmentTitleJavaLangObjectItemsBopisShipmentTitleJavaLangObjectIsShipping);
        }
        if ((dirtyFlags & 0x8400000L) != 0) {
            this.contactInfoBinding.setCount(itemCountValue);
            TextViewBindingAdapter.setText(this.mPriceTotalText, mPriceTotalTextAndroidStringCheckoutBagCountTextJavaLangObjectItemCount);

            this.mPriceTotalText.setVisibility(ViewBindingAdapter.toVisibility(itemCountValueGt0));
        }
        if ((dirtyFlags & 0x8008000L) != 0) {
            this.contactInfoBinding.setShowHeader(isGift);
        }
        // The mask 0xc000000 is the full-rebind bit plus the customerName bit. The same name feeds
        // both the contact info label and the address title.
        if ((dirtyFlags & 0xc000000L) != 0) {
            this.contactInfoBinding.setLabel(customerName);
            this.mIncludeAddress.setTitle(customerName);
        }
        if ((dirtyFlags & 0x8000100L) != 0) {
            this.contactInfoBinding.setTitle(note);
            this.mIncludeAddress.setSubtitle(note);
        }
        if ((dirtyFlags & 0x9000000L) != 0) {
            this.contactInfoBinding.setSubtitle(orderStatus);
            this.mIncludeAddress.setDetail(orderStatus);
        }
        if ((dirtyFlags & 0x8000400L) != 0) {
            this.contactInfoBinding.setValue(title);
            this.mIncludeAddress.setFooter(title);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            this.summaryBinding.setCount(totalCount);
            TextViewBindingAdapter.setText(this.mItemCount, mItemCountAndroidStringEmailBagCountItemItemsMTotalCount);

            this.mItemCount.setVisibility(ViewBindingAdapter.toVisibility(totalCountGt0));
            // totalCount is reused as the online-instruction index as well as the count.
            this.mIncludeOnlineInstruction.setIndex(totalCount);
        }
        if ((dirtyFlags & 0x8002000L) != 0) {
            this.summaryBinding.setShowHeader(isLoading);
        }
        if ((dirtyFlags & 0x8000800L) != 0) {
            this.summaryBinding.setLabel(label);
        }
        if ((dirtyFlags & 0x8004000L) != 0) {
            this.summaryBinding.setTitle(promoCode);
        }
        if ((dirtyFlags & 0x8100000L) != 0) {
            this.summaryBinding.setSubtitle(countryCode);
        }
        if ((dirtyFlags & 0x8000002L) != 0) {
            this.mIncludeToolbar.setModel(itemSummary);
        }
        if ((dirtyFlags & 0x8000040L) != 0) {
            this.mIncludeProgress.setVisible(showDetails);
        }
        if ((dirtyFlags & 0x8000010L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.mRecyclerView, recyclerAdapter);
        }
        // Only a full rebind reaches this block, because no setter owns this bit alone. So nested
        // scrolling is turned off and the HTML disclaimer is parsed once, not on every change.
        if ((dirtyFlags & 0x8000000L) != 0) {
            RecyclerViewBindingAdapter.setNestedScrolling(this.mRecyclerView, false);
            TextViewBindingAdapter.setText(this.mDisclaimerText, Html.fromHtml(this.mDisclaimerText.getResources().getString(R.string.disclaimer_text)));
        }
        if ((dirtyFlags & 0x8000080L) != 0) {
            this.mIncludeOnlineInstruction.setVisible(isExpanded);
            this.mIncludeStore.setVisible(isExpanded);
        }
        if ((dirtyFlags & 0x8000008L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.mItemsList, itemsAdapter);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            // The items list follows the negated ready flag, so it is visible while isReady is
            // false.
            this.mItemsList.setVisibility(ViewBindingAdapter.toVisibility(notIsReady));
        }
        if ((dirtyFlags & 0x8001000L) != 0) {
            // The section title and its layout share one visibility from isSelected.
            this.mSectionTitle.setVisibility(ViewBindingAdapter.toVisibility(isSelected));
            this.mSectionLayout.setVisibility(ViewBindingAdapter.toVisibility(isSelected));
        }
        if ((dirtyFlags & 0x8000200L) != 0) {
            this.mIncludeStore.setPayment(payment);
        }
        if ((dirtyFlags & 0xa000000L) != 0) {
            // Binds clickListener to the section layout. The component was checked to be non-null
            // in the constructor.
            this.mBindingComponent.getClickBinder().bindClick(this.mSectionLayout, clickListener);
        }
        if ((dirtyFlags & 0x8010000L) != 0) {
            this.mIncludePayment.setOrder(order);
            TextViewBindingAdapter.setText(this.mOrderIdText, mOrderIdTextAndroidStringOrderConfirmationOrderIdJavaLangObjectOrder);
        }
        if ((dirtyFlags & 0x8080000L) != 0) {
            // Both dividers follow isShippingSame together with the summary text, since all three
            // depend on that one bit.
            TextViewBindingAdapter.setText(this.mSummaryText, mSummaryTextAndroidStringOrderConfirmationShakySwingTextAndroidStringOrderConfirmationSwingText);
            this.mDivider.setVisibility(ViewBindingAdapter.toVisibility(isShippingSame));
            this.mSecondDivider.setVisibility(ViewBindingAdapter.toVisibility(isShippingSame));
        }
        // Updates only when isPickup or isShippingSame was dirty, using the isShipping value
        // computed above.
        if (dirtyFlagsShipmentLabel != 0) {
            this.mShipmentLabel.setVisibility(ViewBindingAdapter.toVisibility(isShipping));
        }
        // Children run after this binding has pushed their new inputs, so nested layouts show
        // those values in the same frame rather than one pass later.
        executeBindingsOn(mIncludeToolbar);
        executeBindingsOn(mIncludeOnlineInstruction);
        executeBindingsOn(addressBinding);
        executeBindingsOn(mIncludeAddress);
        executeBindingsOn(mIncludeStore);
        executeBindingsOn(mIncludePayment);
        executeBindingsOn(contactInfoBinding);
        executeBindingsOn(summaryBinding);
        executeBindingsOn(mIncludeProgress);
    }

}
