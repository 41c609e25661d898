/*
 * Renders a cart item's price as a formatted badge plus an optional price label, with matching
 * accessibility text. The setters for discount, visibility and price mark bits 0x1, 0x2 and 0x4,
 * and invalidateAll marks 0x8. executeBindings adds local bits from whether the discount is
 * nonzero, so only the needed description string is formatted. Each view write is guarded by the
 * bits of the inputs it depends on.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class IncludeCartItemPriceBinding extends CartItemPriceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout rootLayout;

  private final TextView discountBadge;

  private long dirtyFlags = -1;

  public IncludeCartItemPriceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeCartItemPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]
    );
    this.priceLabel.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.discountBadge = (TextView) bindings[2];
    this.discountBadge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is in every mask used by executeBindings (0xd, 0xc, 0xa), so a full invalidation
      // writes every view.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setDiscountedPrice(double DiscountAmount) {
    this.discountAmount = DiscountAmount;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.discountAmount);
    super.requestRebind();
  }

  @Override
  public void setPriceVisibility(int LayoutVisibility) {
    this.layoutVisibility = LayoutVisibility;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.layoutVisibility);
    super.requestRebind();
  }

  @Override
  public void setPrice(double Price) {
    this.price = Price;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.price);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    double discountAmount = this.discountAmount;
    int layoutVisibility = this.layoutVisibility;
    double price = this.price;

    double displayedAmount = 0;
    boolean priceLabelVisible = false;
    boolean hasDiscount = false;
    boolean hasDiscountAndPrice = false;
    String contentDescription = null;
    String discountedContentDescription = null;
    String regularContentDescription = null;

    // 0xd covers discount, price and invalidation, so a change to visibility alone (0x2) skips all
    // price work.
    if ((dirtyFlags & 0xdL) != 0) {
      // Any nonzero amount counts as a discount, negative included. Bits 0x80 and 0x200 mark the
      // discount branch, and 0x10 and 0x100 mark the plain branch, for the steps below.
      hasDiscount = discountAmount != 0;
      if (hasDiscount) {
        dirtyFlags |= 0x20L;
        dirtyFlags |= 0x80L;
        dirtyFlags |= 0x200L;
      } else {
        dirtyFlags |= 0x10L;
        dirtyFlags |= 0x40L;
        dirtyFlags |= 0x100L;
      }
    }
    if ((dirtyFlags & 0x390L) != 0) {
      // Needs both the discount branch and a nonzero price. For example, price 50 with discount 40
      // gives true, while price 0 with discount 40 gives false.
      hasDiscountAndPrice = (dirtyFlags & 0x80L) != 0 && price != 0;
      if ((dirtyFlags & 0x200L) != 0) {
        // The arguments are price then discount, so the resource's placeholders must take those
        // two values in that order.
        discountedContentDescription =
            this.discountBadge.getResources().getString(R.string.price_with_discount_description, price, discountAmount);
      }
      // Exactly one of 0x200 and 0x100 was set above, so only the description that will be shown
      // is formatted.
      if ((dirtyFlags & 0x100L) != 0) {
        regularContentDescription =
            this.discountBadge.getResources().getString(R.string.price_description, price);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The badge shows the discounted amount when there is one, otherwise the price;
      // the price label only appears next to a discount.
      displayedAmount = hasDiscount ? discountAmount : price;
      if (hasDiscount) {
        // With no discount, priceLabelVisible keeps its false default. For example, price 50 with
        // discount 0 shows 50 on the badge and hides the label.
        priceLabelVisible = hasDiscountAndPrice;
      }
      contentDescription = hasDiscount ? discountedContentDescription : regularContentDescription;
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // The label text follows price alone (bit 0x4 or 0x8) and is written even while the label is
      // hidden.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, TextViewBindingAdapter.formatCurrency(price));
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.priceLabel.setVisibility(ViewBindingAdapter.toVisibility(priceLabelVisible));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountBadge, TextViewBindingAdapter.formatCurrency(displayedAmount));
      if (getBuildSdkInt() >= 4) {
        this.discountBadge.setContentDescription(contentDescription);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // layoutVisibility goes straight to setVisibility, so it must hold one of View's visibility
      // constants; its default of 0 is View.VISIBLE.
      this.rootLayout.setVisibility(layoutVisibility);
    }
  }
}
