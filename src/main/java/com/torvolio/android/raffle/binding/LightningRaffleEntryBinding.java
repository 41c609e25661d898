/*
 * Binds the lightning raffle entry screen. Each setter stores a value in a superclass field, marks
 * its dirty bit and requests a rebind. Five of the model setters also register their object in a
 * local field slot, so property changes on that object come back through onFieldChange.
 * executeBindings takes both flag words under the lock and derives labels, visibilities and
 * enabled states in blocks gated by bit masks, recording in its local flag copies which branches
 * it took. It then writes the views and pushes values into five included child bindings, which are
 * invalidated, queried for pending work and executed together with this binding.
 */
package com.torvolio.android.raffle.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.binding.AbstractAddressBinding;
import com.torvolio.android.checkout.binding.PaymentBinding;
import com.torvolio.android.databinding.layout.AppBarLabelBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

/**
 * Binds the lightning raffle entry screen from the view array built by mapBindings. Bits 0–5 of dirtyFlags
 * are the observable inputs under local field ids 0–5: viewModel, timeline, addressItem,
 * paymentSummary, buttonViewModel and secondaryViewModel. The plain setters use bits 6–31, e.g.
 * 0x40 shippingOption, 0x100 product, 0x80000000 isMember. Bits 32–37 are single-property changes
 * inside the three ToggleViewModels, and bit 38 is the full refresh. Bits 39–63 and all of
 * dirtyFlags2 are scratch bits set during executeBindings.
 */
public class LightningRaffleEntryBinding extends CheckoutFormBinding {

    /**
     * 43 slots: indexes 0–34 are tagged views in this layout, 35–39 are included layout bindings,
     * and 40–42 are views known only by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(43);

    /**
     * Holds three ids that carry no binding expressions, so mapBindings finds those views by id
     * rather than by tag. Slots 40 and 42 reach the superclass as the NestedScrollView and the
     * CheckBox, and slot 41 as a TextView.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Bit sets marking which bound values changed since the last executeBindings()
    private long dirtyFlags = -1L;

    /**
     * Starts as all ones; afterwards the field is only ever reset to zero, because executeBindings
     * records its branch bits in a local copy.
     */
    private long dirtyFlags2 = -1L;

    /**
     * Slot 0 of the bindings array, the root of the layout. Every view field below is cast from a
     * fixed slot, so a layout change that renumbers tags must be matched in the constructor.
     */
    private final RelativeLayout rootLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final Space topSpace;
    /**
     * Included binding from slot 35. It receives paymentSummary as its label model and isFavorite
     * through setFlagG.
     */
    private final AppBarLabelBinding toolbarBinding;
    private final LinearLayout removeLayout;
    private final TextView titleText;
    private final TextView selectionText;
    private final LinearLayout detailsLayout;
    private final TextView sizeText;
    private final TextView statusText;
    private final TextView hasEnteredText;
    private final Space bottomSpace;
    private final LinearLayout addressLayout;
    /**
     * Included binding from slot 38. Its only input here is the shipping address.
     */
    private final AbstractAddressBinding addressBinding;
    private final LinearLayout itemInfoLayout;
    /**
     * Included binding from slot 36. It gets product, name, the date string, isFavorite, isMember
     * and isShipping.
     */
    private final RaffleDetailItemBaseBinding itemInfoBinding;
    private final TextView dateText;
    /**
     * Included binding from slot 37. It shares the inputs of itemInfoBinding, passed through
     * differently named setters, and gets isFavorite and isMember as hide flags.
     */
    private final RaffleEntryDetailBaseBinding nonLrItemBinding;
    private final View favoriteDivider;
    private final LinearLayout shippingMethodLayout;
    private final TextView winnerText;
    private final TextView shippingOptionText;
    private final View dividerQuantity;
    private final View dividerFooter;
    private final LinearLayout paymentSummaryLayout;
    /**
     * Included binding from slot 39. It receives a payment object only while a payment method is
     * set, and null otherwise.
     */
    private final PaymentBinding paymentBinding;
    /**
     * Slot 3. Its visibility follows bit 30 (setRaffle).
     */
    private final View editDisabledOverlay;
    private final TextView refundableText;
    private final LinearLayout noPaymentLayout;
    private final ContentLoadingProgressBar progressBar;
    private final LinearLayout shippingInfoLayout;
    private final TextView emailText;
    private final TextView phoneText;
    private final TextView shippingTypeText;
    private final TextView quantityText;
    private final TextView entryStatusText;

