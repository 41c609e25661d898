/*
 * Binds one commerce cart row. Each setter stores a cart item, a listener, a subtitle or a flag in
 * an inherited field, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * copies those fields to the views. It takes and clears the dirty mask under the object lock and
 * derives raffle status, availability and the displayed total from the cart item. It adds
 * intermediate bits to the local mask to record which branch it took, and updates only the views
 * whose input bits are set. Price views live in an included CartItemPriceBinding, which is
 * invalidated, polled and executed together with this binding.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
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

public class ItemCartCommerceBinding extends CartItemRowBinding {

    /**
     * Included-layout table built in the static block: the view in slot 4 hosts the
     * include_cart_item_price layout, whose binding is placed in slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expressions to slots 15 to 18, so mapBindings still hands
     * those views to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView statusLabel;
    private final TextView colorLabelView;
    private final LinearLayout promoContainer;
    /**
     * Binding of the included price layout; its values are set from here and flushed at the end of
     * executeBindings.
     */
    private final CartItemPriceBinding priceBinding;
    private final TextView promoText;
    private final TextView quantityText;
    private final TextView quantityLabel;
    private final TextView totalPriceText;
    // Bit mask of the variables whose bindings are still pending.
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into 19 slots, and the private constructor below
     * casts them by index.
     */
    public ItemCartCommerceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ItemCartCommerceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot index must match the view the layout placed there, or the casts fail at
        // construction.
        super(bindingComponent, view, 0, (TextView) bindings[6], (TextView) bindings[1], (SquareImageView) bindings[15], (TextView) bindings[12], (View) bindings[17], (TextView) bindings[2], (ImageButton) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[16], (AppCompatImageView) bindings[18]);
        // Fails at construction if no binding component was supplied, because executeBindings
        // fetches the ClickBinder from it for each listener.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Drops the tag by which mapBindings located each view, now that the view is held in a
        // field.
        this.attributesText.setTag(null);
        this.subtitleText.setTag(null);
        this.inStoreBadge.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLabel = (TextView) bindings[10];
        this.statusLabel.setTag(null);
        this.colorLabelView = (TextView) bindings[11];
        this.colorLabelView.setTag(null);
        this.promoContainer = (LinearLayout) bindings[13];
        this.promoContainer.setTag(null);
        this.priceBinding = (CartItemPriceBinding) bindings[14];
        // Makes this binding the parent of the price binding, so the price binding's rebind
        // requests are routed through this one.
        this.setContainedBinding(this.priceBinding);
        this.promoText = (TextView) bindings[5];
        this.promoText.setTag(null);
        this.quantityText = (TextView) bindings[7];
        this.quantityText.setTag(null);
        this.quantityLabel = (TextView) bindings[8];
        this.quantityLabel.setTag(null);
        this.totalPriceText = (TextView) bindings[9];
        this.totalPriceText.setTag(null);
        this.removeText.setTag(null);
        this.removeButton.setTag(null);
        this.quantityContainer.setTag(null);
        // Associates the root view with this binding so the binding can be found from the view
        // later.
        this.setRootTag(view);
        // Starts with all bindings pending, so the first executeBindings fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 means everything. Every variable mask tested in executeBindings includes it,
            // so a full invalidate refreshes all views. The eight variable bits are 1, 2, 4, 8,
            // 16, 32, 64 and 128.
            this.dirtyFlags = 256L;
        }

        // The included price layout is invalidated too, so a full rebind also refreshes it.
        this.priceBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included price binding also counts as pending here.
        return this.priceBinding.hasPendingBindings();
    }

    @Override
    public void setImageClickListener(View.OnClickListener imageClickListener) {
        // Kept in the inherited field editClickListener; executeBindings reads it from there and
        // binds it to inStoreBadge under bit 1.
        this.editClickListener = imageClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies listeners of this BR property and schedules executeBindings; the views do not
        // change until that pass runs.
        this.notifyPropertyChanged(BR.imageClickListener);
        super.requestRebind();
    }

    @Override
    public void setCartItem(TorvolioCartItem cartItem) {
        // Bit 2 drives every derived value: prices, quantity, raffle status, availability, and the
        // status and promo texts.
        this.cartItem = cartItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIncrementClickListener(View.OnClickListener incrementClickListener) {
        // Kept in the inherited imageClickListener field; executeBindings binds it to quantityText
        // under bit 4.
        this.imageClickListener = incrementClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.incrementClickListener);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        // Kept in promoClickListener and bound to promoContainer under bit 8.
        this.promoClickListener = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setRemoveClickListener(View.OnClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.removeClickListener);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Kept in colorLabel and shown in colorLabelView. Bit 32 also re-runs the availability
        // logic, so the subtitle's visibility is recomputed.
        this.colorLabel = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        // Kept in removable; bit 64 controls the visibility of quantityText, quantityLabel and
        // removeButton.
        this.removable = editable;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public void setPriceVisible(boolean priceVisible) {
        // Kept in outOfStock; bit 128 chooses subtitleText visibility and the top margins of
        // removeText and removeButton.
        this.outOfStock = priceVisible;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.priceVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and zeroed under the lock, so a setter called during this pass
            // sets fresh bits that schedule another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The rest of the pass works on these local copies of the variables.
        View.OnClickListener imageClickListener = this.editClickListener;
        TorvolioCartItem cartItem = this.cartItem;
        View.OnClickListener incrementClickListener = this.imageClickListener;
        View.OnClickListener itemClickListener = this.promoClickListener;
        View.OnClickListener removeClickListener = this.removeClickListener;
        String subtitle = this.colorLabel;
        boolean editable = this.removable;
        boolean priceVisible = this.outOfStock;
        // Stays 0.0 unless the cart item bits are set; then it becomes the discounted total or the
        // full total.
        double displayedPrice = 0.0D;
        boolean isDiscounted;
        boolean promoAvailable;
        boolean isRaffle;
        String statusText;
        boolean isZeroPrice;
        double salePrice;
        double price;
        String cartItemSize;
        PCFSku sku;
        String skuAttributeLabel;
        String promoDescription;
        String quantityString;
        String quantityDescription;
        String productLabelText;
        List<PCFAttribute> skuAttributes;
        boolean nonRaffle;
        double totalDiscountedPrice;
        // 290 is 256|32|2, so this block runs on a full invalidate, a new cart item or a new
        // subtitle.
        if ((dirtyFlags & 290L) != 0L) {
            // 258 is 256|2; the cart item's own values are read only then.
            long itemDirtyFlags = dirtyFlags & 258L;
            if (itemDirtyFlags != 0L) {
                PCFShortProduct shortProduct;
                int quantity;
                if (cartItem != null) {
                    totalDiscountedPrice = cartItem.getTotalDiscountedPrice();
                    promoDescription = cartItem.getPromotionDescription();
                    shortProduct = cartItem.getProduct();
                    sku = cartItem.getSku();
                    quantity = cartItem.getQuantity();
                } else {
                    // A null cart item yields zero prices, a quantity of 0 and null texts, so the
                    // row still binds.
                    totalDiscountedPrice = 0.0D;
                    promoDescription = null;
                    shortProduct = null;
                    sku = null;
                    quantity = 0;
                }

                // A non-zero discounted total counts as a discount. For example, 0.0 leaves
                // isDiscounted false and isZeroPrice true, which later activates totalPriceText.
                isDiscounted = totalDiscountedPrice != 0.0D;
                isZeroPrice = totalDiscountedPrice == 0.0D;
                promoAvailable = promoDescription != null;
                // For quantity 3, quantityString is "3" and quantityDescription is the
                // cart_item_quantity resource formatted with 3.
                quantityDescription = this.quantityLabel.getResources().getString(R.string.cart_item_quantity, new Object[]{quantity});
                quantityString = Integer.toString(quantity);
                if (itemDirtyFlags != 0L) {
                    // Bit 4194304 records the discounted path and 2097152 the other path; 2097152
                    // later lets the full total be fetched.
                    if (isDiscounted) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }

                if (shortProduct != null) {
                    salePrice = shortProduct.getDiscountedPrice();
                    price = shortProduct.getPrice();
                    productLabelText = shortProduct.getName();
                } else {
                    salePrice = 0.0D;
                    price = 0.0D;
                    productLabelText = null;
                }

                PCFColor color;
                if (sku != null) {
                    skuAttributes = sku.getAttributes();
                    color = sku.getColor();
                    cartItemSize = sku.getSize();
                } else {
                    skuAttributes = null;
                    color = null;
                    cartItemSize = null;
                }

                skuAttributeLabel = color != null ? color.getLabel() : null;
            } else {
                totalDiscountedPrice = 0.0D;
                salePrice = 0.0D;
                price = 0.0D;
                quantityDescription = null;
                quantityString = null;
                productLabelText = null;
                skuAttributes = null;
                promoDescription = null;
                skuAttributeLabel = null;
                sku = null;
                cartItemSize = null;
                isZeroPrice = false;
                isDiscounted = false;
                promoAvailable = false;
            }

            // Unboxing turns a null result, or a null cart item, into false.
            isRaffle = ViewDataBinding.safeUnbox(cartItem != null ? cartItem.isRaffle() : null);
            if ((dirtyFlags & 258L) != 0L) {
                if (isRaffle) {
                    // These bits record the raffle branch; bit 2048, set only on the non-raffle
                    // path, later enables the availability check.
                    dirtyFlags |= 1024L | 4096L;
                } else {
                    dirtyFlags |= 512L | 2048L;
                }
            }

            if ((dirtyFlags & 258L) != 0L) {
                if (isRaffle) {
                    // Picks the status text by the raffle flag; whether the text is shown is
                    // decided further down.
                    statusText = this.statusLabel.getResources().getString(R.string.cart_item_raffle);
                } else {
                    statusText = this.statusLabel.getResources().getString(R.string.cart_item_unavailable);
                }
            } else {
                statusText = null;
            }

            nonRaffle = !isRaffle;
            if ((dirtyFlags & 290L) != 0L) {
                // Bit 16777216 marks a non-raffle item and 8388608 a raffle one. Together with
                // 2048 it gates the sku availability lookup.
                if (nonRaffle) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }
        } else {
            totalDiscountedPrice = 0.0D;
            salePrice = 0.0D;
            price = 0.0D;
            cartItemSize = null;
            statusText = null;
            quantityDescription = null;
            promoDescription = null;
            skuAttributeLabel = null;
            skuAttributes = null;
            quantityString = null;
            nonRaffle = false;
            productLabelText = null;
            sku = null;
            isDiscounted = false;
            promoAvailable = false;
            isRaffle = false;
            isZeroPrice = false;
        }

        // The quantity label is visible only in non-editable rows, and it is computed only when
        // bit 64 or 256 is set.
        boolean quantityLabelVisible = (dirtyFlags & 320L) != 0L && !editable;
        // 384 is 256|128: the margins depend only on priceVisible.
        long marginDirtyFlags = dirtyFlags & 384L;
        float removeTextMargin;
        float removeButtonMargin;
        if (marginDirtyFlags != 0L) {
            if (marginDirtyFlags != 0L) {
                if (priceVisible) {
                    dirtyFlags |= 16384L | 262144L;
                } else {
                    dirtyFlags |= 8192L | 131072L;
                }
            }

            // Both views get the same dimension: cart_item_margin_with_subtitle when priceVisible
            // is true, else cart_item_margin_without_subtitle.
            removeButtonMargin = this.removeButton.getResources().getDimension(priceVisible ? R.dimen.cart_item_margin_with_subtitle : R.dimen.cart_item_margin_without_subtitle);
            removeTextMargin = this.removeText.getResources().getDimension(priceVisible ? R.dimen.cart_item_margin_with_subtitle : R.dimen.cart_item_margin_without_subtitle);
        } else {
            removeTextMargin = 0.0F;
            removeButtonMargin = 0.0F;
        }

        // The full total is fetched only on the non-discounted path (bit 2097152) with a non-null
        // cart item; otherwise it is 0.0.
        double totalPrice = (dirtyFlags & 2097152L) != 0L && cartItem != null ? cartItem.getTotalPrice() : 0.0D;
        // True when the item is a raffle or its sku is not available.
        boolean raffleOrUnavailable;
        boolean isAvailable;
        // 16779264 is 16777216|2048, bits set on the non-raffle path, so the sku's availability is
        // read for non-raffle items.
        if ((dirtyFlags & 16779264L) != 0L) {
            if (cartItem != null) {
                // The sku is read again from the cart item; with a null cart item the earlier null
                // is kept and the item counts as unavailable.
                sku = cartItem.getSku();
            }

            if (sku != null) {
                isAvailable = sku.isAvailable();
            } else {
                isAvailable = false;
            }

            // For a non-raffle item, raffleOrUnavailable is just the negation of availability.
            if ((dirtyFlags & 2048L) != 0L) {
                raffleOrUnavailable = !isAvailable;
            } else {
                raffleOrUnavailable = false;
            }
        } else {
            raffleOrUnavailable = false;
            isAvailable = false;
        }

        long itemFlags = dirtyFlags & 258L;
        if (itemFlags != 0L) {
            // When the item bits are set, a raffle item counts as raffle-or-unavailable whatever
            // its sku says.
            if (isRaffle) {
                raffleOrUnavailable = true;
            }

            // Example: a totalDiscountedPrice of 12.5 gives displayedPrice 12.5, while 0.0 falls
            // back to getTotalPrice().
            displayedPrice = isDiscounted ? totalDiscountedPrice : totalPrice;
            if (itemFlags != 0L) {
                if (raffleOrUnavailable) {
                    // Bit 65536 forces the status label visible; 32768 lets the out-of-stock flag
                    // decide.
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
        } else {
            raffleOrUnavailable = false;
        }

        long availabilityFlags = dirtyFlags & 290L;
        if (availabilityFlags != 0L) {
            // A raffle item is treated as unavailable, which hides the price, total and subtitle
            // and disables the quantity views.
            if (!nonRaffle) {
                isAvailable = false;
            }

            if (availabilityFlags != 0L) {
                if (isAvailable) {
                    // Bit 1048576 marks an available non-raffle item and is required for the
                    // subtitle to show.
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
        } else {
            isAvailable = false;
        }

        // The subtitle shows only for an available item with a non-null subtitle.
        boolean subtitleVisible = (dirtyFlags & 1048576L) != 0L && subtitle != null;
        // When the item is neither raffle nor unavailable, the status follows getOutOfStock(),
        // with null read as false.
        boolean statusVisible = (dirtyFlags & 32768L) != 0L ? ViewDataBinding.safeUnbox(cartItem != null ? cartItem.getOutOfStock() : null) : false;
        long itemBindingFlags = dirtyFlags & 258L;
        if (itemBindingFlags != 0L) {
            // A raffle or unavailable item forces the status label visible; for example, an
            // unavailable sku shows the unavailable text.
            if (raffleOrUnavailable) {
                statusVisible = true;
            }
        } else {
            statusVisible = false;
        }

        long subtitleFlags = dirtyFlags & 290L;
        // With none of 256, 32 or 2 set, or with an unavailable item, the subtitle is hidden.
        if (subtitleFlags == 0L || !isAvailable) {
            subtitleVisible = false;
        }

        // All views fed by the cart item are updated together, so a null item clears their texts
        // and hides the availability-dependent views.
        if (itemBindingFlags != 0L) {
            AttributeTextBinder.bindAttributes(this.attributesText, skuAttributeLabel, cartItemSize, skuAttributes);
            TextViewBindingAdapter.setText(this.statusLabel, statusText);
            this.statusLabel.setVisibility(ViewBindingAdapter.toVisibility(statusVisible));
            this.priceBinding.setDiscountedPrice(salePrice);
            this.priceBinding.setPrice(price);
            // The price block and the total price text are hidden for unavailable or raffle items.
            this.priceBinding.setPriceVisibility(ViewBindingAdapter.toVisibility(isAvailable));
            TextViewBindingAdapter.setText(this.promoText, promoDescription);
            this.promoText.setVisibility(ViewBindingAdapter.toVisibility(promoAvailable));
            this.quantityText.setEnabled(isAvailable);
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
            this.quantityLabel.setEnabled(isAvailable);
            TextViewBindingAdapter.setText(this.quantityLabel, quantityDescription);
            // The chosen total is formatted as currency before it is displayed.
            TextViewBindingAdapter.setText(this.totalPriceText, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(displayedPrice));
            this.totalPriceText.setVisibility(ViewBindingAdapter.toVisibility(isAvailable));
            // removeText carries the product name.
            TextViewBindingAdapter.setText(this.removeText, productLabelText);
            // setActivated exists from API 11, so older platforms skip it; the total text is
            // activated when the discounted total is zero.
            if (getBuildSdkInt() >= 11) {
                this.totalPriceText.setActivated(isZeroPrice);
            }
        }

        if ((dirtyFlags & 384L) != 0L) {
            // Here priceVisible controls subtitleText, not a price view.
            this.subtitleText.setVisibility(ViewBindingAdapter.toVisibility(priceVisible));
            ViewBindingAdapter.setTopMarginPx(this.removeText, removeTextMargin);
            ViewBindingAdapter.setTopMarginPx(this.removeButton, removeButtonMargin);
        }

        if ((dirtyFlags & 257L) != 0L) {
            // The listener passed to setImageClickListener is bound to inStoreBadge through the
            // component's ClickBinder.
            this.mBindingComponent.getClickBinder().bindClick(this.inStoreBadge, imageClickListener);
        }

        if ((dirtyFlags & 288L) != 0L) {
            TextViewBindingAdapter.setText(this.colorLabelView, subtitle);
        }

        // colorLabelView's visibility is refreshed on item or subtitle changes, while its text
        // changes only with the subtitle.
        if (subtitleFlags != 0L) {
            this.colorLabelView.setVisibility(ViewBindingAdapter.toVisibility(subtitleVisible));
        }

        // The promo content description depends only on resources, so it is set only on a full
        // invalidate; setContentDescription needs API 4.
        if ((dirtyFlags & 256L) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.promoContainer.setContentDescription(this.promoContainer.getResources().getString(R.string.content_description_format, new Object[]{this.promoContainer.getResources().getString(R.string.promo_label), this.promoContainer.getResources().getString(R.string.promo_action)}));
            }
        }

        if ((dirtyFlags & 264L) != 0L) {
            this.mBindingComponent.getClickBinder().bindClick(this.promoContainer, itemClickListener);
        }

        if ((dirtyFlags & 260L) != 0L) {
            // The increment listener is attached to quantityText itself.
            this.mBindingComponent.getClickBinder().bindClick(this.quantityText, incrementClickListener);
        }

        if ((dirtyFlags & 320L) != 0L) {
            // In editable rows quantityText and removeButton show and the read-only quantityLabel
            // hides; otherwise the reverse.
            this.quantityText.setVisibility(ViewBindingAdapter.toVisibility(editable));
            this.quantityLabel.setVisibility(ViewBindingAdapter.toVisibility(quantityLabelVisible));
            this.removeButton.setVisibility(ViewBindingAdapter.toVisibility(editable));
        }

        if ((dirtyFlags & 272L) != 0L) {
            this.mBindingComponent.getClickBinder().bindClick(this.removeButton, removeClickListener);
        }

        // Flushes the included price binding after its price values were set above, so it applies
        // them in this same pass.
        executeBindingsOn(this.priceBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to handle
        // here.
        return false;
    }

    static {
        // 19 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(4, new String[]{"include_cart_item_price"}, new int[]{14}, new int[]{R.layout.include_cart_item_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 15);
        sViewsWithIds.put(R.id.item_details, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.badge, 18);
    }
}
