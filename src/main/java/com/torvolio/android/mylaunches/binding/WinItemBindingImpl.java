/*
 * Binds a ShortMyLaunchProduct onto the item_win row using dirty flags. setProduct and
 * invalidateAll mark bits and request a rebind; executeBindings then snapshots and clears the
 * flags under the lock before it writes the views. Bit 0x1 marks a change in the included status
 * tag, 0x2 a new product and 0x4 a full invalidation, while 0x8 and 0x10 are set only on the local
 * copy during binding. The status-tag binding is registered as a contained binding, so its
 * invalidation, pending check and execution follow the row's own.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.views.SquareImageView;

public class WinItemBindingImpl extends WinItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots: slot 0 is the root, slots 1 to 5 hold the tagged views and the include,
    // and slot 6 holds the image found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The status-tag include sits under slot 0, the root, and its binding lands in slot 5, which
    // the constructor casts to RaffleStatusBinding.
    sIncludes.setIncludes(0, new String[] {"include_raffle_status_tag"}, new int[] {5}, new int[] {R.layout.include_raffle_status_tag});
    sViewsWithIds = new SparseIntArray();
    // product_image has an id but no binding expression, so mapBindings finds it by id and stores
    // it in slot 6.
    sViewsWithIds.put(R.id.product_image, 6);
  }
  /**
   * Starts with all bits set, so any pending check made before the constructor's invalidateAll
   * reports work.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout;

  public WinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a 7-element array using the include and id tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the status-tag binding, tracked as local field id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[3]
        , (SquareImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (RaffleStatusBinding) bindings[5]
        );
    // Clears the layout tags that mapBindings used to locate these views.
    this.button.setTag(null);
    this.dateLabel.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameLabel.setTag(null);
    this.statusIcon.setTag(null);
    // Ties statusTag to this binding so its rebinds go through this row instead of being scheduled
    // on their own.
    setContainedBinding(this.statusTag);
    setRootTag(root);
    // Sets 0x4, so the first executeBindings writes every view even before setProduct. With no
    // product, the name and status stay null and the button is INVISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR replaces any pending bits with the full-invalidate bit.
      mDirtyFlags = 0x4L;
    }
    // The child binding keeps its own flags, so it must be invalidated separately.
    statusTag.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock; pending work in the child also counts as pending for this row.
    if (statusTag.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setProduct(ShortMyLaunchProduct Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings rewrites every view driven
      // by the product.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.torvolio.android.mylaunches.BindingVariables.product);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (statusTag) is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeStatusTag((RaffleStatusBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusTag(RaffleStatusBinding StatusTag, int fieldId) {
    // Only an all-properties notice sets bit 0x1; specific property ids return false. Bit 0x1 lies
    // outside the 0x6 mask, so it causes no view writes here, only the executeBindingsOn call at
    // the end.
    if (fieldId == com.torvolio.android.mylaunches.BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setProduct that races with this pass keeps its bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RaffleTimelineUserStatus productWinState = null;
    ShortMyLaunchProduct product = mProduct;
    java.lang.String productLaunchDateFormatShortDate = null;
    org.threeten.bp.ZonedDateTime productLaunchDate = null;
    java.lang.String stringValue = null;
    boolean productIsOnlineRaffle = false;
    java.lang.String productName = null;
    boolean productWinStateEqualsWONRERAFFLE = false;
    int productWinStateEqualsWONRERAFFLEProductWinStateEqualsWONRERAFFLEViewVISIBLEViewINVISIBLE = 0;

    // Mask 0x6 means a new product (0x2) or a full invalidate (0x4); a change only in the status
    // tag (0x1) skips every read.
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null product every value keeps its default: null texts and status, and a false
        // online flag.
        if (product != null) {
          // read product.launchDate
          productLaunchDate = product.getLaunchDate();
          // read product.name
          productName = product.getName();
          // read product.winState
          productWinState = product.getWinState();
          // read product.isOnlineRaffle()
          productIsOnlineRaffle = product.isOnlineRaffle();
        }

        // read DateUtils.formatShortDate(product.launchDate)
        productLaunchDateFormatShortDate = DateUtils.formatShortDate(productLaunchDate);
        // read product.winState == WONRERAFFLE
        productWinStateEqualsWONRERAFFLE = (productWinState) == (RaffleTimelineUserStatus.WONRERAFFLE);
      // 0x10 or 0x8 records on the local copy which visibility branch applies.
      if((dirtyFlags & 0x6L) != 0) {
        if(productWinStateEqualsWONRERAFFLE) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

        // read dateLabel.getResources().getString(launch_date_format, productLaunchDateFormatShortDate)
        stringValue = dateLabel.getResources().getString(R.string.launch_date_format, productLaunchDateFormatShortDate);
      // button is visible only when the win state is WONRERAFFLE
      productWinStateEqualsWONRERAFFLEProductWinStateEqualsWONRERAFFLEViewVISIBLEViewINVISIBLE = ((productWinStateEqualsWONRERAFFLE) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    // Writes use the same mask, so views change only when a product or full invalidate is pending.
    // For example, a WONRERAFFLE product shows the button, while any other state, null included,
    // makes it INVISIBLE and keeps its space in the layout.
    if ((dirtyFlags & 0x6L) != 0) {
      this.button.setVisibility(productWinStateEqualsWONRERAFFLEProductWinStateEqualsWONRERAFFLEViewVISIBLEViewINVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, stringValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, productName);
      // The online-raffle flag enables both the icon and the whole status tag.
      this.statusIcon.setEnabled(productIsOnlineRaffle);
      this.statusTag.setEnabled(productIsOnlineRaffle);
      this.statusTag.setStatus(productWinState);
    }
    // Runs the child's pending bindings on every pass, even when none of this row's bits were set.
    executeBindingsOn(statusTag);
  }
}