    static {
        // Each include is keyed by the index of its parent view: 1 is coordinatorLayout, 2 is
        // itemInfoLayout (holding both item info includes), 19 is addressLayout and 29 is
        // paymentSummaryLayout.
        INCLUDES.setIncludes(1, new String[]{"include_toolbar_with_image_on_right"}, new int[]{35},
                new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_with_image_on_right});
        // Both item info includes sit under parent index 2. The name, slot and layout arrays are
        // parallel, so slot 36 pairs with include_raffle_item_info and slot 37 with
        // include_non_lr_raffle_item_info.
        INCLUDES.setIncludes(2, new String[]{"include_raffle_item_info", "include_non_lr_raffle_item_info"}, new int[]{36, 37},
                new int[]{R.layout.include_raffle_item_info, R.layout.include_non_lr_raffle_item_info});
        INCLUDES.setIncludes(19, new String[]{"include_address_summary"}, new int[]{38},
                new int[]{com.torvolio.android.checkout.R.layout.include_address_summary});
        INCLUDES.setIncludes(29, new String[]{"include_payment_summary"}, new int[]{39},
                new int[]{com.torvolio.android.checkout.R.layout.include_payment_summary});
        // The id map is filled after the includes, and mapBindings reads both while walking the
        // view tree.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll_view, 40);
        VIEWS_WITH_IDS.put(R.id.bottom_layout, 41);
        VIEWS_WITH_IDS.put(R.id.checkbox, 42);
    }

    /**
     * Maps the inflated view tree into a 43-slot array in one walk, then hands the array to the
     * private constructor, which casts each slot.
     */
    public LightningRaffleEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 43 is the highest slot index, 42, plus one, and matches the size given to
        // INCLUDES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Captures every view and child binding from the array, ties the children to this binding and
     * schedules the first full bind.
     */
    private LightningRaffleEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local field ids (0–5) used with updateRegistration. The
        // seven views handed up must stay in the order of the superclass constructor parameters.
        super(bindingComponent, root, 6, (CheckBox) bindings[42], (TextView) bindings[41], (TextView) bindings[33],
                (NestedScrollView) bindings[40], (TextView) bindings[30], (TextView) bindings[24], (TextView) bindings[20]);
        // ClickBinder is required from the binding component; checking here fails at construction
        // rather than at the first click binding.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // Each tag used by mapBindings to find a view is cleared once the view is captured,
        // leaving the tag free.
        submitButton.setTag(null);
        // View slots are assigned in index order of the layout, not in field order, so for example
        // itemInfoLayout is slot 2 while topSpace is slot 10.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        topSpace = (Space) bindings[10];
        topSpace.setTag(null);
        // Included bindings are objects rather than views, so no tag is cleared for them;
        // setContainedBinding links them instead.
        toolbarBinding = (AppBarLabelBinding) bindings[35];
        // Ties the child to this binding so it is rebound and checked for pending work along with
        // it.
        setContainedBinding(toolbarBinding);
        removeLayout = (LinearLayout) bindings[11];
        removeLayout.setTag(null);
        titleText = (TextView) bindings[12];
        titleText.setTag(null);
        selectionText = (TextView) bindings[13];
        selectionText.setTag(null);
        detailsLayout = (LinearLayout) bindings[14];
        detailsLayout.setTag(null);
        sizeText = (TextView) bindings[15];
        sizeText.setTag(null);
        statusText = (TextView) bindings[16];
        statusText.setTag(null);
        hasEnteredText = (TextView) bindings[17];
        hasEnteredText.setTag(null);
        bottomSpace = (Space) bindings[18];
        bottomSpace.setTag(null);
        addressLayout = (LinearLayout) bindings[19];
        addressLayout.setTag(null);
        // The address include was mapped under parent index 19, which is addressLayout just above.
        addressBinding = (AbstractAddressBinding) bindings[38];
        setContainedBinding(addressBinding);
        // Parent of the two item info includes in slots 36 and 37.
        itemInfoLayout = (LinearLayout) bindings[2];
        itemInfoLayout.setTag(null);
        itemInfoBinding = (RaffleDetailItemBaseBinding) bindings[36];
        setContainedBinding(itemInfoBinding);
        dateText = (TextView) bindings[21];
        dateText.setTag(null);
        nonLrItemBinding = (RaffleEntryDetailBaseBinding) bindings[37];
        setContainedBinding(nonLrItemBinding);
        favoriteDivider = (View) bindings[22];
        favoriteDivider.setTag(null);
        shippingMethodLayout = (LinearLayout) bindings[23];
        shippingMethodLayout.setTag(null);
        winnerText = (TextView) bindings[25];
        winnerText.setTag(null);
        shippingOptionText = (TextView) bindings[26];
        shippingOptionText.setTag(null);
        dividerQuantity = (View) bindings[27];
        dividerQuantity.setTag(null);
        dividerFooter = (View) bindings[28];
        dividerFooter.setTag(null);
        paymentSummaryLayout = (LinearLayout) bindings[29];
        paymentSummaryLayout.setTag(null);
        // Mapped under parent index 29, which is paymentSummaryLayout.
        paymentBinding = (PaymentBinding) bindings[39];
        setContainedBinding(paymentBinding);
        // Slot 3, the overlay whose visibility is the inverse of isEditable.
        editDisabledOverlay = (View) bindings[3];
        editDisabledOverlay.setTag(null);
        refundableText = (TextView) bindings[31];
        refundableText.setTag(null);
        noPaymentLayout = (LinearLayout) bindings[32];
        noPaymentLayout.setTag(null);
        progressBar = (ContentLoadingProgressBar) bindings[34];
        progressBar.setTag(null);
        shippingInfoLayout = (LinearLayout) bindings[4];
        shippingInfoLayout.setTag(null);
        emailText = (TextView) bindings[5];
        emailText.setTag(null);
        phoneText = (TextView) bindings[6];
        phoneText.setTag(null);
        shippingTypeText = (TextView) bindings[7];
        shippingTypeText.setTag(null);
        quantityText = (TextView) bindings[8];
        quantityText.setTag(null);
        entryStatusText = (TextView) bindings[9];
        entryStatusText.setTag(null);
        // These three headers and submitButton are superclass fields set from the views handed up,
        // and their tags are cleared as well because they carry expressions.
        paymentHeader.setTag(null);
        shippingMethodHeader.setTag(null);
        shippingAddressHeader.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Requests a complete refresh of this binding and all five children.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 274877906944 is 1L << 38 (0x4000000000). Every mask tested in executeBindings
            // includes this bit, so setting it alone makes the next pass refresh every view. It
            // replaces pending bits rather than ORing into them because it already covers them.
            // dirtyFlags2 is cleared because its bits are only ever set on the local copy inside
            // executeBindings.
            this.dirtyFlags = 274877906944L;
            this.dirtyFlags2 = 0L;
        }
        // Child bindings keep their own dirty state, so each one is invalidated separately.
        toolbarBinding.invalidateAll();
        // Each child is invalidated before requestRebind, so when the pass reaches
        // executeBindingsOn every child also has a full refresh pending.
        itemInfoBinding.invalidateAll();
        nonLrItemBinding.invalidateAll();
        addressBinding.invalidateAll();
        paymentBinding.invalidateAll();
        // Schedules a pass instead of binding at once, so several invalidations or setter calls
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either own flag set is non-zero or any child has pending work. The own flags
        // are read under the same lock the setters use.
        synchronized (this) {
            if (dirtyFlags != 0L || dirtyFlags2 != 0L) {
                return true;
            }
        }
        // Children are checked in the same order they are executed, and the first one with pending
        // work ends the check.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (itemInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (nonLrItemBinding.hasPendingBindings()) {
            return true;
        }
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the toggle model as the viewModel field behind bit 0. That bit drives the click
     * listener on addressLayout and the end icon and enabled state of shippingAddressHeader.
     */
    @Override
    public void setAddShippingButton(ToggleViewModel viewModel) {
        // Registers viewModel as observable field 0, replacing any listener on the previous
        // object, so its property changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setShippingOption(PCFShippingOption shippingOption) {
        // Plain setters store the value, mark their own bit and request a rebind. No listener is
        // registered, so this binding only sees a new value when the setter is called again.
        this.shippingOption = shippingOption;
        synchronized (this) {
            // Bit 6 feeds the shipping option label, its visibility and the activated state of
            // shippingMethodHeader.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shippingOption);
        super.requestRebind();
    }

    /**
     * Bit 7 only rebinds the click listener on quantityText.
     */
    @Override
    public void setOnContinueClick(View.OnClickListener ctaListener) {
        this.ctaListener = ctaListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.ctaListener);
        super.requestRebind();
    }

    /**
     * Bit 8 drives the title, the product passed to both item info children, and every value
     * derived from isOnlineRaffle.
     */
    @Override
    public void setProduct(LaunchProduct product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    /**
     * Stores allowEntry, and its bit 9 controls only the visibility of the dateText view.
     */
    @Override
    public void setShippingOptionEmpty(boolean allowEntry) {
        this.allowEntry = allowEntry;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.allowEntry);
        super.requestRebind();
    }

    /**
     * Bit 10 toggles the two spacers against the entered text and entry status views.
     */
    @Override
    public void setStoresEmpty(boolean hasEntered) {
        this.hasEntered = hasEntered;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.hasEntered);
        super.requestRebind();
    }

    /**
     * Stores isWinner, and bit 11 controls only winnerText visibility.
     */
    @Override
    public void setShippingEmpty(boolean isWinner) {
        this.isWinner = isWinner;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.isWinner);
        super.requestRebind();
    }

    /**
     * Bit 12 rebinds the click listener on submitButton through the click binder.
     */
    @Override
    public void setOnSubmitClick(View.OnClickListener onSecondaryClick) {
        this.onSecondaryClick = onSecondaryClick;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.onSecondaryClick);
        super.requestRebind();
    }

    /**
     * Bit 13 rebuilds the quantity label and its activated state. A value of 0 picks the
     * quantity_none string.
     */
    @Override
    public void setStoreCount(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }

    @Override
    public void setTimeline(RaffleDetailsViewModel timeline) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.timeline = timeline;
    }

    /**
     * Stores showStatus. Bit 14 feeds the status text, the activated state of statusText, and the
     * sections visibility through showSections.
     */
    @Override
    public void setShowLrNotice(boolean showStatus) {
        this.showStatus = showStatus;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showStatus);
        super.requestRebind();
    }

    /**
     * Bit 15 rebinds the click listener on statusText.
     */
    @Override
    public void setOnSelectStoresClick(View.OnClickListener onCartClick) {
        this.onCartClick = onCartClick;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.onCartClick);
        super.requestRebind();
    }

    /**
     * Bit 16 chooses between the selection_selected and selection_unselected strings.
     */
    @Override
    public void setProxySelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    /**
     * Writes the String field of the superclass. The qualifier is needed because this class
     * declares its own dateText field of type TextView, which shadows it.
     */
    @Override
    public void setDateText(String dateValue) {
        super.dateText = dateValue;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.dateText);
        super.requestRebind();
    }

    /**
     * Bit 18 passes name to both item info children, as text and as tagline.
     */
    @Override
    public void setEntryLocation(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    /**
     * Registers the message model in slot 2. Bit 2 makes the pass call showSnackbar on
     * coordinatorLayout with it.
     */
    @Override
    public void setMessage(MessageViewModel addressItem) {
        updateRegistration(2, addressItem);
        this.addressItem = addressItem;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.addressItem);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setColorLabel(String price) {
        this.price = price;
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    /**
     * Stored in the address field. Bit 21 forwards it to addressBinding and sets
     * shippingAddressHeader activated when it is not null.
     */
    @Override
    public void setShippingAddress(TorvolioAddress shippingAddress) {
        this.address = shippingAddress;
        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.shippingAddress);
        super.requestRebind();
    }

    /**
     * Bit 22 recomputes whether a method exists, which decides the payment object forwarded, the
     * no-payment layout and the activated state of paymentHeader.
     */
    @Override
    public void setPaymentMethod(TorvolioPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.paymentMethod);
        super.requestRebind();
    }

    /**
     * Stores isBuyNow. Bit 23 switches the submit text and the progress bar.
     */
    @Override
    public void setLoading(boolean isBuyNow) {
        this.isBuyNow = isBuyNow;
        synchronized (this) {
            dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.isBuyNow);
        super.requestRebind();
    }

    /**
     * Stores onRemoveClick. Bit 24 rebinds the click listener on removeLayout.
     */
    @Override
    public void setOnEditClick(View.OnClickListener onRemoveClick) {
        this.onRemoveClick = onRemoveClick;
        synchronized (this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.onRemoveClick);
        super.requestRebind();
    }

    /**
     * Stores isShipping. Bit 25 reaches the size and shipping type labels, the status text, the
     * details and shipping info visibility, and itemInfoBinding.setExpanded.
     */
    @Override
    public void setShippingVisible(boolean isShipping) {
        this.isShipping = isShipping;
        synchronized (this) {
            dirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.isShipping);
        super.requestRebind();
    }

    /**
     * Stores isFavorite. Bit 26 feeds three children directly and the favorite-dependent
     * visibilities computed in executeBindings.
     */
    @Override
    public void setOnlineRaffle(boolean isFavorite) {
        this.isFavorite = isFavorite;
        synchronized (this) {
            dirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    /**
     * Registers the navigation model in slot 3. Bit 3 passes it to toolbarBinding as the label
     * model.
     */
    @Override
    public void setNavigation(NavigationViewModel paymentSummary) {
        updateRegistration(3, paymentSummary);
        this.paymentSummary = paymentSummary;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.paymentSummary);
        super.requestRebind();
    }

    @Override
    public void setBillingAddress(TorvolioAddress billingAddress) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.billingAddress = billingAddress;
    }

    /**
     * Stores isRefundable. Bit 29 controls only refundableText visibility.
     */
    @Override
    public void setRequiredEmpty(boolean isRefundable) {
        this.isRefundable = isRefundable;
        synchronized (this) {
            dirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.isRefundable);
        super.requestRebind();
    }

    /**
     * Registers the button model in slot 4. Bit 4 drives the click listener on
     * shippingMethodLayout and the icon and enabled state of shippingMethodHeader.
     */
    @Override
    public void setPaymentMethodButton(ToggleViewModel buttonViewModel) {
        updateRegistration(4, buttonViewModel);
        this.buttonViewModel = buttonViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buttonViewModel);
        super.requestRebind();
    }

    /**
     * Registers the secondary model in slot 5. Bit 5 drives paymentSummaryLayout's click listener
     * and enabled state, and paymentHeader's icon and enabled state.
     */
    @Override
    public void setBillingAddressButton(ToggleViewModel secondaryViewModel) {
        updateRegistration(5, secondaryViewModel);
        this.secondaryViewModel = secondaryViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondaryViewModel);
        super.requestRebind();
    }

    /**
     * Stores isEditable. Bit 30 controls only the edit-disabled overlay.
     */
    @Override
    public void setRaffle(boolean isEditable) {
        this.isEditable = isEditable;
        synchronized (this) {
            dirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.isEditable);
        super.requestRebind();
    }

    /**
     * Stores isMember. Bit 31 is written as a long literal, so it stays a positive bit and is not
     * sign-extended.
     */
    @Override
    public void setRegistered(boolean isMember) {
        this.isMember = isMember;
        synchronized (this) {
            dirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.isMember);
        super.requestRebind();
    }

    /**
     * Routes a change to the handler for the slot it was registered under, casting to the type
     * that slot's setter registers. An unknown slot returns false and schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onChangeSecondaryViewModel((ToggleViewModel) object, fieldId);
                        }
                        return onChangeButtonViewModel((ToggleViewModel) object, fieldId);
                    }
                    return onChangePaymentSummary((NavigationViewModel) object, fieldId);
                }
                return onChangeAddressItem((MessageViewModel) object, fieldId);
            }
            return onChangeTimeline((RaffleDetailsViewModel) object, fieldId);
        }
        return onChangeViewModel((ToggleViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ToggleViewModel viewModel, int fieldId) {
        // BR._all marks the same bit as the setter, so every dependent view refreshes. Single
        // properties mark the narrower bits 32 and 33.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == BR.onClickListener) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
                return true;
            }
        }
        if (fieldId == BR.enabled) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change counts, and it marks bit 1. Single-property changes on the
     * timeline are ignored.
     */
    private boolean onChangeTimeline(RaffleDetailsViewModel timeline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change counts. It marks bit 2, so showSnackbar runs again with the same
     * object.
     */
    private boolean onChangeAddressItem(MessageViewModel addressItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change counts. It marks bit 3, so the toolbar child receives the model
     * again.
     */
    private boolean onChangePaymentSummary(NavigationViewModel paymentSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Uses bit 34 for onClickListener and bit 35 for enabled. These line up with the masks
     * 0x4400000010 and 0x4800000010 in executeBindings.
     */
    private boolean onChangeButtonViewModel(ToggleViewModel buttonViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == BR.onClickListener) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
                return true;
            }
        }
        if (fieldId == BR.enabled) {
            synchronized (this) {
                dirtyFlags |= 0x800000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondaryViewModel(ToggleViewModel secondaryViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        // In this model enabled is bit 36 and onClickListener is bit 37, the reverse of the other
        // two view models.
        if (fieldId == BR.enabled) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        if (fieldId == BR.onClickListener) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in three phases: snapshot the flags and fields, derive values in mask-gated blocks,
     * then write views and children under the same masks. A value derived under one mask is
     * applied only under that mask, so stale defaults are never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Fields are read after the lock is released. A setter that races in here has already set
        // its bit, so a later pass picks up its value.
        ToggleViewModel viewModel = this.viewModel;
        PCFShippingOption shippingOption = this.shippingOption;
        View.OnClickListener ctaListener = this.ctaListener;
        LaunchProduct product = this.product;
        boolean allowEntry = this.allowEntry;
        boolean hasEntered = this.hasEntered;
        boolean isWinner = this.isWinner;
        View.OnClickListener onSecondaryClick = this.onSecondaryClick;
        int quantity = this.quantity;
        boolean showStatus = this.showStatus;
        View.OnClickListener onCartClick = this.onCartClick;
        boolean isSelected = this.isSelected;
        String dateValue = super.dateText;
        String name = this.name;
        MessageViewModel addressItem = this.addressItem;
        String status = this.status;
        String price = this.price;
        TorvolioAddress shippingAddress = this.address;
        // Stays 0.0 when there is no shipping option, and that zero is still formatted into the
        // label.
        double shippingPrice = 0.0;
        TorvolioPaymentMethod paymentMethod = this.paymentMethod;
        boolean isBuyNow = this.isBuyNow;
        View.OnClickListener onRemoveClick = this.onRemoveClick;
        boolean isShipping = this.isShipping;
        boolean isFavorite = this.isFavorite;
        NavigationViewModel paymentSummary = this.paymentSummary;
        boolean isRefundable = this.isRefundable;
        ToggleViewModel buttonViewModel = this.buttonViewModel;
        ToggleViewModel secondaryViewModel = this.secondaryViewModel;
        boolean isEditable = this.isEditable;
        boolean isMember = this.isMember;
        // Never assigned, so it is the null fallback for entryStatusLabel. Example: if only
        // isShipping changed, the member block runs but its label mask fails, so the label is
        // null, and it is not applied because the entry status write needs the same mask.
        String emptyText = null;
        // Stays false unless showSections is true and the sections mask is dirty.
        boolean sectionsVisible = false;
        boolean viewModelEnabled;
        Drawable viewModelDrawable;
        View.OnClickListener viewModelClickListener;
        // 0x4300000001 is bit 38 plus bit 33 (enabled), bit 32 (onClickListener) and bit 0 (whole
        // viewModel). The listener is re-read only under 0x4100000001 and the enabled state only
        // under 0x4200000001, so a change to one property leaves the other unread. A null
        // viewModel yields no listener, disabled, and no icon.
        if ((dirtyFlags & 0x4300000001L) != 0L) {
            if ((dirtyFlags & 0x4100000001L) != 0L && viewModel != null) {
                viewModelClickListener = viewModel.getClickListener();
            } else {
                viewModelClickListener = null;
            }
            long viewModelEnabledDirty = dirtyFlags & 0x4200000001L;
            if (viewModelEnabledDirty != 0L) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isSelected();
                } else {
                    viewModelEnabled = false;
                }
                if (viewModelEnabledDirty != 0L) {
                    // Records which enabled branch was taken (1024 for true, 512 for false) in the
                    // local copy only.
                    dirtyFlags2 |= viewModelEnabled ? 1024L : 512L;
                }
                if (viewModelEnabled) {
                    // The end icon is shown only while the header is enabled; a disabled header
                    // gets a null drawable.
                    viewModelDrawable = AppCompatResources.getDrawable(shippingAddressHeader.getContext(),
                            R.drawable.section_header_end_icon);
                } else {
                    viewModelDrawable = null;
                }
            } else {
                viewModelDrawable = null;
                viewModelEnabled = false;
            }
        } else {
            viewModelDrawable = null;
            viewModelClickListener = null;
            viewModelEnabled = false;
        }
        boolean hasShippingOption;
        String shippingOptionLabel;
        // With no shipping option the name is null and the price stays 0.0, yet the label is still
        // formatted. The text is then hidden through hasShippingOption and the header is not
        // activated.
        if ((dirtyFlags & 0x4000000040L) != 0L) {
            // Kept separately from optionName, because it decides both the text visibility and the
            // header's activated state.
            hasShippingOption = shippingOption != null;
            String optionName;
            if (shippingOption != null) {
                shippingPrice = shippingOption.getPrice();
                optionName = shippingOption.getName();
            } else {
                optionName = null;
            }
            // Formats the price with the shared currency formatter. With no option this formats
            // 0.0.
            String formattedPrice = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(shippingPrice);
            // The resource takes two format arguments, the option name and the formatted price.
            shippingOptionLabel = shippingOptionText.getResources().getString(R.string.shipping_option_with_price,
                    optionName, formattedPrice);
        } else {
            shippingOptionLabel = null;
            hasShippingOption = false;
        }
        boolean onlineRaffle;
        String titleLabel;
        // A null product counts as an in-store raffle, with onlineRaffle false. The bits ORed here
        // above bit 38 record which branch was taken, so later blocks know which derived values to
        // compute. They go into the local copies only and never reach the fields.
        if ((dirtyFlags & 0x4084000100L) != 0L) {
            if (product != null) {
                onlineRaffle = product.isOnlineRaffle();
            } else {
                onlineRaffle = false;
            }
            if ((dirtyFlags2 & 0x20000L) != 0L) {
                if (onlineRaffle) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000100L) != 0L) {
                // These are 1L << 58 for an online raffle and 1L << 57 otherwise. They are branch
                // records in the local copy and are not tested again in this pass.
                dirtyFlags |= onlineRaffle ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x4004000100L) != 0L) {
                if (onlineRaffle) {
                    dirtyFlags2 |= 1L;
                } else {
                    // 0x8000000000000000L is bit 63, the sign bit of the long, and it is set for
                    // the in-store branch.
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x4084000100L) != 0L) {
                // Bit 14 (16384) of the local dirtyFlags2 records online, bit 13 (8192) in-store.
                // The onlineNonMember block later tests bit 13 together with bit 16.
                dirtyFlags2 |= onlineRaffle ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x4080000100L) != 0L) {
                // Bit 16 (65536) records online, bit 15 (32768) in-store.
                dirtyFlags2 |= onlineRaffle ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x4000000100L) != 0L) {
                // Chosen only when product or full-refresh bits are set, which are also the bits
                // that apply it to titleText.
                titleLabel = titleText.getResources()
                        .getString(onlineRaffle ? R.string.raffle_title_online
                        : R.string.raffle_title_in_store);
            } else {
                titleLabel = null;
            }
        } else {
            titleLabel = null;
            onlineRaffle = false;
        }
        boolean notEntered;
        // Computed only under bits 10 and 38, the same mask that writes the spacers.
        if ((dirtyFlags & 0x4000000400L) != 0L) {
            notEntered = !hasEntered;
        } else {
            notEntered = false;
        }
        // Example: quantity 3 gives hasQuantity true and the plural text for 3. Quantity 0 gives
        // the quantity_none string and the view is not activated. A negative quantity is neither
        // zero nor positive: it goes through the plural lookup with that count and is not
        // activated.
        long quantityDirty = dirtyFlags & 0x4000002000L;
        // An int used as a flag: 1 when quantity is exactly 0, else 0.
        int quantityIsZero;
        boolean hasQuantity;
        if (quantityDirty != 0L) {
            hasQuantity = quantity > 0;
            if (quantity == 0) {
                quantityIsZero = 1;
            } else {
                quantityIsZero = 0;
            }
            if (quantityDirty != 0L) {
                // Records zero as 1L << 44 and non-zero as 1L << 43. Only bit 43 is read later, to
                // build the plural label.
                dirtyFlags |= quantityIsZero != 0 ? 17592186044416L : 8796093022208L;
            }
        } else {
            quantityIsZero = 0;
            hasQuantity = false;
        }
        // Covers product (8), showStatus (14), isShipping (25), isFavorite (26), isMember (31) and
        // full refresh (38). Any of these re-records the showStatus branch in dirtyFlags2.
        long statusDirty = dirtyFlags & 0x4086004100L;
        if (statusDirty != 0L) {
            if (statusDirty != 0L) {
                if (showStatus) {
                    // Bit 18 records showStatus true and bit 17 false. Bit 17 triggers the
                    // onlineRaffle re-read and the onlineNonMember branch further down.
                    dirtyFlags2 |= 0x40000L;
                } else {
                    dirtyFlags2 |= 0x20000L;
                }
            }
            // Narrower mask of showStatus, isShipping and full refresh. Bit 21 (0x200000) records
            // showStatus false and gates the shipping-based status text.
            if ((dirtyFlags & 0x4002004000L) != 0L) {
                if (showStatus) {
                    dirtyFlags2 |= 0x400000L;
                } else {
                    dirtyFlags2 |= 0x200000L;
                }
            }
        }
        long selectionDirty = dirtyFlags & 0x4000010000L;
        String selectionLabel;
        if (selectionDirty != 0L) {
            if (selectionDirty != 0L) {
                // 4096 records selected and 2048 unselected, in the local copy only.
                dirtyFlags2 |= isSelected ? 4096L : 2048L;
            }
            if (isSelected) {
                selectionLabel = selectionText.getResources().getString(R.string.selection_selected);
            } else {
                selectionLabel = selectionText.getResources().getString(R.string.selection_unselected);
            }
        } else {
            selectionLabel = null;
        }
        boolean hasShippingAddress;
        // False both for a null address and when its bit is clean. It is applied only under the
        // same mask, so the clean case is never written.
        if ((dirtyFlags & 0x4000200000L) != 0L && shippingAddress != null) {
            hasShippingAddress = true;
        } else {
            hasShippingAddress = false;
        }
        long paymentDirty = dirtyFlags & 0x4000400000L;
        boolean noPaymentMethod;
        boolean hasPaymentMethod;
        if (paymentDirty != 0L) {
            if (paymentMethod != null) {
                hasPaymentMethod = true;
            } else {
                hasPaymentMethod = false;
            }
            // Kept as its own flag because it drives noPaymentLayout visibility, the inverse of
            // hasPaymentMethod.
            noPaymentMethod = paymentMethod == null;
            if (paymentDirty != 0L) {
                // Records has-method as 1L << 48 and no-method as 1L << 47. Bit 48 alone gates
                // reading the payment object below.
                dirtyFlags |= hasPaymentMethod ? 281474976710656L : 140737488355328L;
            }
        } else {
            hasPaymentMethod = false;
            noPaymentMethod = false;
        }
        // isBuyNow true switches the submit text to submit_in_progress and shows the progress bar.
        // False restores the submit text and hides the bar.
        long busyDirty = dirtyFlags & 0x4000800000L;
        String submitLabel;
        if (busyDirty != 0L) {
            if (busyDirty != 0L) {
                // 256 records busy and 128 idle in the local dirtyFlags2.
                dirtyFlags2 |= isBuyNow ? 256L : 128L;
            }
            Resources resources;
            int labelRes;
            if (isBuyNow) {
                resources = submitButton.getResources();
                labelRes = R.string.submit_in_progress;
            } else {
                resources = submitButton.getResources();
                labelRes = R.string.submit;
            }
            // The same resources object serves both branches, and only the string id differs.
            submitLabel = resources.getString(labelRes);
        } else {
            submitLabel = null;
        }
        // Bits 25 (isShipping) and 38.
        long shippingDirty = dirtyFlags & 0x4002000000L;
        String shippingTypeLabel;
        String sizeLabel;
        if (shippingDirty != 0L) {
            if (shippingDirty != 0L) {
                if (isShipping) {
                    // Shipping is recorded as bit 40 plus local dirtyFlags2 bit 4, not shipping as
                    // bit 39 plus bit 3.
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags2 |= 0x10L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags2 |= 8L;
                }
            }
            // Only while showStatus is false (bit 21 of dirtyFlags2) is the shipping branch also
            // recorded as bit 42 (shipping) or 41 (not shipping).
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if (isShipping) {
                shippingTypeLabel = shippingTypeText.getResources().getString(R.string.shipping_type_shipping);
            } else {
                shippingTypeLabel = shippingTypeText.getResources().getString(R.string.shipping_type_not_shipping);
            }
            // Both labels come from isShipping alone, and both are written together under the same
            // mask.
            sizeLabel = sizeText.getResources()
                    .getString(isShipping ? R.string.size_label_shipping : R.string.size_label_not_shipping);
        } else {
            sizeLabel = null;
            shippingTypeLabel = null;
        }
        boolean buttonEnabled;
        Drawable buttonDrawable;
        View.OnClickListener buttonClickListener;
        // Covers bit 4 (whole buttonViewModel), bit 34 (its listener), bit 35 (its enabled state)
        // and bit 38.
        if ((dirtyFlags & 0x4c00000010L) != 0L) {
            if ((dirtyFlags & 0x4400000010L) != 0L && buttonViewModel != null) {
                buttonClickListener = buttonViewModel.getClickListener();
            } else {
                buttonClickListener = null;
            }
            long buttonEnabledDirty = dirtyFlags & 0x4800000010L;
            if (buttonEnabledDirty != 0L) {
                if (buttonViewModel != null) {
                    buttonEnabled = buttonViewModel.isSelected();
                } else {
                    buttonEnabled = false;
                }
                if (buttonEnabledDirty != 0L) {
                    // 64 records enabled and 32 disabled in the local dirtyFlags2.
                    dirtyFlags2 |= buttonEnabled ? 64L : 32L;
                }
                if (buttonEnabled) {
                    // Uses the same end icon resource as the address header, loaded from this
                    // header's own context.
                    buttonDrawable = AppCompatResources.getDrawable(shippingMethodHeader.getContext(),
                            R.drawable.section_header_end_icon);
                } else {
                    buttonDrawable = null;
                }
            } else {
                buttonDrawable = null;
                buttonEnabled = false;
            }
        } else {
            buttonDrawable = null;
            buttonClickListener = null;
            buttonEnabled = false;
        }
        View.OnClickListener secondaryClickListener;
        Drawable secondaryDrawable;
        boolean secondaryEnabled;
        // Covers bit 5 (whole secondaryViewModel), bits 36 and 37 (its enabled state and listener)
        // and bit 38.
        if ((dirtyFlags & 0x7000000020L) != 0L) {
            // The listener mask 0x6000000020 uses bit 37, matching the onClickListener bit set in
            // onChangeSecondaryViewModel.
            if ((dirtyFlags & 0x6000000020L) != 0L && secondaryViewModel != null) {
                secondaryClickListener = secondaryViewModel.getClickListener();
            } else {
                secondaryClickListener = null;
            }
            // The enabled mask 0x5000000020 uses bit 36, matching the enabled bit set in
            // onChangeSecondaryViewModel.
            long secondaryEnabledDirty = dirtyFlags & 0x5000000020L;
            if (secondaryEnabledDirty != 0L) {
                if (secondaryViewModel != null) {
                    secondaryEnabled = secondaryViewModel.isSelected();
                } else {
                    secondaryEnabled = false;
                }
                if (secondaryEnabledDirty != 0L) {
                    // Records enabled as 1L << 56 and disabled as 1L << 55 in the local
                    // dirtyFlags.
                    dirtyFlags |= secondaryEnabled ? 72057594037927936L : 36028797018963968L;
                }
                secondaryDrawable = secondaryEnabled
                        ? AppCompatResources.getDrawable(paymentHeader.getContext(), R.drawable.section_header_end_icon)
                        : null;
            } else {
                secondaryEnabled = false;
                secondaryDrawable = null;
            }
        } else {
            secondaryDrawable = null;
            secondaryClickListener = null;
            secondaryEnabled = false;
        }
        // The overlay that blocks editing shows when isEditable is false.
        boolean notEditable = (dirtyFlags & 0x4040000000L) != 0L ? !isEditable : false;
        // Membership branch records: under the shipping-info mask, bit 46 for member or bit 45 for
        // non-member. Under the wider mask, bit 62 for member or bit 61 for non-member.
        if ((dirtyFlags & 0x4086000100L) != 0L) {
            if ((dirtyFlags & 0x4082000000L) != 0L) {
                // Bit 45 (non-member) later triggers the shipping branch re-record.
                dirtyFlags |= isMember ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x4086000100L) != 0L) {
                // Bit 62 (member) later triggers the onlineRaffle re-read.
                dirtyFlags |= isMember ? 4611686018427387904L : 2305843009213693952L;
            }
        }
        // Re-reads onlineRaffle because the product block above is skipped when only showStatus,
        // isShipping, isFavorite or isMember changed, which would leave onlineRaffle false.
        // Example: setting showStatus to false alone marks bit 14, skips the product block, sets
        // dirtyFlags2 bit 0x20000 and arrives here.
        long statusFallbackDirty = dirtyFlags2 & 0x20000L;
        if (statusFallbackDirty != 0L) {
            if (product != null) {
                onlineRaffle = product.isOnlineRaffle();
            }
            if (statusFallbackDirty != 0L) {
                if (onlineRaffle) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000100L) != 0L) {
                dirtyFlags |= onlineRaffle ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x4004000100L) != 0L) {
                if (onlineRaffle) {
                    dirtyFlags2 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x4084000100L) != 0L) {
                dirtyFlags2 |= onlineRaffle ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x4080000100L) != 0L) {
                dirtyFlags2 |= onlineRaffle ? 65536L : 32768L;
            }
        }
        String quantityLabel;
        // The plural string is built only on the non-zero branch (bit 43, 0x80000000000).
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            // quantity is passed twice: once to pick the plural form and once as the format
            // argument. For 3 this gives the plural text formatted with 3.
            quantityLabel = quantityText.getResources()
                    .getQuantityString(R.plurals.quantity_count, quantity, Integer.valueOf(quantity));
        } else {
            quantityLabel = null;
        }
        String statusLabel;
        // The shipping-based status text is computed only when showStatus is false (dirtyFlags2
        // 0x200000). When showStatus is true, the status_shown text set below is used instead.
        if ((dirtyFlags2 & 0x200000L) != 0L) {
            // Re-records the shipping branch bits so that they are present in the local copy for
            // the status label path.
            if ((dirtyFlags & 0x4002000000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags2 |= 0x10L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags2 |= 8L;
                }
            }
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // Status text for the showStatus-false case, chosen by isShipping.
            statusLabel = statusText.getResources()
                    .getString(isShipping ? R.string.status_shipping : R.string.status_not_shipping);
        } else {
            statusLabel = null;
        }
        // The payment object is read only on the has-method branch (bit 48), so a null method is
        // never dereferenced.
        TorvolioPaymentObject paymentObject = (dirtyFlags & 0x1000000000000L) != 0L && paymentMethod != null
                ? paymentMethod.getPaymentObject() : null;
        // Zero replaces the plural text with quantity_none. When quantity did not change the label
        // is null, but it is not applied then.
        if ((dirtyFlags & 0x4000002000L) != 0L) {
            // Overrides the plural label only for zero. A non-zero quantity keeps the label built
            // above.
            if (quantityIsZero != 0) {
                quantityLabel = quantityText.getResources().getString(R.string.quantity_none);
            }
        } else {
            quantityLabel = null;
        }
        // The payment object is forwarded only when a payment method is present. Otherwise the
        // payment binding gets null and the no-payment layout shows.
        if ((dirtyFlags & 0x4000400000L) == 0L || !hasPaymentMethod) {
            paymentObject = null;
        }
        // showStatus true overrides any shipping-based status text.
        if ((dirtyFlags & 0x4002004000L) != 0L) {
            // With showStatus false, the label computed from isShipping above stays in place.
            if (showStatus) {
                statusLabel = statusText.getResources().getString(R.string.status_shown);
            }
        } else {
            statusLabel = null;
        }
        boolean onlineNonMember;
        // Runs when the online branch was recorded: bit 52, or local dirtyFlags2 bits 16 or 13
        // (0x12000). It re-records the membership bits and then computes onlineNonMember.
        if ((dirtyFlags & 0x10000000000000L) != 0L || (dirtyFlags2 & 0x12000L) != 0L) {
            if ((dirtyFlags & 0x4082000000L) != 0L) {
                dirtyFlags |= isMember ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x4086000100L) != 0L) {
                dirtyFlags |= isMember ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                // Only the online branch (bit 52) yields true here, and only for a non-member.
                onlineNonMember = !isMember;
            } else {
                onlineNonMember = false;
            }
        } else {
            onlineNonMember = false;
        }
        // Same re-read for the branch taken when isMember is true (bit 62), so the
        // member-dependent values below see the real raffle type.
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            if (product != null) {
                onlineRaffle = product.isOnlineRaffle();
            }
            if ((dirtyFlags2 & 0x20000L) != 0L) {
                if (onlineRaffle) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000100L) != 0L) {
                dirtyFlags |= onlineRaffle ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x4004000100L) != 0L) {
                if (onlineRaffle) {
                    dirtyFlags2 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x4084000100L) != 0L) {
                dirtyFlags2 |= onlineRaffle ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x4080000100L) != 0L) {
                dirtyFlags2 |= onlineRaffle ? 65536L : 32768L;
            }
        }
        // Bit 45 marks the non-member branch. This block only re-records the isShipping branch
        // bits, which the status and sections steps read later.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if ((dirtyFlags & 0x4002000000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags2 |= 0x10L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags2 |= 8L;
                }
            }
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // Shipping info shows for members regardless of isShipping, and for non-members only when
        // shipping.
        boolean showShippingInfo = (dirtyFlags & 0x4082000000L) != 0L ? isMember ? true : isShipping : false;
        // Bit 17 of the local dirtyFlags2 means showStatus is false.
        long statusBranchDirty = dirtyFlags2 & 0x20000L;
        // onlineNonMember is true only for an online raffle with a non-member, and it is evaluated
        // only when showStatus is false.
        if (statusBranchDirty != 0L) {
            // Clears onlineNonMember for an in-store raffle, so it can be true only when both the
            // online branch and the non-member branch hold.
            if (!onlineRaffle) {
                onlineNonMember = false;
            }
            if (statusBranchDirty != 0L) {
                // Records true as 1L << 60 and false as 1L << 59.
                dirtyFlags |= onlineNonMember ? 1152921504606846976L : 576460752303423488L;
            }
        } else {
            onlineNonMember = false;
        }
        boolean onlineMember;
        String entryStatusLabel;
        // onlineMember means member AND online raffle. It picks the entry status string and which
        // of the two dividers shows.
        if ((dirtyFlags & 0x4086000100L) != 0L) {
            if (isMember) {
                // Example: a member with an online raffle gives true, while a member with an
                // in-store raffle or any non-member gives false.
                onlineMember = onlineRaffle;
            } else {
                onlineMember = false;
            }
            if ((dirtyFlags & 0x4080000100L) != 0L) {
                // Records onlineMember true as bit 54, false as bit 53.
                dirtyFlags |= onlineMember ? 18014398509481984L : 9007199254740992L;
            }
            if ((dirtyFlags & 0x4086000100L) != 0L) {
                // Local dirtyFlags2 bit 20 records true and bit 19 false.
                dirtyFlags2 |= onlineMember ? 1048576L : 524288L;
            }
            // The entry status string is applied only under bits 8, 31 and 38, so emptyText
            // appears only when the label will not be written.
            entryStatusLabel = (dirtyFlags & 0x4080000100L) != 0L
                    ? onlineMember ? entryStatusText.getResources().getString(R.string.entry_status_online_member)
                    : entryStatusText.getResources().getString(R.string.entry_status_default) : emptyText;
        } else {
            entryStatusLabel = null;
            onlineMember = false;
        }
        long paymentVisibilityDirty = dirtyFlags & 0x4084000100L;
        boolean onlineOrMember;
        // The payment summary shows when the item is a favorite and either the raffle is online or
        // the user is a member.
        if (paymentVisibilityDirty != 0L) {
            // Example: an in-store raffle with a member gives true, and an in-store raffle with a
            // non-member gives false.
            if (onlineRaffle) {
                onlineOrMember = true;
            } else {
                onlineOrMember = isMember;
            }
            if (paymentVisibilityDirty != 0L) {
                // Local bit 2 (4) records true, bit 1 (2) false.
                dirtyFlags2 |= onlineOrMember ? 4L : 2L;
            }
        } else {
            onlineOrMember = false;
        }
        boolean onlineMemberDivider;
        boolean nonMemberDivider;
        // The two dividers are complementary: an online raffle with a member shows only the footer
        // divider, and every other case shows only the quantity divider.
        if ((dirtyFlags & 0x4080000100L) != 0L) {
            if (onlineRaffle) {
                onlineMemberDivider = isMember;
            } else {
                onlineMemberDivider = false;
            }
            nonMemberDivider = !onlineMemberDivider;
        } else {
            onlineMemberDivider = false;
            nonMemberDivider = false;
        }
        long onlineNonMemberFlag = dirtyFlags & 0x1000000000000000L;
        int onlineNonMemberSign = onlineNonMemberFlag < 0L ? -1 : onlineNonMemberFlag == 0L ? 0 : 1;
        boolean showSections;
        // Together with the showStatus step below, showSections ends up as showStatus OR (online
        // raffle AND not member AND favorite). Example: showStatus false, online, non-member and
        // favorite gives true; the same with isMember true gives false.
        if ((dirtyFlags2 & 0x20000L) != 0L && onlineNonMember) {
            showSections = isFavorite;
        } else {
            showSections = false;
        }
        // The favorite divider shows only for a favorited online raffle.
        boolean showFavoriteDivider = (dirtyFlags & 0x4004000100L) != 0L && onlineRaffle ? isFavorite : false;
        // True only when the raffle is online or the user is a member, and the item is a favorite.
        boolean showPaymentSummary = paymentVisibilityDirty != 0L && onlineOrMember ? isFavorite : false;
        long memberDirty = dirtyFlags & 0x4086000100L;
        boolean onlineMemberFavorite;
        if (memberDirty != 0L) {
            // onlineMember was already reduced to false when its mask was clean, so this stays
            // false as well.
            if (onlineMember) {
                onlineMemberFavorite = isFavorite;
            } else {
                onlineMemberFavorite = false;
            }
            if (memberDirty != 0L) {
                // Records true as 1L << 50 and false as 1L << 49. Bit 49 reopens the notShipping
                // step below.
                dirtyFlags |= onlineMemberFavorite ? 1125899906842624L : 562949953421312L;
            }
        } else {
            onlineMemberFavorite = false;
        }
        long sectionsDirty = dirtyFlags & 0x4086004100L;
        // Adds showStatus into showSections under the same six-bit mask used for the status
        // branch.
        if (sectionsDirty != 0L) {
            if (showStatus) {
                showSections = true;
            }
            if (sectionsDirty != 0L) {
                // Local dirtyFlags2 bit 24 records showSections true and bit 23 false. Bit 24
                // gates the notShipping value.
                dirtyFlags2 |= showSections ? 16777216L : 8388608L;
            }
        } else {
            showSections = false;
        }
        boolean notShipping;
        // Runs for bit 49 (onlineMemberFavorite false) or for showSections true. It re-records the
        // shipping branch bits, then derives notShipping only in the showSections case.
        if ((dirtyFlags & 0x2000000000000L) != 0L || (dirtyFlags2 & 0x1000000L) != 0L) {
            if ((dirtyFlags & 0x4002000000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags2 |= 0x10L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags2 |= 8L;
                }
            }
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                if (isShipping) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags2 & 0x1000000L) != 0L) {
                notShipping = !isShipping;
            } else {
                notShipping = false;
            }
        } else {
            notShipping = false;
        }
        long detailsDirty = dirtyFlags & 0x4086000100L;
        boolean showDetails;
        // Details and phone text show when shipping, or for a favorited online raffle with a
        // member.
        if (detailsDirty != 0L) {
            // Example: a favorite online raffle with a member shows details even when isShipping
            // is false.
            if (onlineMemberFavorite) {
                showDetails = true;
            } else {
                showDetails = isShipping;
            }
        } else {
            showDetails = false;
        }
        long sectionsVisibilityDirty = dirtyFlags & 0x4086004100L;
        // Address and shipping method sections show only when showSections is true and isShipping
        // is false. notShipping is computed only on the showSections-true branch and stays false
        // otherwise.
        if (sectionsVisibilityDirty != 0L && showSections) {
            sectionsVisible = notShipping;
        }
        // The submit listener comes from setOnSubmitClick and is bound through the click binder.
        if ((dirtyFlags & 0x4000001000L) != 0L) {
            mBindingComponent.getClickBinder().bindClick(submitButton, onSecondaryClick);
        }
        if ((dirtyFlags & 0x4000800000L) != 0L) {
            // Text and progress bar switch together, so the busy label and the bar are never out
            // of step.
            TextViewBindingAdapter.setText(submitButton, submitLabel);
            progressBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isBuyNow));
        }
        // Called again on each setMessage or whole-object change, even when the same model is
        // passed.
        if ((0x4000000004L & dirtyFlags) != 0L) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(coordinatorLayout, addressItem);
        }
        if ((0x4000000400L & dirtyFlags) != 0L) {
            // The spacers show before entry; the entered text and entry status show after entry.
            topSpace.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notEntered));
            hasEnteredText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasEntered));
            bottomSpace.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notEntered));
            entryStatusText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasEntered));
        }
        if ((0x4000000008L & dirtyFlags) != 0L) {
            // The toolbar child receives the model, and executeBindingsOn at the end binds it in
            // this pass.
            toolbarBinding.setLabelModel(paymentSummary);
        }
        if ((0x4004000000L & dirtyFlags) != 0L) {
            // The same isFavorite flag goes to three children under different setter names.
            toolbarBinding.setFlagG(isFavorite);
            itemInfoBinding.setHighlighted(isFavorite);
            nonLrItemBinding.setHideDetails(isFavorite);
        }
        if ((0x4001000000L & dirtyFlags) != 0L) {
            // The edit listener goes on removeLayout.
            mBindingComponent.getClickBinder().bindClick(removeLayout, onRemoveClick);
        }
        if ((dirtyFlags & 0x4000000100L) != 0L) {
            // The title and both children's product are updated together, so the title's online or
            // in-store wording matches the product the children show.
            TextViewBindingAdapter.setText(titleText, titleLabel);
            itemInfoBinding.setProduct(product);
            nonLrItemBinding.setLaunchProduct(product);
        }
        if ((0x4000010000L & dirtyFlags) != 0L) {
            // Written only when isSelected or a full refresh is pending.
            TextViewBindingAdapter.setText(selectionText, selectionLabel);
        }
        if ((0x4080000000L & dirtyFlags) != 0L) {
            // The selection text is visible only to members.
            selectionText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isMember));
            itemInfoBinding.setShowDetails(isMember);
            // The lightning round's entry shows its item info above, not the non-LR entry's.
            nonLrItemBinding.setHideStatus(isMember);
        }
        if (detailsDirty != 0L) {
            // Details layout and phone text share one visibility.
            detailsLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showDetails));
            phoneText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showDetails));
        }
        if ((dirtyFlags & 0x4002000000L) != 0L) {
            TextViewBindingAdapter.setText(sizeText, sizeLabel);
            // The same isShipping flag expands itemInfoBinding and changes the two labels.
            itemInfoBinding.setExpanded(isShipping);
            TextViewBindingAdapter.setText(shippingTypeText, shippingTypeLabel);
        }
        if ((0x4000008000L & dirtyFlags) != 0L) {
            // The listener from setOnSelectStoresClick goes on statusText.
            mBindingComponent.getClickBinder().bindClick(statusText, onCartClick);
        }
        if ((0x4002004000L & dirtyFlags) != 0L) {
            // Covers both status sources: the shipping-based text and the status_shown override.
            TextViewBindingAdapter.setText(statusText, statusLabel);
        }
        // setActivated exists from API 11; the check keeps older builds away from that call.
        if ((0x4000004000L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
            statusText.setActivated(showStatus);
        }
        if ((0x4100000001L & dirtyFlags) != 0L) {
            // Only the address header model's listener mask applies here. A change to its enabled
            // state alone leaves the listener untouched.
            mBindingComponent.getClickBinder().bindClick(addressLayout, viewModelClickListener);
        }
        if (sectionsVisibilityDirty != 0L) {
            // Address and shipping method sections share one visibility value.
            addressLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(sectionsVisible));
            shippingMethodLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(sectionsVisible));
        }
        if ((0x4000200000L & dirtyFlags) != 0L) {
            // The header is activated only when an address is present, using the flag computed
            // under this same mask.
            addressBinding.setAddress(shippingAddress);
            if (getBuildSdkInt() >= 11) {
                shippingAddressHeader.setActivated(hasShippingAddress);
            }
        }
        if ((0x4000040000L & dirtyFlags) != 0L) {
            // The same name reaches both item info children.
            itemInfoBinding.setText(name);
            nonLrItemBinding.setTagline(name);
        }
        if ((0x4000020000L & dirtyFlags) != 0L) {
            // The superclass date string goes to itemInfoBinding as a badge and to
            // nonLrItemBinding as a subtitle.
            itemInfoBinding.setBadge(dateValue);
            nonLrItemBinding.setSubtitle(dateValue);
        }
        if ((0x4000000200L & dirtyFlags) != 0L) {
            // allowEntry toggles dateText visibility.
            dateText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(allowEntry));
        }
        if ((dirtyFlags & 0x4004000100L) != 0L) {
            // Written under the product and isFavorite bits, the two inputs of
            // showFavoriteDivider.
            favoriteDivider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showFavoriteDivider));
        }
        if ((0x4400000010L & dirtyFlags) != 0L) {
            // The button model's listener goes on shippingMethodLayout.
            mBindingComponent.getClickBinder().bindClick(shippingMethodLayout, buttonClickListener);
        }
        if ((0x4000000800L & dirtyFlags) != 0L) {
            // isWinner drives only this visibility.
            winnerText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isWinner));
        }
        if ((0x4000000040L & dirtyFlags) != 0L) {
            // Text, visibility and header activation all come from the same shipping option bit,
            // so they change together.
            TextViewBindingAdapter.setText(shippingOptionText, shippingOptionLabel);
            shippingOptionText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasShippingOption));
            if (getBuildSdkInt() >= 11) {
                shippingMethodHeader.setActivated(hasShippingOption);
            }
        }
        if ((dirtyFlags & 0x4080000100L) != 0L) {
            // Quantity and footer dividers take complementary values.
            dividerQuantity.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(nonMemberDivider));
            dividerFooter.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(onlineMemberDivider));
            TextViewBindingAdapter.setText(entryStatusText, entryStatusLabel);
        }
        if ((0x5000000020L & dirtyFlags) != 0L) {
            // The secondary model's enabled state reaches both the summary layout and its header,
            // along with the end icon.
            paymentSummaryLayout.setEnabled(secondaryEnabled);
            TextViewBindingAdapter.setDrawableStart(paymentHeader, secondaryDrawable);
            paymentHeader.setEnabled(secondaryEnabled);
        }
        if ((0x6000000020L & dirtyFlags) != 0L) {
            // Written under the listener mask of the secondary model, separately from its enabled
            // state.
            mBindingComponent.getClickBinder().bindClick(paymentSummaryLayout, secondaryClickListener);
        }
        if ((0x4084000100L & dirtyFlags) != 0L) {
            // Written under product, isFavorite, isMember and full refresh, the inputs of
            // showPaymentSummary.
            paymentSummaryLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showPaymentSummary));
        }
        if ((0x4000400000L & dirtyFlags) != 0L) {
            // Receives null when no payment method is set.
            paymentBinding.setPayment(paymentObject);
            noPaymentLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(noPaymentMethod));
            if (getBuildSdkInt() >= 11) {
                paymentHeader.setActivated(hasPaymentMethod);
            }
        }
        if ((0x4040000000L & dirtyFlags) != 0L) {
            // The overlay shows when isEditable is false.
            editDisabledOverlay.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notEditable));
        }
        if ((0x4020000000L & dirtyFlags) != 0L) {
            // isRefundable drives only this visibility.
            refundableText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isRefundable));
        }
        if ((dirtyFlags & 0x4082000000L) != 0L) {
            // Written under isShipping, isMember and full refresh.
            shippingInfoLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showShippingInfo));
        }
        // Only invalidateAll sets bit 38 on its own, so these fixed strings are written once per
        // full refresh and not on ordinary changes.
        if ((0x4000000000L & dirtyFlags) != 0L) {
            TextView emailText = this.emailText;
            TextViewBindingAdapter.setText(emailText, emailText.getResources().getString(R.string.email_label));
            TextViewBindingAdapter.setText(paymentHeader, paymentHeader.getResources().getString(R.string.payment_header));
            TextViewBindingAdapter.setText(shippingAddressHeader,
                    shippingAddressHeader.getResources().getString(R.string.shipping_address_header));
        }
        if ((0x4000000080L & dirtyFlags) != 0L) {
            // The listener from setOnContinueClick goes on quantityText.
            mBindingComponent.getClickBinder().bindClick(quantityText, ctaListener);
        }
        if ((0x4000002000L & dirtyFlags) != 0L) {
            // The activated state follows hasQuantity, so 0 and negative counts are not activated.
            TextViewBindingAdapter.setText(quantityText, quantityLabel);
            if (getBuildSdkInt() >= 11) {
                quantityText.setActivated(hasQuantity);
            }
        }
        if ((0x4800000010L & dirtyFlags) != 0L) {
            // Icon and enabled state of the shipping method header come from buttonViewModel under
            // its enabled mask.
            TextViewBindingAdapter.setDrawableStart(shippingMethodHeader, buttonDrawable);
            shippingMethodHeader.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x4200000001L) != 0L) {
            // Icon and enabled state of the shipping address header come from viewModel under its
            // enabled mask.
            TextViewBindingAdapter.setDrawableStart(shippingAddressHeader, viewModelDrawable);
            shippingAddressHeader.setEnabled(viewModelEnabled);
        }
        // Children run after this binding has pushed its new values into them, so they bind in the
        // same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(itemInfoBinding);
        executeBindingsOn(nonLrItemBinding);
        executeBindingsOn(addressBinding);
        executeBindingsOn(paymentBinding);
    }
}
