/*
 * Binds a short product entity to one product list row. The setters store the rating, product,
 * title or subtitle, set that value's bit in dirtyFlags, and request a rebind. executeBindings
 * then takes and clears the flags, works out text, visibility and price values, and pushes them
 * into this row's views and into two included child bindings, the wishlist button layout and the
 * price layout. Bit 0x40 marks a full invalidation, so each block tests its own bit together with
 * 0x40. The child bindings run their own pending bindings at the end of each pass.
 */
package com.torvolio.android.category.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.prolificinteractive.user.binding.TotalsBinding;
import com.prolificinteractive.user.binding2.AttributeTextBinder;

import java.util.List;

public class ItemProductBinding extends ProductListItemBinding {

  /**
   * Fifteen slots, matching the size of the bindings array that mapBindings fills, indices 0 to
   * 14.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
  private static final SparseIntArray VIEW_IDS;
  private final Space spacer;
  private final TextView launchDateView;
  private final RelativeLayout launchContainer;
  private final TextView nameView;
  private final TextView promotionView;
  private final TextView colorsView;
  /**
   * Starts with every bit set, until invalidateAll in the constructor replaces it with 0x40.
   */
  private long dirtyFlags = -1L;
  private String title;
  private String subtitle;
  private final TotalsBinding priceBinding;

  static {
    // The price layout is included under the view in slot 0, and its binding is stored in slot 10.
    // The wishlist layout sits under slot 3 and its binding is stored in slot 9.
    INCLUDES
        .setIncludes(0, new String[] { "include_price" }, new int[]{10}, new int[] { com.torvolio.android.R.layout.include_price });
    INCLUDES.setIncludes(3, new String[] { "include_item_wishlist_button_layout" }, new int[] { 9 },
        new int[] { com.torvolio.android.category.R.layout.include_item_wishlist_button_layout });
    // Maps the ids of views that have no binding expressions to slots 11 to 14, so mapBindings can
    // still place them in the array.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.torvolio.android.category.R.id.product_image, 11);
    VIEW_IDS.put(com.torvolio.android.category.R.id.primary_label, 12);
    VIEW_IDS.put(com.torvolio.android.category.R.id.secondary_label, 13);
    VIEW_IDS.put(com.torvolio.android.category.R.id.tertiary_label, 14);
  }

