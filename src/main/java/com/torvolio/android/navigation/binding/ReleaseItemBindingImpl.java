/*
 * Binds a short launch product into a featured row: a day label, a short date label, the name
 * label and an accessibility description on the root layout. setProduct sets bit 0x1 and schedules
 * a pass. executeBindings reads the name and launch date, records whether a date exists in bit 0x8
 * or 0x4, and builds the matching description from string resources. The day and date labels
 * follow the same date-present check for their visibility.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class ReleaseItemBindingImpl extends ReleaseItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image is found by id and goes into slot 4; the other views fill slots 0 to 3 through
    // mapBindings.
    sViewsWithIds.put(R.id.image, 4);
  }

  /**
   * Bit 0x1 is the product and 0x2 a full rebind; bits 0x4 and 0x8 are set only inside a pass.
   */
  private long mDirtyFlags = -1;

  private final RelativeLayout rootLayout;

  private final TextView dateLabel;

  private final TextView nameLabel;

  public ReleaseItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private ReleaseItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[4]
        );
    this.dayLabel.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateLabel = (TextView) bindings[2];
    this.dateLabel.setTag(null);
    this.nameLabel = (TextView) bindings[3];
    this.nameLabel.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setProduct(ShortLaunchProduct Product) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ShortLaunchProduct product = mProduct;
    // The 0x3 mask means the product changed or everything is being rebound.
    long productDirty = dirtyFlags & 0x3L;
    String productName;
    org.threeten.bp.ZonedDateTime productLaunchDate;
    boolean dateNotNull;

    if (productDirty != 0) {
        if (product != null) {
          // read product.name
          productName = product.getName();
          // read product.launchDate
          productLaunchDate = product.getLaunchDate();
        } else {
          // A null product binds like a product with no name and no date, so the undated branch
          // runs.
          productLaunchDate = null;
          productName = null;
        }

        dateNotNull = productLaunchDate != null;
        if (productDirty != 0) {
          // 0x8 selects the dated description, 0x4 the undated one
          if (dateNotNull) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }
    } else {
        productLaunchDate = null;
        productName = null;
        dateNotNull = false;
    }
    final String dayDisplay;
    // The weekday and month-day strings come from the same launch date with different patterns.
    // With the name, they are the format arguments of release_date_description.
    if ((dirtyFlags & 0x8L) != 0) {
        final String monthDay = TextViewBindingAdapter.formatDate(productLaunchDate, "MMMM dd");
        final String dayName = TextViewBindingAdapter.formatDate(productLaunchDate, "EEEE");
        dayDisplay = rootLayout.getResources().getString(R.string.release_date_description, productName, dayName, monthDay);
    } else {
        dayDisplay = null;
    }
    // This string is built only in the undated case; its only argument is the name, which may be
    // null.
    final String noDateDisplay = (dirtyFlags & 0x4L) != 0
        ? rootLayout.getResources().getString(R.string.release_no_date_description, productName)
        : null;
    long bindDirty = dirtyFlags & 0x3L;
    // Example: setting a product that has a date gives flags 0x9, so dayDisplay is used. A product
    // without a date gives 0x5, so noDateDisplay is used. The first pass after construction with
    // no product gives 0x6.
    final String contentDescription = bindDirty != 0 ? (dateNotNull ? dayDisplay : noDateDisplay) : null;

    if (bindDirty != 0) {
        dayLabel.setVisibility(ViewBindingAdapter.toVisibility(dateNotNull));
        // The date helpers receive the date even when it is null; the visibility set just before
        // follows the same null check.
        TextViewBindingAdapter.setFormattedDate(this.dayLabel, productLaunchDate, "EEE");
        dateLabel.setVisibility(ViewBindingAdapter.toVisibility(dateNotNull));
        TextViewBindingAdapter.setFormattedDate(this.dateLabel, productLaunchDate, "MMM dd");
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameLabel, productName);
        // The content description is set only when the build SDK level is at least 4.
        if(getBuildSdkInt() >= 4) {
            rootLayout.setContentDescription(contentDescription);
        }
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
