/*
 * Binds five price inputs (total, unit, sale and regular price, plus an on-sale flag) onto the
 * eight views of a price summary layout. Each setter stores its value in the inherited field, sets
 * one dirty bit under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step, derives visibility, text, color and activated state from the
 * values, and touches only the views whose inputs are marked. invalidateAll marks everything for
 * the next pass, and hasPendingBindings reports whether any bit is still waiting. No observable
 * objects are registered, so field-change callbacks are ignored.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.product.ProductBr;

public class PriceSummaryBinding extends ProductPriceBinding {

    /**
     * Null, as is sViewsWithIds: the layout pulls in no other binding layouts and has no views
     * that are found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView priceText;

    @NonNull
    private final TextView discountText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final TextView titleText;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x40, so
     * the first pass binds every view.
     */
    private long dirtyFlags = -1L;

    public PriceSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the layout's eight bound views in an array indexed 0 to 7, and the
        // private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PriceSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three of the views go to the superclass, which holds regularPriceView, salePriceView and
        // totalView. A local field count of zero means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Clears the tag that mapBindings used to locate each view.
        this.regularPriceView.setTag(null);
        this.salePriceView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.discountText = (TextView) bindings[4];
        this.discountText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.totalView.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending variable bits are folded into the single
            // full-rebind bit. Every view-update test in executeBindings includes 0x40.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field only ever holds setter bits or 0x40, because executeBindings sets its
            // derived bits on a local copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        synchronized (this) {
            // Bit assignments: 0x1 totalPrice, 0x2 onSale, 0x4 salePrice, 0x8 price, 0x10
            // unitPrice. The setters only record the change, so several setter calls made before
            // the requested rebind are bound together in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProductBr.totalPrice);
        super.requestRebind();
    }

    @Override
    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProductBr.onSale);
        super.requestRebind();
    }

    @Override
    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProductBr.salePrice);
        super.requestRebind();
    }

    @Override
    public void setPrice(double price) {
        this.price = price;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ProductBr.price);
        super.requestRebind();
    }

    @Override
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ProductBr.unitPrice);
        super.requestRebind();
    }

    // Bits 0x1-0x10 mark changed variables and 0x40 a full rebind; higher bits record derived conditions.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter that runs during the pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works from one consistent set of
        // values.
        double totalPrice = this.totalPrice;
        boolean onSale = this.onSale;
        double salePrice = this.salePrice;
        double price = this.price;
        double unitPrice = this.unitPrice;

        String priceDescription = null;
        String totalText;
        // 0x51 means totalPrice, unitPrice or a full rebind. Both amounts are formatted and placed
        // into the unit_price_total string, unit price first.
        if ((dirtyFlags & 0x51L) != 0) {
            String totalPriceText = TextViewBindingAdapter.formatCurrency(totalPrice);
            String unitPriceText = TextViewBindingAdapter.formatCurrency(unitPrice);
            totalText = totalView.getResources().getString(com.torvolio.android.product.R.string.unit_price_total, unitPriceText, totalPriceText);
        } else {
            totalText = null;
        }
        double displayedPrice = 0.0;
        boolean isInactive;
        boolean noSalePrice;
        // 0x5f means any variable or a full rebind. This block records derived conditions as bits
        // on the local copy, which later tests read instead of the values: 0x4000 and 0x1000000
        // when not on sale, and 0x40000000 when the sale price is zero.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x46L) != 0) {
                if (onSale) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            isInactive = !onSale;
            if ((dirtyFlags & 0x440004053L) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x57L) != 0) {
                // A sale price of exactly 0.0 counts as no sale price.
                noSalePrice = salePrice == 0.0;
                if ((dirtyFlags & 0x57L) != 0) {
                    if (noSalePrice) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                noSalePrice = false;
            }
        } else {
            isInactive = false;
            noSalePrice = false;
        }
        boolean hasPrice;
        int priceTextColor;
        if ((dirtyFlags & 0x4cL) != 0) {
            // hasPrice means price is nonzero. It picks the text color here, and later decides
            // which amount and which description priceText shows.
            hasPrice = price != 0.0;
            if ((dirtyFlags & 0x4cL) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // The color is resolved only when price or a full rebind is dirty (0x48):
            // price_text_discounted when price is nonzero, price_text_default when it is zero.
            // Otherwise it is left at 0 and not reapplied.
            priceTextColor = (dirtyFlags & 0x48L) != 0 ? getColorFromResource(priceText, hasPrice ? com.torvolio.android.product.R.color.price_text_discounted : com.torvolio.android.product.R.color.price_text_default) : 0;
        } else {
            priceTextColor = 0;
            hasPrice = false;
        }
        // Repeats the onSale derivation because the earlier 0x440004053 test ran before 0x4000 and
        // 0x40000000 were set. Example: only setSalePrice(0) with onSale false gives flags 0x4;
        // that test missed, so the not-on-sale unit-price bit 0x100 is first set here.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if ((dirtyFlags & 0x46L) != 0)
                if (onSale) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            isInactive = !onSale;
            if ((dirtyFlags & 0x440004053L) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Same derivation again, for passes that reach this point through the not-on-sale bits
        // 0x4000, 0x1000000 and 0x400000000 rather than the zero-sale-price bit.
        if ((dirtyFlags & 0x401004000L) != 0) {
            if ((dirtyFlags & 0x46L) != 0)
                if (onSale) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            isInactive = !onSale;
            if ((dirtyFlags & 0x440004053L) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (isInactive) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        boolean hasSalePrice;
        // True only when onSale holds (bit 0x4000000) and salePrice is nonzero. It decides the
        // subtitle before the variable is reused further down.
        if ((dirtyFlags & 0x4000000L) != 0 && salePrice != 0.0) {
            hasSalePrice = true;
        } else {
            hasSalePrice = false;
        }
        boolean showUnitPrice;
        // The unit price, and with it the total, can appear only when not on sale (0x100) and
        // unitPrice is nonzero.
        if ((dirtyFlags & 0x100L) != 0 && unitPrice != 0.0) {
            showUnitPrice = true;
        } else {
            showUnitPrice = false;
        }
        if ((dirtyFlags & 0x440004053L) != 0) {
            if (!isInactive) {
                showUnitPrice = false;
            }
            if ((dirtyFlags & 0x440004053L) != 0) {
                if (showUnitPrice) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            showUnitPrice = false;
        }
        // Parses as (mask && onSale) ? hasSalePrice : false. Example: onSale true with salePrice
        // 4.99 shows the subtitle; salePrice 0 hides it.
        boolean showSubtitle = (dirtyFlags & 0x46L) != 0 && onSale ? hasSalePrice : false;
        boolean showTotal;
        if ((dirtyFlags & 0x1000L) != 0 && totalPrice != 0.0) {
            showTotal = true;
        } else {
            showTotal = false;
        }
        boolean showDiscount;
        boolean priceWithoutTotal;
        // After this block, showTotal holds only when not on sale and both unitPrice and
        // totalPrice are nonzero. Example: onSale false, unitPrice 2, totalPrice 6 shows the
        // total.
        if ((dirtyFlags & 0x440004053L) != 0) {
            if (!showUnitPrice) {
                showTotal = false;
            }
            // Both values start as "no total shown". showDiscount is then narrowed to a zero sale
            // price, so the discount label shows when salePrice is 0 and no total is shown.
            showDiscount = (dirtyFlags & 0x40004000L) != 0 ? !showTotal : false;
            priceWithoutTotal = (dirtyFlags & 0x400000000L) != 0 ? !showTotal : false;
        } else {
            showTotal = false;
            showDiscount = false;
            priceWithoutTotal = false;
        }
        boolean showPrice;
        if ((dirtyFlags & 0x5fL) != 0) {
            // showPrice means not on sale and no total shown. It gates both the price text and the
            // pair of regular and sale price views.
            showPrice = isInactive ? showDiscount : false;
            if ((dirtyFlags & 0x57L) != 0) {
                if (showPrice) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                if (showPrice) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            showPrice = false;
        }
        if ((dirtyFlags & 0x57L) == 0 || !noSalePrice) {
            showDiscount = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (!isInactive) {
                priceWithoutTotal = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (priceWithoutTotal) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            priceWithoutTotal = false;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            hasSalePrice = salePrice != 0.0;
        }
        // Re-derives hasPrice when showPrice or priceWithoutTotal holds, because the price block
        // above is skipped when price was not dirty. Example: a lone setOnSale(false) leaves
        // hasPrice false until here.
        if ((dirtyFlags & 0x100010000L) != 0) {
            hasPrice = price != 0.0;
            if ((dirtyFlags & 0x4cL) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        boolean activePrice;
        if ((dirtyFlags & 0x1000000L) != 0) {
            activePrice = priceWithoutTotal ? hasPrice : false;
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (activePrice) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            activePrice = false;
        }
        // priceText is visible only when not on sale, no total is shown and salePrice is nonzero.
        boolean showPriceText = (dirtyFlags & 0x57L) != 0 && showPrice ? hasSalePrice : false;
        boolean showRegularPrice;
        if ((dirtyFlags & 0x5fL) != 0) {
            // The regular and sale price views show together when, in addition, price is nonzero.
            // Example: onSale false, no total, price 10 and salePrice 8 show both.
            showRegularPrice = showPrice ? hasPrice : false;
            if ((dirtyFlags & 0x5fL) != 0) {
                if (showRegularPrice) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            showRegularPrice = false;
        }
        String regularPriceDescription;
        String salePriceDescription;
        // Builds at most one description. With 0x40000 (price nonzero) it uses the
        // sale-and-regular string formatted with salePrice then price; with 0x20000 (price zero)
        // it uses the sale-only string.
        if ((dirtyFlags & 0x1000260400L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {
                regularPriceDescription = priceText.getResources().getString(com.torvolio.android.product.R.string.sale_price_with_regular_description, Double.valueOf(salePrice), Double.valueOf(price));
            } else {
                regularPriceDescription = null;
            }
            if ((dirtyFlags & 0x1000000400L) != 0) {
                // Re-derives hasSalePrice straight from salePrice for the regular-price and
                // active-price paths, whatever an earlier step left in it.
                hasSalePrice = salePrice != 0.0;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                salePriceDescription = priceText.getResources().getString(com.torvolio.android.product.R.string.sale_price_description, Double.valueOf(salePrice));
            } else {
                salePriceDescription = null;
            }
        } else {
            salePriceDescription = null;
            regularPriceDescription = null;
        }
        // priceText is activated when not on sale, unless no total is shown and both price and
        // salePrice are nonzero. Example: onSale false, price 5, salePrice 0 activates it;
        // salePrice 3 does not.
        boolean priceActivated = (dirtyFlags & 0x1000000L) != 0 ? !(activePrice ? hasSalePrice : false) : false;

        if ((dirtyFlags & 0x4cL) != 0) {
            // With a nonzero price, priceText shows price and the regular-price description;
            // otherwise it shows salePrice and the sale-only description.
            priceDescription = hasPrice ? regularPriceDescription : salePriceDescription;
            displayedPrice = hasPrice ? price : salePrice;
        }
        if ((dirtyFlags & 0x5fL) == 0 || !showRegularPrice) {
            hasSalePrice = false;
        }
        if ((dirtyFlags & 0x5fL) == 0 || !isInactive) {
            priceActivated = false;
        }

        // View writes follow. Each is guarded by the mask of its own inputs, so views whose inputs
        // did not change are left alone.
        if ((dirtyFlags & 0x5fL) != 0) {
            regularPriceView.setVisibility(ViewBindingAdapter.toVisibility(hasSalePrice));
            salePriceView.setVisibility(ViewBindingAdapter.toVisibility(hasSalePrice));
            // setActivated exists from API level 11 and setContentDescription from API level 4,
            // hence the build checks.
            if (getBuildSdkInt() >= 11) {
                priceText.setActivated(priceActivated);
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Receives both prices whenever either of them, or a full rebind, is dirty (0x4c).
            TextViewBindingAdapter.setDiscountPercent(regularPriceView, salePrice, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, TextViewBindingAdapter.formatCurrency(displayedPrice));
            if (getBuildSdkInt() >= 4) {
                priceText.setContentDescription(priceDescription);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // salePriceView and subtitleText both show the formatted salePrice, refreshed on 0x44.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(salePriceView, TextViewBindingAdapter.formatCurrency(salePrice));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, TextViewBindingAdapter.formatCurrency(salePrice));
        }
        if ((dirtyFlags & 0x57L) != 0) {
            priceText.setVisibility(ViewBindingAdapter.toVisibility(showPriceText));
            this.discountText.setVisibility(ViewBindingAdapter.toVisibility(showDiscount));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            priceText.setTextColor(priceTextColor);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.subtitleText.setVisibility(ViewBindingAdapter.toVisibility(showSubtitle));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Title visibility follows onSale directly.
            this.titleText.setVisibility(ViewBindingAdapter.toVisibility(onSale));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, totalText);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // 0x53 covers totalPrice, onSale, unitPrice and a full rebind, which are the inputs
            // that decide showTotal.
            this.totalView.setVisibility(ViewBindingAdapter.toVisibility(showTotal));
        }

    }

    /**
     * Always false: the binding was built with zero observable fields, so there are none to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
