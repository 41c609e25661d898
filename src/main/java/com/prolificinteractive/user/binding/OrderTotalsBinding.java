/*
 * Binds an order totals panel to five values: subtotal, shipping, tax, total and collapsed. Each
 * setter sets one dirty bit and requests a rebind, and executeBindings takes the bits, derives the
 * visible state, and writes each view only when a mask over its inputs matches. Beyond the input
 * bits, the pass ORs in branch bits for collapsed, expanded, zero shipping, nonzero subtotal and
 * similar cases, which later masks test, so an output is derived only once the values it rests on
 * have been evaluated. The summary and total labels live in the base class and arrive through its
 * constructor.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.PriceBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class OrderTotalsBinding extends TotalsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // Bits 1-16 mark changed variables, bit 64 a full rebind; higher bits record which branches were evaluated.
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final TextView priceLabel;
    private final TextView discountBadge;
    private final TextView totalPriceLabel;
    private final TextView subtotalLabel;

    public OrderTotalsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped. Index 1 becomes the total label and index 2 the summary label
        // through the super call, and the rest are held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private OrderTotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class must hold both labels before their tags are cleared below, which is why
        // they are cast directly into the super call.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.summaryLabel.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.priceLabel = (TextView) bindings[3];
        this.priceLabel.setTag(null);
        this.discountBadge = (TextView) bindings[4];
        this.discountBadge.setTag(null);
        this.totalPriceLabel = (TextView) bindings[5];
        this.totalPriceLabel.setTag(null);
        this.subtotalLabel = (TextView) bindings[6];
        this.subtotalLabel.setTag(null);
        this.totalLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone matches every output mask (0x51, 0x5f, 0x57, 0x4c, 0x48, 0x44, 0x46,
            // 0x42, 0x53), so one pass refreshes every view.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setTotal(double total) {
        this.total = total;
        synchronized (this) {
            // Total feeds the total text through mask 0x51 and the total visibility through mask
            // 0x53.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.collapsed);
        super.requestRebind();
    }

    @Override
    public void setShipping(double shipping) {
        this.shipping = shipping;
        synchronized (this) {
            // Shipping bit 4 is in 0x57, 0x4c, 0x44 and 0x46, so it reaches the price label, the
            // badge, the shipping amount and its visibility, but not the total text.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.shipping);
        super.requestRebind();
    }

    @Override
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
        synchronized (this) {
            // Subtotal bit 8 reaches the price text, color and description through 0x4c and 0x48.
            // Through 0x5f it also reaches the summary label and the price activation.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.subtotal);
        super.requestRebind();
    }

    @Override
    public void setTax(double tax) {
        this.tax = tax;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.tax);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running during the pass keeps its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double total = this.total;
        boolean collapsed = this.collapsed;
        double shipping = this.shipping;
        double subtotal = this.subtotal;
        double tax = this.tax;
        String priceDescription = null;
        String totalText;
        // 0x51 covers total, tax and full rebind. Both amounts are formatted by the com.torvolio
        // TextViewBindingAdapter, not the imported androidx one that sets text further down.
        if ((0x51L & dirtyFlags) != 0L) {
            String formattedTotal = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(total);
            String formattedTax = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(tax);
            totalText = this.totalLabel.getResources().getString(R.string.tax_and_total, formattedTax, formattedTotal);
        } else {
            totalText = null;
        }
        double displayedPrice = 0.0;
        boolean expanded;
        boolean shippingIsZero;
        // 0x5f covers every input plus full rebind. Inside it, 0x1000000 marks collapsed and
        // 0x800000 expanded, and the pairs 0x100/0x80 and 0x4000/0x2000 likewise split on expanded
        // for the later tax and total checks. 0x100000000 with 0x400000000 marks an expanded panel
        // whose total may be hidden.
        if ((dirtyFlags & 0x5fL) != 0L) {
            if ((dirtyFlags & 0x46L) != 0L) {
                if (collapsed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            expanded = !collapsed;
            // 0x410004053 joins total, collapsed, tax and full rebind with the branch bits 0x4000,
            // 0x10000000 and 0x400000000. None of those three branch bits is set yet at this
            // point, which is why this check is run again further down.
            if ((dirtyFlags & 0x410004053L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            long shippingFlags = dirtyFlags & 0x57L;
            if (shippingFlags != 0L) {
                shippingIsZero = shipping == 0.0;
                if (shippingFlags != 0L) {
                    // 268435456 is 0x10000000 (shipping is zero) and 134217728 is 0x8000000
                    // (shipping is nonzero).
                    dirtyFlags |= shippingIsZero ? 268435456L : 134217728L;
                }
            } else {
                shippingIsZero = false;
            }
        } else {
            expanded = false;
            shippingIsZero = false;
        }
        // 0x4c covers shipping, subtotal and full rebind. hasSubtotal picks either 0x40000 with
        // 0x400000 or 0x20000 with 0x200000, and 0x40000 or 0x20000 later selects which content
        // description string is built.
        long subtotalFlags = dirtyFlags & 0x4cL;
        boolean hasSubtotal;
        int priceColor;
        if (subtotalFlags != 0L) {
            hasSubtotal = subtotal != 0.0;
            if (subtotalFlags != 0L) {
                long descriptionFlags;
                long textFlag;
                if (hasSubtotal) {
                    descriptionFlags = dirtyFlags | 0x40000L;
                    textFlag = 4194304L;
                } else {
                    descriptionFlags = dirtyFlags | 0x20000L;
                    textFlag = 2097152L;
                }
                dirtyFlags = descriptionFlags | textFlag;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= hasSubtotal ? 67108864L : 33554432L;
            }
            // Example: subtotal 12.5 gives price_highlight and subtotal 0 gives price_regular. The
            // color is read only when subtotal or a full rebind is pending (0x48); otherwise it
            // stays 0 and is not applied.
            priceColor = (dirtyFlags & 0x48L) != 0L
                    ? getColorFromResource(priceLabel, hasSubtotal ? R.color.price_highlight : R.color.price_regular)
                    : 0;
        } else {
            priceColor = 0;
            hasSubtotal = false;
        }
        // Evaluates the expanded branches again when shipping is zero. Collapsed has not changed,
        // so expanded keeps its value, and masks that include 0x10000000, such as 0x410004053, can
        // now set 0x100 or 0x80.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if ((dirtyFlags & 0x46L) != 0L) {
                if (collapsed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            expanded = !collapsed;
            if ((dirtyFlags & 0x410004053L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Runs the same evaluation once more when any expanded branch bit is set. Example: with
        // the panel expanded and only subtotal changed, the first 0x410004053 test missed because
        // 0x4000 was set after it, so 0x100 for the tax check is set only here.
        if ((dirtyFlags & 0x500004000L) != 0L) {
            if ((dirtyFlags & 0x46L) != 0L) {
                if (collapsed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            expanded = !collapsed;
            if ((dirtyFlags & 0x410004053L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5fL) != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // 0x1000000 is set only for a collapsed panel, so hasShipping here means a collapsed panel
        // with nonzero shipping. That value is used for the shipping amount's visibility before
        // being reassigned below.
        boolean hasShipping = (dirtyFlags & 0x1000000L) != 0L && shipping != 0.0;
        // 0x100 marks an expanded panel, so showTax becomes expanded and nonzero tax, which is
        // then recorded as bit 0x1000 or 0x800.
        boolean showTax = (dirtyFlags & 0x100L) != 0L && tax != 0.0;
        long taxFlags = dirtyFlags & 0x410004053L;
        if (taxFlags != 0L) {
            if (!expanded) {
                showTax = false;
            }
            if (taxFlags != 0L) {
                dirtyFlags |= showTax ? 4096L : 2048L;
            }
        } else {
            showTax = false;
        }
        // This parses as ((mask hit) && collapsed) ? hasShipping : false. Example: collapsed with
        // shipping 4.99 gives true, while collapsed with shipping 0, or an expanded panel, gives
        // false.
        boolean totalPriceVisible = (dirtyFlags & 0x46L) != 0L && collapsed ? hasShipping : false;
        // 0x1000 exists only when showTax was true, so the total label is visible for an expanded
        // panel with nonzero tax and nonzero total, such as tax 1.20 and total 21.20. A zero in
        // either value hides it.
        boolean totalVisible = (dirtyFlags & 0x1000L) != 0L && total != 0.0;
        boolean totalHidden;
        boolean totalHiddenWhenExpanded;
        if ((dirtyFlags & 0x410004053L) != 0L) {
            if (!showTax) {
                totalVisible = false;
            }
            // 0x4000 (expanded) or 0x10000000 (zero shipping) lets totalHidden invert
            // totalVisible; with neither bit it stays false.
            if ((dirtyFlags & 0x10004000L) != 0L) {
                totalHidden = !totalVisible;
            } else {
                totalHidden = false;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                totalHiddenWhenExpanded = !totalVisible;
            } else {
                totalHiddenWhenExpanded = false;
            }
        } else {
            totalVisible = false;
            totalHidden = false;
            totalHiddenWhenExpanded = false;
        }
        boolean expandedWithoutTotal;
        // Because 0x4000 is set whenever the panel is expanded, this means expanded with the total
        // label hidden. It is recorded as 0x100000 or 0x80000 and as 0x40000000 or 0x20000000 for
        // the shipping and subtotal rechecks below.
        if ((dirtyFlags & 0x5fL) != 0L) {
            if (expanded) {
                expandedWithoutTotal = totalHidden;
            } else {
                expandedWithoutTotal = false;
            }
            if ((dirtyFlags & 0x57L) != 0L) {
                dirtyFlags |= expandedWithoutTotal ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x5fL) != 0L) {
                dirtyFlags |= expandedWithoutTotal ? 1073741824L : 536870912L;
            }
        } else {
            expandedWithoutTotal = false;
        }
        // The discount badge shows only when the total is hidden and shipping is zero.
        if ((dirtyFlags & 0x57L) == 0L || !shippingIsZero) {
            totalHidden = false;
        }
        long expandedFlags = dirtyFlags & 0x100000000L;
        // Stays true only for an expanded panel with a hidden total, the same condition as
        // expandedWithoutTotal, and is recorded as 0x10000 or 0x8000.
        if (expandedFlags != 0L) {
            if (!expanded) {
                totalHiddenWhenExpanded = false;
            }
            if (expandedFlags != 0L) {
                dirtyFlags |= totalHiddenWhenExpanded ? 65536L : 32768L;
            }
        } else {
            totalHiddenWhenExpanded = false;
        }
        // 0x100000 is set only when expandedWithoutTotal is true, so from here hasShipping means
        // nonzero shipping for that case instead of the collapsed-only value.
        if ((dirtyFlags & 0x100000L) != 0L) {
            hasShipping = shipping != 0.0;
        }
        // Recomputes hasSubtotal when either hidden-total bit is set, so it is correct even when
        // the 0x4c block above left it false.
        if ((dirtyFlags & 0x40010000L) != 0L) {
            hasSubtotal = subtotal != 0.0;
            if ((dirtyFlags & 0x4cL) != 0L) {
                long descriptionFlags;
                long textFlag;
                if (hasSubtotal) {
                    descriptionFlags = dirtyFlags | 0x40000L;
                    textFlag = 4194304L;
                } else {
                    descriptionFlags = dirtyFlags | 0x20000L;
                    textFlag = 2097152L;
                }
                dirtyFlags = descriptionFlags | textFlag;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= hasSubtotal ? 67108864L : 33554432L;
            }
        }
        long activationFlags = dirtyFlags & 0x100000000L;
        boolean subtotalWithoutTotal;
        // True for an expanded panel with a hidden total and a nonzero subtotal. Bit 0x400 marks
        // it so the shipping test below runs.
        if (activationFlags != 0L) {
            if (totalHiddenWhenExpanded) {
                subtotalWithoutTotal = hasSubtotal;
            } else {
                subtotalWithoutTotal = false;
            }
            if (activationFlags != 0L) {
                dirtyFlags |= subtotalWithoutTotal ? 1024L : 512L;
            }
        } else {
            subtotalWithoutTotal = false;
        }
        // Uses the same precedence as the collapsed case, so the price label shows only for an
        // expanded panel with the total hidden and shipping nonzero.
        boolean priceLabelVisible = (dirtyFlags & 0x57L) != 0L && expandedWithoutTotal ? hasShipping : false;
        long summaryFlags = dirtyFlags & 0x5fL;
        boolean expandedWithSubtotal;
        // Adds a nonzero subtotal to the expanded hidden-total case. Its bit, 0x1000000000 or
        // 0x800000000, feeds the description gate that follows.
        if (summaryFlags != 0L) {
            if (expandedWithoutTotal) {
                expandedWithSubtotal = hasSubtotal;
            } else {
                expandedWithSubtotal = false;
            }
            if (summaryFlags != 0L) {
                dirtyFlags |= expandedWithSubtotal ? 68719476736L : 34359738368L;
            }
        } else {
            expandedWithSubtotal = false;
        }
        String subtotalDescription;
        String shippingDescription;
        // 0x1000000000 covers the subtotal branch bits 0x200000, 0x40000 and 0x20000 together with
        // 0x400 and 0x1000000000. Double.valueOf boxes the amounts as format arguments.
        if ((dirtyFlags & 0x1000260400L) != 0L) {
            if ((dirtyFlags & 0x40000L) != 0L) {
                subtotalDescription = priceLabel.getResources()
                        .getString(R.string.price_with_subtotal_description, Double.valueOf(shipping),
                                Double.valueOf(subtotal));
            } else {
                subtotalDescription = null;
            }
            if ((0x1000000400L & dirtyFlags) != 0L) {
                hasShipping = shipping != 0.0;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                shippingDescription = priceLabel.getResources()
                        .getString(R.string.price_description, Double.valueOf(shipping));
            } else {
                shippingDescription = null;
            }
        } else {
            shippingDescription = null;
            subtotalDescription = null;
        }
        // For an expanded panel, the price label is activated unless subtotal and shipping are
        // both nonzero with the total hidden, which is exactly when the summary label shows.
        // Example: expanded, tax 0, subtotal 20, shipping 5 gives false, and the same values with
        // shipping 0 give true.
        boolean priceActivated = (dirtyFlags & 0x100000000L) != 0L
                ? !(subtotalWithoutTotal ? hasShipping : false)
                : false;
        long priceFlags = dirtyFlags & 0x4cL;
        if (priceFlags != 0L) {
            // Example: subtotal 20 and shipping 5 show 20 with the subtotal description, while
            // subtotal 0 and shipping 5 show 5 with the shipping description.
            priceDescription = hasSubtotal ? subtotalDescription : shippingDescription;
            displayedPrice = hasSubtotal ? subtotal : shipping;
        }
        long visibilityFlags = 0x5fL & dirtyFlags;
        // From here hasShipping is true only for an expanded panel with a hidden total, a nonzero
        // subtotal and nonzero shipping, and that value drives the summary label.
        if (visibilityFlags == 0L || !expandedWithSubtotal) {
            hasShipping = false;
        }
        if (visibilityFlags == 0L || !expanded) {
            priceActivated = false;
        }
        if (visibilityFlags != 0L) {
            summaryLabel.setVisibility(ViewBindingAdapter.toVisibility(hasShipping));
            // Activation is applied only when the build SDK level is at least 11.
            if (getBuildSdkInt() >= 11) {
                priceLabel.setActivated(priceActivated);
            }
        }
        if (priceFlags != 0L) {
            // bindPrices receives both raw amounts for the summary label whenever shipping,
            // subtotal or a full rebind is pending.
            PriceBindingAdapter.bindPrices(summaryLabel, shipping, subtotal);
            TextViewBindingAdapter.setText(priceLabel, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(displayedPrice));
            if (getBuildSdkInt() >= 4) {
                priceLabel.setContentDescription(priceDescription);
            }
        }
        if ((dirtyFlags & 0x57L) != 0L) {
            priceLabel.setVisibility(ViewBindingAdapter.toVisibility(priceLabelVisible));
            // Example: a collapsed panel with shipping 0 leaves the total label hidden, so the
            // badge shows, while shipping 3 hides the badge whatever the total label does.
            discountBadge.setVisibility(ViewBindingAdapter.toVisibility(totalHidden));
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            priceLabel.setTextColor(priceColor);
        }
        if ((0x44L & dirtyFlags) != 0L) {
            // 0x44 covers shipping and full rebind, so the amount is written even while its label
            // is hidden.
            TextViewBindingAdapter.setText(totalPriceLabel, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(shipping));
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            totalPriceLabel.setVisibility(ViewBindingAdapter.toVisibility(totalPriceVisible));
        }
        if ((0x42L & dirtyFlags) != 0L) {
            // This label is shown exactly when the panel is collapsed.
            subtotalLabel.setVisibility(ViewBindingAdapter.toVisibility(collapsed));
        }
        if ((0x51L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.totalLabel, totalText);
        }
        if ((dirtyFlags & 0x53L) != 0L) {
            // 0x53 leaves out shipping and subtotal, neither of which totalVisible reads.
            this.totalLabel.setVisibility(ViewBindingAdapter.toVisibility(totalVisible));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }
}
