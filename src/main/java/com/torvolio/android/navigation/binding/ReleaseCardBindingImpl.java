/*
 * Binds a short launch product into the large release card: the name, a status line, the launch
 * date, price details and an optional spacer. Two included layouts, one for price and one for
 * launch date, are held as child bindings. invalidateAll and hasPendingBindings reach into both
 * children, and each pass ends by running their bindings after this card has pushed new values
 * into them. setProduct marks bit 0x1 and schedules a pass. executeBindings derives visibility and
 * status text from the product and touches only the views whose bits are set.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.binding.LaunchDateBinding;
import com.prolificinteractive.user.binding.TotalsBinding;

public class ReleaseCardBindingImpl extends ReleaseCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has eight slots. The include inside slot 0, the root, puts the price layout in
    // slot 6; the include inside slot 3, the details layout, puts the launch date layout in slot
    // 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"include_price"},
        new int[] {6},
        new int[]
        { R.layout.include_price });
    sIncludes.setIncludes(3, new String[] {"include_launch_date"},
        new int[] {5},
        new int[] { R.layout.include_launch_date });
    sViewsWithIds = new SparseIntArray();
    // The image is found through this id map and lands in slot 7.
    sViewsWithIds.put(R.id.image, 7);
  }

  /**
   * Bit 0x1 is the product, 0x2 is read only with the spacer, and 0x4 is a full rebind. Bits 0x8
   * to 0x40 are set only inside a pass, to record which branch was taken.
   */
  private long mDirtyFlags = -1;

  private final Space spacer;

  private final TextView statusText;

  private final LinearLayout detailsLayout;

  private final TotalsBinding priceBinding;

  private final LaunchDateBinding launchDateBinding;

  private final TextView nameText;

  public ReleaseCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  private ReleaseCardBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0,
        (LinearLayout) bindings[0]
        , (SquareImageView) bindings[7]
        );
    this.rootLayout.setTag(null);
    this.priceBinding = (TotalsBinding) bindings[6];
    // Registers the included price binding as a child of this binding.
    setContainedBinding(this.priceBinding);
    this.spacer = (Space) bindings[1];
    this.spacer.setTag(null);
    this.statusText = (TextView) bindings[2];
    this.statusText.setTag(null);
    this.detailsLayout = (LinearLayout) bindings[3];
    this.detailsLayout.setTag(null);
    this.launchDateBinding = (LaunchDateBinding) bindings[5];
    setContainedBinding(this.launchDateBinding);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The children are invalidated too, so a full rebind also refreshes the price and date
    // layouts.
    launchDateBinding.invalidateAll();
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
    // The children are checked after the lock is released. A pending child makes the whole card
    // count as pending even when this binding's own bits are clear.
    if (launchDateBinding.hasPendingBindings()) {
        return true;
    }
    if (priceBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setProduct(ShortLaunchProduct Product) {
    // Bit 0x1 selects the product-derived updates in executeBindings, and notifyPropertyChanged
    // tells property listeners about the change.
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are taken and cleared atomically, so a setter that runs during this pass
      // schedules a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ShortLaunchProduct product = mProduct;
    final boolean showSpacer = mShowSpacer;
    double productMaxPrice = 0.0;
    org.threeten.bp.ZonedDateTime productLaunchDate = null;
    String productName = null;
    boolean detailsVisible = false;
    // The 0x5 mask covers a product change or a full rebind, and either one requires the product
    // to be read again.
    long productDirty = dirtyFlags & 0x5L;
    boolean dateNotNull;
    boolean releaseDateTodayOrSoon;
    boolean seePriceInBag;
    double productDiscountedPrice;
    double productMinPrice;
    String statusDisplay;
    double productPrice;

    if (productDirty != 0) {
        Double maxPrice;
        Double minPrice;
        // A null product leaves the name null, the prices at zero and the launch date null, so the
        // date-driven views take their no-date branch.
        if (product != null) {
          productName = product.getName();
          productPrice = product.getPrice();
          productLaunchDate = product.getLaunchDate();
          maxPrice = product.getMaxPrice();
          minPrice = product.getMinPrice();
          seePriceInBag = product.isSeePriceInBag();
          productDiscountedPrice = product.getDiscountedPrice();
        } else {
          productDiscountedPrice = 0.0;
          productName = null;
          productPrice = 0.0;
          maxPrice = null;
          minPrice = null;
          seePriceInBag = false;
        }

        dateNotNull = productLaunchDate != null;
        boolean soon = DateUtils.isWithinNextDay(productLaunchDate);
        releaseDateTodayOrSoon = DateUtils.isTodayOrSoon(productLaunchDate);
        // safeUnbox turns a null Double into 0.0, so a missing maximum or minimum binds as zero.
        productMaxPrice = ViewDataBinding.safeUnbox(maxPrice);
        productMinPrice = ViewDataBinding.safeUnbox(minPrice);
        // 0x20/0x40 and 0x8/0x10 record which branch each conditional took
        if (productDirty != 0) {
          if (dateNotNull) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          dirtyFlags |= soon ? 0x10L : 0x8L;
        }
        // The next-day string is chosen only when DateUtils reports the launch date as within the
        // next day; every other case gets the default string.
        statusDisplay = soon
            ? statusText.getResources().getString(R.string.release_status_next_day)
            : statusText.getResources().getString(R.string.release_status_default);
    } else {
        // The product did not change, so these defaults are never written: every product write
        // below is gated by the same 0x5 bits, which are zero here.
        productPrice = 0.0;
        productMinPrice = 0.0;
        productDiscountedPrice = 0.0;
        statusDisplay = null;
        productLaunchDate = null;
        dateNotNull = false;
        releaseDateTodayOrSoon = false;
        seePriceInBag = false;
    }
    long spacerDirty = dirtyFlags & 0x6L;
    // Bit 0x40 means a launch date exists. Only then can the details be shown, and only when that
    // date is not today or soon.
    boolean notTodayOrSoon = (dirtyFlags & 0x40L) != 0 ? !releaseDateTodayOrSoon : false;
    long bindDirty = dirtyFlags & 0x5L;
    // Example: a dated product whose launch is not today or soon sets 0x40 and makes
    // detailsVisible true. The same product launching soon, or a product with no date, leaves it
    // false.
    if (bindDirty != 0 && dateNotNull) {
        detailsVisible = notTodayOrSoon;
    }

    if (bindDirty != 0) {
        // The price child receives the discounted price as subtotal, the maximum as total, the
        // minimum as tax and the base price as shipping, and seePriceInBag sets its collapsed
        // state.
        priceBinding.setSubtotal(productDiscountedPrice);
        priceBinding.setTotal(productMaxPrice);
        priceBinding.setTax(productMinPrice);
        priceBinding.setShipping(productPrice);
        priceBinding.setCollapsed(seePriceInBag);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, statusDisplay);
        statusText.setVisibility(ViewBindingAdapter.toVisibility(releaseDateTodayOrSoon));
        detailsLayout.setVisibility(ViewBindingAdapter.toVisibility(detailsVisible));
        // The launch date, null included, is handed to the date child, which binds it during its
        // own pass below.
        this.launchDateBinding.setLaunchDate(productLaunchDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, productName);
    }
    if (spacerDirty != 0) {
        // This runs on a full rebind (0x4) or on bit 0x2; showSpacer was read from the field at
        // the start of the pass.
        spacer.setVisibility(ViewBindingAdapter.toVisibility(showSpacer));
    }

    // The children run after they have received their values, so their views show this pass's
    // data.
    executeBindingsOn(launchDateBinding);
    executeBindingsOn(priceBinding);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
