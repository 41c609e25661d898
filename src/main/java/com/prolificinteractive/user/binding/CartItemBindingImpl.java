/*
 * Binds one cart entry and a few row-level flags onto a cart row layout: product name, attributes,
 * promotion line, quantity, raffle or buy-now status, price, an optional subtitle and two click
 * targets. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and asks
 * for a rebind. executeBindings later takes and clears those bits in one step, derives only the
 * values whose inputs changed, and writes them to the views. It also feeds a nested price binding,
 * which it flushes at the end. The constructor ends with invalidateAll so the first pass writes
 * every view.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFShortProduct;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding2.AttributeTextBinder;

import java.util.List;

public class CartItemBindingImpl extends CartItemBinding  {

/**
 * Describes one included layout: the container at binding slot 4 hosts the price layout, whose
 * binding is placed in slot 12 of the 15-slot array.
 */
private static final ViewDataBinding.IncludedLayouts INCLUDES;
/**
 * Maps the two views that are located by id rather than by binding tag to array slots 13 and 14.
 */
private static final SparseIntArray VIEW_ID_MAP;
static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    INCLUDES.setIncludes(4, new String[] {"include_cart_item_price"}, new int[] {12}, new int[] {R.layout.include_cart_item_price});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.productImage, 13);
    VIEW_ID_MAP.put(R.id.detailsContainer, 14);
}
// dirty flag bits: 0x1 cartItem, 0x2 clickHandler, 0x8 secondaryClickHandler,
// 0x10 subtitle, 0x20 selected, 0x40 enabled, 0x80 invalidate all
private long mDirtyFlags = -1L;
// views
private final TextView mboundView10;
private final TextView mboundView11;
private final RelativeLayout mboundView0;
/**
 * Nested binding for the price layout; its setters only queue work, so executeBindings must flush
 * it with executeBindingsOn.
 */
private final CartItemPriceBinding mboundView12;
private final TextView mboundView5;
private final TextView mboundView7;
private final TextView mboundView8;
private final TextView mboundView9;

public CartItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and fills a 15-slot array, indexed as in INCLUDES and
    // VIEW_ID_MAP, that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
}
private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed here is the count of observable fields this binding listens to, which is why
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (SquareImageView) bindings[13]
        , (TextView) bindings[2]
        , (ImageButton) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[14]
        );
    // executeBindings calls getClickBinder on the binding component, so construction checks up
    // front that a component was supplied.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    // Clearing the tags removes the markers mapBindings used to find these views, leaving the tags
    // free for other use.
    this.attributesText.setTag(null);
    this.labelText.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (CartItemPriceBinding) bindings[12];
    // Registers the nested binding as a child so it is tied to this binding's lifecycle and
    // rebinding.
    setContainedBinding(mboundView12);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.productName.setTag(null);
    this.secondaryButton.setTag(null);
    this.uiAvailabilityButton.setTag(null);
    setRootTag(root);
    // Sets bit 0x80, which matches every mask tested in executeBindings, so the first pass writes
    // all views even if no setter has run.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Replaces, rather than ORs into, the pending bits, because 0x80 alone already selects
            // every update.
            mDirtyFlags = 0x80L;
    }
    // The nested price binding keeps its own dirty bits, so it is invalidated separately.
    mboundView12.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested price binding also counts, even when this binding is clean.
    if (mboundView12.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public void setCartItem(com.torvolio.android.api.entities.cart.TorvolioCartItem CartItem) {
    // The field is written before the bit is set, so a rebind that sees the bit also sees the new
    // value.
    this.mCartItem = CartItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cartItem);
    super.requestRebind();
}
@Override
public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
}
@Override
public void setSecondaryClickHandler(android.view.View.OnClickListener SecondaryClickHandler) {
    this.mSecondaryClickHandler = SecondaryClickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.secondaryClickHandler);
    super.requestRebind();
}
@Override
public void setSubtitle(java.lang.String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
}
@Override
public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
}
@Override
public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so no field change is consumed here.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and zeroing the bits in one locked step means a setter running during this pass
        // sets a fresh bit and causes another pass, instead of its change being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Inputs are copied to locals so the whole pass works from one consistent set of values.
    TorvolioCartItem cartItem = mCartItem;
    View.OnClickListener clickHandler = mClickHandler;
    View.OnClickListener secondaryClickHandler = mSecondaryClickHandler;
    String subtitle = mSubtitle;
    boolean selected = mSelected;
    boolean enabled = mEnabled;

    double cartItemDisplayedPrice = 0.0;
    boolean subtitleVisible = false;
    boolean cartItemHasDiscount;
    boolean cartItemHasPromotion;
    boolean cartItemIsRaffle;
    boolean cartItemNotRaffle;
    List<PCFAttribute> cartItemSkuAttributes;
    PCFSku cartItemSku;
    boolean cartItemNoDiscount;
    String cartItemProductName;
    String cartItemSkuColorLabel;
    String cartItemStatusText;
    String cartItemQuantityString;
    double cartItemTotalDiscountedPrice;
    double cartItemProductPrice;
    String cartItemQuantityText;
    double cartItemProductDiscountedPrice;
    String cartItemPromotionDescription;
    String cartItemSkuSize;

    // 0x91 covers cart item, subtitle or invalidate-all; the subtitle is included because its
    // visibility depends on availability derived from the cart item.
    if ((dirtyFlags & 0x91L) != 0) {
        // 0x81 means the cart item itself changed, or everything did. A subtitle-only change skips
        // the lookups and takes the null and false defaults below.
        long cartItemFlags = dirtyFlags & 0x81L;
        if (cartItemFlags != 0) {
            PCFShortProduct cartItemProduct;
            int cartItemQuantity;
            if (cartItem != null) {
                cartItemTotalDiscountedPrice = cartItem.getTotalDiscountedPrice();
                cartItemPromotionDescription = cartItem.getPromotionDescription();
                cartItemProduct = cartItem.getProduct();
                cartItemSku = cartItem.getSku();
                cartItemQuantity = cartItem.getQuantity();
            }
            else {
                cartItemTotalDiscountedPrice = 0.0;
                cartItemPromotionDescription = null;
                cartItemProduct = null;
                cartItemSku = null;
                cartItemQuantity = 0;
            }
            // The discount test is an exact comparison with 0.0: a total discounted price of 12.5
            // counts as discounted, and 0.0 means no discount.
            cartItemHasDiscount = cartItemTotalDiscountedPrice != 0.0;
            cartItemNoDiscount = cartItemTotalDiscountedPrice == 0.0;
            cartItemHasPromotion = cartItemPromotionDescription != null;
            cartItemQuantityText = mboundView8.getResources().getString(R.string.quantityX, Integer.valueOf(cartItemQuantity));
            cartItemQuantityString = Integer.toString(cartItemQuantity);
            if (cartItemFlags != 0) {
                if (cartItemHasDiscount) {
                        // The higher bits record which branch was taken. 0x40000 (no discount)
                        // later allows the total price to be read, and 0x80000 marks the
                        // discounted case.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if (cartItemProduct != null) {
                cartItemProductDiscountedPrice = cartItemProduct.getDiscountedPrice();
                cartItemProductPrice = cartItemProduct.getPrice();
                cartItemProductName = cartItemProduct.getName();
            }
            else {
                cartItemProductDiscountedPrice = 0.0;
                cartItemProductPrice = 0.0;
                cartItemProductName = null;
            }
            PCFColor cartItemSkuColor;
            if (cartItemSku != null) {
                cartItemSkuAttributes = cartItemSku.getAttributes();
                cartItemSkuColor = cartItemSku.getColor();
                cartItemSkuSize = cartItemSku.getSize();
            }
            else {
                cartItemSkuAttributes = null;
                cartItemSkuColor = null;
                cartItemSkuSize = null;
            }
            cartItemSkuColorLabel = cartItemSkuColor != null ? cartItemSkuColor.getLabel() : null;
        }
        else {
            cartItemTotalDiscountedPrice = 0.0;
            cartItemProductDiscountedPrice = 0.0;
            cartItemProductPrice = 0.0;
            cartItemQuantityText = null;
            cartItemQuantityString = null;
            cartItemProductName = null;
            cartItemSkuAttributes = null;
            cartItemPromotionDescription = null;
            cartItemSkuColorLabel = null;
            cartItemSku = null;
            cartItemSkuSize = null;
            cartItemNoDiscount = false;
            cartItemHasDiscount = false;
            cartItemHasPromotion = false;
        }
        // safeUnbox turns a null Boolean into false, so a missing cart item, or a null raffle
        // flag, is treated as not a raffle.
        cartItemIsRaffle = ViewDataBinding.safeUnbox(cartItem != null ? cartItem.isRaffle() : null);
        if ((dirtyFlags & 0x81L) != 0) {
            if (cartItemIsRaffle) {
                    // Branch marker: 0x400, set only for non-raffle items, later allows status
                    // visibility to follow SKU availability.
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
            }
        }
        // The status label is chosen only when the cart item changed; it reads the raffle string
        // or the buy-now string.
        cartItemStatusText = (dirtyFlags & 0x81L) != 0
                ? mboundView10.getResources().getString(cartItemIsRaffle ? R.string.raffle : R.string.buyItNow)
                : null;
        cartItemNotRaffle = !cartItemIsRaffle;
        if ((dirtyFlags & 0x91L) != 0) {
            // 0x200000 marks a non-raffle item and lets the SKU availability lookup below run.
            dirtyFlags |= cartItemNotRaffle ? 0x200000L : 0x100000L;
        }
    }
    else {
        cartItemProductDiscountedPrice = 0.0;
        cartItemProductPrice = 0.0;
        cartItemTotalDiscountedPrice = 0.0;
        cartItemSkuSize = null;
        cartItemSkuColorLabel = null;
        cartItemNotRaffle = false;
        cartItemStatusText = null;
        cartItemSkuAttributes = null;
        cartItemSku = null;
        cartItemQuantityText = null;
        cartItemProductName = null;
        cartItemHasDiscount = false;
        cartItemHasPromotion = false;
        cartItemQuantityString = null;
        cartItemPromotionDescription = null;
        cartItemIsRaffle = false;
        cartItemNoDiscount = false;
    }
    // notSelected is derived only when selection (0x20) or everything (0x80) changed; otherwise it
    // stays false and goes unused.
    boolean notSelected = (dirtyFlags & 0xa0L) != 0 ? !selected : false;
    long enabledFlags = dirtyFlags & 0xc0L;
    float secondaryButtonTopMargin;
    float productNameTopMargin;
    if (enabledFlags != 0) {
        if (enabledFlags != 0) {
            long flagsWithDimension;
            long flagsWithMargin;
            // Enabled picks the large dimension for both top margins, and disabled picks the small
            // one. getDimension returns the value in pixels.
            if (enabled) {
                    flagsWithDimension = dirtyFlags | 0x2000L;
                    flagsWithMargin = 0x8000L;
            }
            else {
                    flagsWithDimension = dirtyFlags | 0x1000L;
                    flagsWithMargin = 0x4000L;
            }
            dirtyFlags = flagsWithDimension | flagsWithMargin;
        }
        secondaryButtonTopMargin = secondaryButton.getResources()
                .getDimension(enabled ? R.dimen.largeDimension : R.dimen.smallDimension);
        productNameTopMargin = productName.getResources()
                .getDimension(enabled ? R.dimen.largeDimension : R.dimen.smallDimension);
    }
    else {
        productNameTopMargin = 0.0F;
        secondaryButtonTopMargin = 0.0F;
    }
    // The undiscounted total is fetched only on the no-discount branch (0x40000) with a non-null
    // item; otherwise it stays 0.0 and is not displayed.
    double cartItemTotalPrice = (dirtyFlags & 0x40000L) != 0 && cartItem != null ? cartItem.getTotalPrice() : 0.0;
    boolean cartItemSkuAvailable;
    boolean statusVisible;
    // 0x200400 is either non-raffle marker. The SKU is read again from the cart item because a
    // subtitle-only pass left cartItemSku null.
    if ((dirtyFlags & 0x200400L) != 0) {
        if (cartItem != null) {
            cartItemSku = cartItem.getSku();
        }
        if (cartItemSku != null) {
            cartItemSkuAvailable = cartItemSku.isAvailable();
        }
        else {
            cartItemSkuAvailable = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // For a non-raffle item, the status text is shown only when its SKU is unavailable.
            statusVisible = !cartItemSkuAvailable;
        }
        else {
            statusVisible = false;
        }
    }
    else {
        cartItemSkuAvailable = false;
        statusVisible = false;
    }
    if ((dirtyFlags & 0x81L) != 0) {
        // a raffle always shows its status text
        if (cartItemIsRaffle) {
            // This overrides the availability rule for raffles, whose status label is always
            // visible.
            statusVisible = true;
        }
        // Example: total discounted price 0.0 means no discount, so the displayed price falls back
        // to getTotalPrice, say 40.0.
        cartItemDisplayedPrice = cartItemHasDiscount ? cartItemTotalDiscountedPrice : cartItemTotalPrice;
    }
    else {
        statusVisible = false;
    }
    long raffleFlags = dirtyFlags & 0x91L;
    if (raffleFlags != 0) {
        // only non-raffle items count as available
        if (!cartItemNotRaffle) {
            // A raffle item is forced to unavailable, which hides its price, its line price and
            // the subtitle, and disables the quantity views.
            cartItemSkuAvailable = false;
        }
        if (raffleFlags != 0) {
            if (cartItemSkuAvailable) {
                    // 0x20000 records an available SKU and allows the null check on the subtitle
                    // below.
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
    }
    else {
        cartItemSkuAvailable = false;
    }
    boolean subtitleNotNull = (dirtyFlags & 0x20000L) != 0 && subtitle != null;
    long subtitleFlags = dirtyFlags & 0x91L;
    // The subtitle shows only for an available non-raffle item with a non-null subtitle. For
    // example, a raffle with subtitle "x" keeps it hidden.
    if (subtitleFlags != 0 && cartItemSkuAvailable) {
        subtitleVisible = subtitleNotNull;
    }

    // All cart-derived view writes happen together on cart-item or invalidate-all passes.
    if ((dirtyFlags & 0x81L) != 0) {
        AttributeTextBinder.bindAttributes(this.attributesText, cartItemSkuColorLabel, cartItemSkuSize, cartItemSkuAttributes);
        TextViewBindingAdapter.setText(this.mboundView10, cartItemStatusText);
        this.mboundView10.setVisibility(ViewBindingAdapter.toVisibility(statusVisible));
        this.mboundView12.setDiscountedPrice(cartItemProductDiscountedPrice);
        this.mboundView12.setPrice(cartItemProductPrice);
        // These setters only queue values on the nested binding; the final executeBindingsOn
        // applies them.
        this.mboundView12.setPriceVisibility(ViewBindingAdapter.toVisibility(cartItemSkuAvailable));
        TextViewBindingAdapter.setText(this.mboundView5, cartItemPromotionDescription);
        this.mboundView5.setVisibility(ViewBindingAdapter.toVisibility(cartItemHasPromotion));
        this.mboundView7.setEnabled(cartItemSkuAvailable);
        TextViewBindingAdapter.setText(this.mboundView7, cartItemQuantityString);
        this.mboundView8.setEnabled(cartItemSkuAvailable);
        TextViewBindingAdapter.setText(this.mboundView8, cartItemQuantityText);
        // Shows either the discounted total or the plain total, chosen above, through the currency
        // formatter.
        TextViewBindingAdapter.setText(this.mboundView9, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(cartItemDisplayedPrice));
        this.mboundView9.setVisibility(ViewBindingAdapter.toVisibility(cartItemSkuAvailable));
        TextViewBindingAdapter.setText(this.productName, cartItemProductName);

        if (getBuildSdkInt() >= 11) {
            // The activated state is only available from API 11, hence the version check. It
            // mirrors the no-discount case for the line price view.
            this.mboundView9.setActivated(cartItemNoDiscount);
        }
    }
    // Enabled changes touch the label's visibility and the top margins on the product name and the
    // secondary button.
    if ((dirtyFlags & 0xc0L) != 0) {
        this.labelText.setVisibility(ViewBindingAdapter.toVisibility(enabled));
        ViewBindingAdapter.setTopMarginPx(this.productName, productNameTopMargin);
        ViewBindingAdapter.setTopMarginPx(this.secondaryButton, secondaryButtonTopMargin);
    }
    if ((0x90L & dirtyFlags) != 0) {
        // The subtitle text is updated on its own bit. Its visibility is updated under the wider
        // 0x91 mask, since it also depends on the cart item.
        TextViewBindingAdapter.setText(this.mboundView11, subtitle);
    }
    if (subtitleFlags != 0) {
        this.mboundView11.setVisibility(ViewBindingAdapter.toVisibility(subtitleVisible));
    }
    if ((0x82L & dirtyFlags) != 0) {
        // The primary handler is attached to the short quantity view through the component's
        // ClickBinder.
        this.mBindingComponent.getClickBinder().bindClick(this.mboundView7, clickHandler);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        // Selection swaps between the short quantity view and the longer quantity text, and shows
        // the secondary button only when selected.
        mboundView7.setVisibility(ViewBindingAdapter.toVisibility(selected));
        mboundView8.setVisibility(ViewBindingAdapter.toVisibility(notSelected));
        secondaryButton.setVisibility(ViewBindingAdapter.toVisibility(selected));
    }
    if ((dirtyFlags & 0x88L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.secondaryButton, secondaryClickHandler);
    }
    // Runs the nested price binding now so its queued values land in the same frame as this row.
    executeBindingsOn(mboundView12);
}
    }