  public ItemProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
  }

  private ItemProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the wishlist child binding, as local field id 0. onFieldChange
    // handles it.
    super(bindingComponent, root, 1,
        (SquareImageView) bindings[11],
        (AppCompatImageView) bindings[4],
        (com.torvolio.android.category.binding.ProductItemBinding) bindings[9],
        (TextView) bindings[12],
        (LinearLayout) bindings[0],
        (AppCompatRatingBar) bindings[5],
        (TextView) bindings[13],
        (TextView) bindings[14]);
    // Clears the tag that the layout used to mark this view for mapBindings.
    this.wishlistIcon.setTag(null);
    // Links the child binding to this one, so the child's rebinds are driven from here.
    setContainedBinding(this.wishlistBinding);
    this.priceBinding = (TotalsBinding) bindings[10];
    setContainedBinding(this.priceBinding);
    this.spacer = (Space) bindings[1];
    this.spacer.setTag(null);
    this.launchDateView = (TextView) bindings[2];
    this.launchDateView.setTag(null);
    this.launchContainer = (RelativeLayout) bindings[3];
    this.launchContainer.setTag(null);
    this.nameView = (TextView) bindings[6];
    this.nameView.setTag(null);
    this.promotionView = (TextView) bindings[7];
    this.promotionView.setTag(null);
    this.colorsView = (TextView) bindings[8];
    this.colorsView.setTag(null);
    this.container.setTag(null);
    this.ratingBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is 0x40, the full-invalidation bit, and every mask in executeBindings includes it.
      // Assigning rather than OR-ing drops any bits left from earlier.
      this.dirtyFlags = 64;
    }
    // Children are invalidated too, so their own views are refreshed on the next pass.
    this.wishlistBinding.invalidateAll();
    this.priceBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending means own flags are set or either child still has work.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.wishlistBinding.hasPendingBindings()) {
      return true;
    }
    if (this.priceBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setRating(float rating) {
    this.rating = rating;
    synchronized (this) {
      // Bit 0x4 is the rating; executeBindings reads it through mask 0x44.
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.rating);
    super.requestRebind();
  }

  @Override
  public void setProduct(TorvolioShortProduct product) {
    this.product = product;
    synchronized (this) {
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      dirtyFlags |= 0x20;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the wishlist binding, is observed; any other id returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onWishlistBindingChanged((ProductItemBinding) object, fieldId);
    }
    return false;
  }

  private boolean onWishlistBindingChanged(ProductItemBinding binding, int fieldId) {
    switch (fieldId) {
      // Only a BR._all change marks bit 0x1. Other field ids return false.
      case BR._all :
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a setter called during this pass sets fresh
      // bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    float rating = this.rating;
    TorvolioShortProduct product = this.product;
    String title = this.title;
    String subtitle = this.subtitle;

    boolean ratingVisible = false;
    String ratingContentDescription = null;
    double total = 0, subtotal = 0;

    // 0x44 is the rating bit or a full invalidation. For example, a rating of 0.0 leaves
    // ratingVisible false, while 4.5 makes it true and formats 4.5 into the description.
    if ((dirtyFlags & 0x44) != 0) {
      ratingVisible = rating != 0.0f;
      if ((dirtyFlags & 0x44) != 0) {
        ratingContentDescription =
            ratingBar.getResources().getString(com.torvolio.android.category.R.string.rating_content_description, rating);
      }
    }

    boolean canAddToWishlist = false;
    boolean isLaunchProduct = false;
    boolean isLaunchSoon = false;
    boolean isOnSale = false;
    boolean hasMultipleColors = false;
    boolean topFilterApplied = false;
    boolean useBagPrice = false;
    String productName = null;
    String colorBreakdown = null;
    String promotion = null;
    Double maxPrice = null;
    Double minPrice = null;
    double maxPriceValue = 0;
    double minPriceValue = 0;
    List<PCFColor> colors = null;
    org.threeten.bp.ZonedDateTime launchDate = null;
    // 0x48 is the product bit or a full invalidation. With a null product every value keeps its
    // default: null text, prices of 0, no colors and no launch date.
    if ((dirtyFlags & 0x48) != 0) {
      if (product != null) {
        canAddToWishlist = product.getMemberGated();
        productName = product.getName();
        isLaunchProduct = product.isLaunchProduct();
        subtotal = product.getPrice();
        launchDate = product.getLaunchDate();
        maxPrice = product.getMaxPrice();
        promotion = product.getPromotionDescription();
        minPrice = product.getMinPrice();
        colors = product.getColors();
        topFilterApplied = product.isTopFilterAvailable();
        useBagPrice = product.isSeePriceInBag();
        total = product.getDiscountedPrice();
      }

      if ((dirtyFlags & 0x48) != 0) {
        // Records in the local copy only which launch branch was taken: 0x100 for a launch
        // product, 0x80 otherwise.
        dirtyFlags |= isLaunchProduct ? 0x100 : 0x80;
      }

      isLaunchSoon = DateUtils.isTodayOrSoon(launchDate);
      // safeUnbox turns a null Double into 0, so a product without a max or min price passes 0.
      maxPriceValue = ViewDataBinding.safeUnbox(maxPrice);
      isOnSale = promotion != null;
      minPriceValue = ViewDataBinding.safeUnbox(minPrice);

      int colorNumber = 0;
      if (colors != null) {
        colorNumber = colors.size();
      }
      // The count string is built even for 0 or 1 colors. For example, 3 colors gives the string
      // with 3 and hasMultipleColors true, while 1 color builds the string but the view is hidden.
      colorBreakdown = colorsView.getResources().getString(com.torvolio.android.category.R.string.product_color_count, colorNumber);
      hasMultipleColors = colorNumber > 1;
    }

    boolean launchDateVisible = false;
    // isLaunchProduct ? isSoon : false
    if ((dirtyFlags & 0x48) != 0) {
      // The launch date shows only for a launch product whose date passes DateUtils.isTodayOrSoon.
      // Non-launch products never show it.
      launchDateVisible = isLaunchProduct ? isLaunchSoon : false;
    }

    if ((dirtyFlags & 0x48) != 0) {

      // All product-driven view updates happen only when 0x48 is set, so a rating-only change
      // leaves these views untouched.
      this.wishlistIcon.setVisibility(ViewBindingAdapter.toVisibility(canAddToWishlist));

      // data binding for included wishlist binding
      this.wishlistBinding.setProduct(product);

      // data binding for price widget
      this.priceBinding.setSubtotal(total);
      this.priceBinding.setTotal(maxPriceValue);
      this.priceBinding.setTax(minPriceValue);
      this.priceBinding.setShipping(subtotal);
      this.priceBinding.setCollapsed(useBagPrice);

      this.spacer.setVisibility(ViewBindingAdapter.toVisibility(topFilterApplied));
      this.launchDateView.setVisibility(ViewBindingAdapter.toVisibility(launchDateVisible));
      AttributeTextBinder.bindDeliveryDate(this.launchDateView, launchDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionView, promotion);
      this.promotionView.setVisibility(ViewBindingAdapter.toVisibility(isOnSale));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorsView, colorBreakdown);
      this.colorsView.setVisibility(ViewBindingAdapter.toVisibility(hasMultipleColors));

      // api 11
      if (getBuildSdkInt() >= 11) {
        // Activated state follows isLaunchSoon, letting the view's state-based styling react to
        // it.
        this.launchDateView.setActivated(isLaunchSoon);
      }
      // api 4
      if (getBuildSdkInt() >= 4) {
        this.nameView.setContentDescription(productName);
      }
    }

    // 0x42 covers bit 0x2 or a full invalidation. clickListener is the superclass field copied at
    // the start of the pass.
    if ((dirtyFlags & 0x42) != 0) {
      this.wishlistBinding.setFavoriteClickListener(clickListener);
    }

    // The title is passed to the wishlist child as its sku, and the subtitle below is passed as
    // its label.
    if ((dirtyFlags & 0x50) != 0) {
      this.wishlistBinding.setSku(title);
    }

    if ((dirtyFlags & 0x60) != 0) {
      this.wishlistBinding.setLabel(subtitle);
    }

    if ((dirtyFlags & 0x44) != 0) {
      if (getBuildSdkInt() >= 4) {
        this.ratingBar.setContentDescription(ratingContentDescription);
      }
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
      this.ratingBar.setVisibility(ViewBindingAdapter.toVisibility(ratingVisible));
    }

    // Runs the children's pending bindings now, so the values set on them above reach their views
    // in this same pass.
    executeBindingsOn(this.wishlistBinding);
    executeBindingsOn(this.priceBinding);
  }
}
