/*
 * Binds one cart line item to a cart row layout. Each setter stores a value, sets a bit in a
 * shared dirty mask and asks for a rebind; executeBindings later reads and clears that mask and
 * updates only the views tied to the bits that are set. The cart item drives the name, sku
 * attributes, prices, quantity, promotion, the in-store badge and the raffle or unavailable label,
 * while the description together with sku availability decides whether the title is shown. Price
 * values go to an included price binding, which is invalidated, checked for pending work and
 * executed together with this one. Click listeners are attached through the binding component's
 * click binder, so a component that supplies one must be passed in.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFShortProduct;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding2.AttributeTextBinder;

import java.util.List;

public class ItemCartBopisBinding extends SkuCartItemBinding{

    /**
     * Include map with 18 binding slots in all: the price layout is included inside the view in
     * slot 3, and its binding goes into slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are looked up by id rather than by binding tag, mapped to slots 15, 16 and 17.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(3, 
            new String[] {"include_cart_item_price"},
            new int[] {14},
            new int[] {R.layout.include_cart_item_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 15);
        sViewsWithIds.put(R.id.item_details, 16);
        sViewsWithIds.put(R.id.item_icon, 17);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Views held only by this subclass; the remaining slot views are handed to the superclass
     * constructor.
     */
    private final android.widget.TextView titleText;
    private final android.widget.LinearLayout itemContainer;
    /**
     * Child binding for the included price layout; it is kept in step through invalidateAll,
     * hasPendingBindings and executeBindingsOn.
     */
    private final com.prolificinteractive.user.binding.CartItemPriceBinding priceBinding;
    private final android.widget.TextView promotionText;
    private final android.widget.TextView quantityText;
    private final android.widget.TextView quantityLabel;
    private final android.widget.TextView totalPriceText;
    private final android.widget.TextView raffleText;

    /**
     * Scans the root's view tree once with mapBindings into an 18-slot array, then unpacks that
     * array in the private constructor.
     */
    public ItemCartBopisBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCartBopisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match sIncludes, sViewsWithIds and the layout's tags; a wrong index
        // casts the wrong view and throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.torvolio.android.base.utils.views.SquareImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            );
        // Fails at construction when the component has no ClickBinder, since executeBindings calls
        // getClickBinder on it for four views.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // The binding tags have served their purpose once mapBindings has found each view, so they
        // are cleared.
        this.attributesText.setTag(null);
        this.removeText.setTag(null);
        this.inStoreBadge.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[13];
        this.itemContainer.setTag(null);
        this.priceBinding = (com.prolificinteractive.user.binding.CartItemPriceBinding) bindings[14];
        // Registers the included price binding as a child of this binding.
        setContainedBinding(this.priceBinding);
        this.promotionText = (android.widget.TextView) bindings[4];
        this.promotionText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[6];
        this.quantityText.setTag(null);
        this.quantityLabel = (android.widget.TextView) bindings[7];
        this.quantityLabel.setTag(null);
        this.totalPriceText = (android.widget.TextView) bindings[8];
        this.totalPriceText.setTag(null);
        this.raffleText = (android.widget.TextView) bindings[9];
        this.raffleText.setTag(null);
        this.productNameText.setTag(null);
        this.editButton.setTag(null);
        this.actionsContainer.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x80 alone makes every branch in
                // executeBindings true, so any other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The price binding keeps its own mask, so it has to be invalidated separately.
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change that is pending only in the included price binding still counts as pending
        // here.
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnRemoveClickListener(android.view.View.OnClickListener OnRemoveClickListener) {
        // Every setter follows the same order: store the value, set its own bit (0x1 here; cart
        // item 0x2, add 0x4, delete 0x8, edit 0x10, description 0x20, selected 0x40), notify
        // observers, then schedule a rebind; views change only in executeBindings.
        this.mOnRemoveClickListener = OnRemoveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onRemoveClickListener);
        super.requestRebind();
    }
    @Override
    public void setCartItem(com.torvolio.android.api.entities.cart.TorvolioCartItem CartItem) {
        // A null cart item is accepted; executeBindings then binds zero prices, null texts and a
        // quantity of 0.
        this.mCartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cartItem);
        super.requestRebind();
    }
    @Override
    public void setOnAddClickListener(android.view.View.OnClickListener OnAddClickListener) {
        this.mOnAddClickListener = OnAddClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onAddClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnDeleteClickListener(android.view.View.OnClickListener OnDeleteClickListener) {
        this.mOnDeleteClickListener = OnDeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onDeleteClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnEditClickListener(android.view.View.OnClickListener OnEditClickListener) {
        this.mOnEditClickListener = OnEditClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onEditClickListener);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Only the visibility of the quantity views and the edit button depends on this flag.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter called during binding
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onRemoveClickListener = mOnRemoveClickListener;
        TorvolioCartItem cartItem = mCartItem;
        android.view.View.OnClickListener onAddClickListener = mOnAddClickListener;
        android.view.View.OnClickListener onDeleteClickListener = mOnDeleteClickListener;
        android.view.View.OnClickListener onEditClickListener = mOnEditClickListener;
        java.lang.String description = mDescription;
        boolean selected = mSelected;

        // On branches that skip a view, these locals keep zero, null or false defaults and are
        // never applied.
        double shownTotalPrice = 0.0;
        boolean isRaffle;
        double productPrice;
        String formatQuantityString;
        boolean noDiscount;
        String skuSize;
        PCFSku sku;
        boolean notInStoreOnly;
        String skuColorLabel;
        String promotionDescription;
        String raffleLabel;
        boolean hasPromotion;
        boolean hasDiscount;
        String stringValueOfCartItemQuantity;
        double productDiscountedPrice;
        boolean notRaffle;
        String productName;
        List<PCFAttribute> skuAttributes;
        double totalDiscountedPrice;

        // 0xa2 covers cart item (0x2), description (0x20) and a full rebind (0x80); description is
        // included because title visibility depends on cart-item availability.
        if ((dirtyFlags & 0xa2L) != 0) {
            // Cart-item fields are read only when the cart item changed or a full rebind runs; a
            // change to the description alone takes the else branch.
            if ((dirtyFlags & 0x82L) != 0) {
                PCFShortProduct product;
                Boolean availableInStoreOnly;
                int quantity;
                if (cartItem != null) {
                    totalDiscountedPrice = cartItem.getTotalDiscountedPrice();
                    promotionDescription = cartItem.getPromotionDescription();
                    product = cartItem.getProduct();
                    availableInStoreOnly = cartItem.isAvailableInStoreOnly();
                    sku = cartItem.getSku();
                    quantity = cartItem.getQuantity();
                } else {
                    totalDiscountedPrice = 0.0;
                    promotionDescription = null;
                    product = null;
                    availableInStoreOnly = null;
                    sku = null;
                    quantity = 0;
                }
                // A zero discounted total means no discount: 0.0 gives hasDiscount false and
                // noDiscount true, while 18.0 gives the reverse.
                hasDiscount = totalDiscountedPrice != 0.0;
                noDiscount = totalDiscountedPrice == 0.0;
                hasPromotion = promotionDescription != null;
                boolean inStoreOnly = ViewDataBinding.safeUnbox(availableInStoreOnly);
                formatQuantityString = quantityLabel.getResources().getString(R.string.cart_item_quantity_format, Integer.valueOf(quantity));
                stringValueOfCartItemQuantity = Integer.toString(quantity);
                // Bits 0x100 and above are not setter bits; they record branch choices within this
                // pass so later steps read only what they need. For example, 0x10000 means the
                // full total price must be read.
                if (hasDiscount) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                if (product != null) {
                    productDiscountedPrice = product.getDiscountedPrice();
                    productPrice = product.getPrice();
                    productName = product.getName();
                } else {
                    productDiscountedPrice = 0.0;
                    productPrice = 0.0;
                    productName = null;
                }
                PCFColor skuColor;
                if (sku != null) {
                    skuAttributes = sku.getAttributes();
                    skuColor = sku.getColor();
                    skuSize = sku.getSize();
                } else {
                    skuAttributes = null;
                    skuColor = null;
                    skuSize = null;
                }
                skuColorLabel = skuColor != null ? skuColor.getLabel() : null;
                // A null availableInStoreOnly unboxes to false, which makes notInStoreOnly true,
                // so the badge and the item container are shown.
                notInStoreOnly = ViewDataBinding.safeUnbox(Boolean.valueOf(!inStoreOnly));
            } else {
                totalDiscountedPrice = 0.0;
                productDiscountedPrice = 0.0;
                productPrice = 0.0;
                formatQuantityString = null;
                stringValueOfCartItemQuantity = null;
                productName = null;
                skuAttributes = null;
                promotionDescription = null;
                skuColorLabel = null;
                notInStoreOnly = false;
                sku = null;
                skuSize = null;
                noDiscount = false;
                hasDiscount = false;
                hasPromotion = false;
            }
            // Computed even when only the description changed, because title visibility needs it;
            // a null cart item or a null result gives false.
            isRaffle = ViewDataBinding.safeUnbox(cartItem != null ? cartItem.isRaffle() : null);
            if ((dirtyFlags & 0x82L) != 0) {
                // A non-raffle item sets 0x100, which later lets sku availability decide
                // raffleOrUnavailable; a raffle item sets 0x200 and skips that check.
                if (isRaffle) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (isRaffle) {
                    // The same text view shows either the raffle label or the unavailable label,
                    // chosen only by isRaffle.
                    raffleLabel = raffleText.getResources().getString(R.string.cart_raffle_item_label);
                } else {
                    raffleLabel = raffleText.getResources().getString(R.string.cart_unavailable_item_label);
                }
            } else {
                raffleLabel = null;
            }
            notRaffle = !isRaffle;
            if ((dirtyFlags & 0xa2L) != 0) {
                // 0x80000 (not a raffle) triggers the sku availability lookup that title, price
                // and quantity depend on; a raffle item sets 0x40000 instead.
                dirtyFlags |= notRaffle ? 0x80000L : 0x40000L;
            }
        } else {
            productDiscountedPrice = 0.0;
            totalDiscountedPrice = 0.0;
            productPrice = 0.0;
            noDiscount = false;
            skuColorLabel = null;
            skuSize = null;
            promotionDescription = null;
            stringValueOfCartItemQuantity = null;
            notRaffle = false;
            productName = null;
            skuAttributes = null;
            notInStoreOnly = false;
            sku = null;
            hasDiscount = false;
            hasPromotion = false;
            raffleLabel = null;
            formatQuantityString = null;
            isRaffle = false;
        }
        // notSelected carries meaning only when the selected bit or the full bit is set; otherwise
        // it is not applied.
        boolean notSelected = (dirtyFlags & 0xc0L) != 0 ? !selected : false;
        // The full total price is read only when 0x10000 was set, that is, when the cart item is
        // dirty and its discounted total is zero.
        double cartItemTotalPrice = (dirtyFlags & 0x10000L) != 0 && cartItem != null ? cartItem.getTotalPrice() : 0.0;
        boolean raffleOrUnavailable;
        boolean skuAvailable;
        if ((dirtyFlags & 0x80100L) != 0) {
            if (cartItem != null) {
                // The sku is read again because a pass driven only by the description left the sku
                // local null; with a null cart item it stays null.
                sku = cartItem.getSku();
            }
            if (sku != null) {
                // A null sku counts as unavailable.
                skuAvailable = sku.isAvailable();
            } else {
                skuAvailable = false;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // For a non-raffle item, an unavailable sku alone makes it raffle-or-unavailable.
                raffleOrUnavailable = !skuAvailable;
            } else {
                raffleOrUnavailable = false;
            }
        } else {
            raffleOrUnavailable = false;
            skuAvailable = false;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            if (isRaffle) {
                // A raffle item always counts as raffle-or-unavailable, whatever the sku reports.
                raffleOrUnavailable = true;
            }
            // Example: a discounted total of 18.0 shows 18.0; a discounted total of 0.0 with a
            // total price of 25.0 shows 25.0.
            shownTotalPrice = hasDiscount ? totalDiscountedPrice : cartItemTotalPrice;
            if (raffleOrUnavailable) {
                // 0x400 (neither raffle nor unavailable) lets the out-of-stock flag decide whether
                // the raffle text appears.
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            raffleOrUnavailable = false;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // A raffle item is treated as unavailable for display, which hides the prices and
            // disables the quantity views.
            if (!notRaffle) {
                skuAvailable = false;
            }
            if (skuAvailable) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            skuAvailable = false;
        }
        // The title shows only when the sku is available (0x8000) and the description is not null.
        boolean showDescription = (dirtyFlags & 0x8000L) != 0 && description != null;
        // The raffle text shows for a raffle item, for an unavailable sku, or otherwise when the
        // cart item reports out of stock; a null out-of-stock value counts as false.
        boolean showRaffleText = (dirtyFlags & 0x400L) != 0
                ? ViewDataBinding.safeUnbox(cartItem != null ? cartItem.getOutOfStock() : null) : false;
        long cartItemFlags = dirtyFlags & 0x82L;
        if (cartItemFlags != 0) {
            if (raffleOrUnavailable) {
                showRaffleText = true;
            }
        } else {
            showRaffleText = false;
        }
        long descriptionVisibilityFlags = dirtyFlags & 0xa2L;
        // When these bits are clear, title visibility is not applied, so its value does not
        // matter.
        if (descriptionVisibilityFlags == 0 || !skuAvailable) {
            showDescription = false;
        }

        // All views driven by the cart item are updated together; the same notInStoreOnly value
        // drives both the badge and the item container.
        if (cartItemFlags != 0) {
            AttributeTextBinder.bindAttributes(this.attributesText, skuColorLabel, skuSize, skuAttributes);
            this.inStoreBadge.setVisibility(ViewBindingAdapter.toVisibility(notInStoreOnly));
            this.itemContainer.setVisibility(ViewBindingAdapter.toVisibility(notInStoreOnly));
            this.priceBinding.setDiscountedPrice(productDiscountedPrice);
            this.priceBinding.setPrice(productPrice);
            this.priceBinding.setPriceVisibility(ViewBindingAdapter.toVisibility(skuAvailable));
            TextViewBindingAdapter.setText(this.promotionText, promotionDescription);
            this.promotionText.setVisibility(ViewBindingAdapter.toVisibility(hasPromotion));
            this.quantityText.setEnabled(skuAvailable);
            TextViewBindingAdapter.setText(this.quantityText, stringValueOfCartItemQuantity);
            this.quantityLabel.setEnabled(skuAvailable);
            TextViewBindingAdapter.setText(this.quantityLabel, formatQuantityString);
            // The total shown is the discounted total when it is nonzero, and the full total price
            // otherwise.
            TextViewBindingAdapter.setText(this.totalPriceText, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(shownTotalPrice));
            this.totalPriceText.setVisibility(ViewBindingAdapter.toVisibility(skuAvailable));
            TextViewBindingAdapter.setText(this.raffleText, raffleLabel);
            this.raffleText.setVisibility(ViewBindingAdapter.toVisibility(showRaffleText));
            TextViewBindingAdapter.setText(this.productNameText, productName);
            // totalPriceText is activated when there is no discounted total, and only on SDK 11 or
            // later.
            if (this.getBuildSdkInt() >= 11) {
                this.totalPriceText.setActivated(noDiscount);
            }
        }
        // Each listener is rebound only when its own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x81L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.removeText, onRemoveClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, description);
        }
        if (descriptionVisibilityFlags != 0) {
            this.titleText.setVisibility(ViewBindingAdapter.toVisibility(showDescription));
        }
        // The content description never varies, so it is set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(this.itemContainer.getResources()
                        .getString(R.string.button_content_description_format,
                        this.itemContainer.getResources().getString(R.string.cart_item_action_label)));
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.itemContainer, onDeleteClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.quantityText, onAddClickListener);
        }
        // When selected, the quantity text and edit button are shown; when not selected, the
        // quantity label is shown instead.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.quantityText.setVisibility(ViewBindingAdapter.toVisibility(selected));
            this.quantityLabel.setVisibility(ViewBindingAdapter.toVisibility(notSelected));
            this.editButton.setVisibility(ViewBindingAdapter.toVisibility(selected));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.editButton, onEditClickListener);
        }
        // The child binding runs last, after this pass has pushed the price values into it.
        executeBindingsOn(priceBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    // dirty flag: one bit per changed variable, 0x80 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
