/*
 * Shows a launch date as a weekday label and a date label inside a root layout. setLaunchDate
 * stores the ZonedDateTime and marks bit 0x1, and invalidateAll marks 0x2. When either bit is set,
 * executeBindings sets the root's visibility from whether a date is present. It then passes the
 * date, null included, and a format pattern to the adapter for each label.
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

public class IncludeLaunchDateBinding extends LaunchDateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout rootLayout;

  private final TextView weekdayLabel;
  private final TextView dateLabel;

  private long dirtyFlags = -1;

  public IncludeLaunchDateBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, the weekday label at 1 and the date label at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeLaunchDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.weekdayLabel = (TextView) bindings[1];
    this.weekdayLabel.setTag(null);
    this.dateLabel = (TextView) bindings[2];
    this.dateLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so a full invalidation redraws everything, even before any
      // date is set.
      dirtyFlags = 0x2L;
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
  public void setLaunchDate(org.threeten.bp.ZonedDateTime LaunchDate) {
    this.launchDate = LaunchDate;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.launchDate);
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
    org.threeten.bp.ZonedDateTime launchDate = this.launchDate;

    boolean hasLaunchDate = false;

    // A null date leaves hasLaunchDate false, so toVisibility receives false for the root layout.
    if ((dirtyFlags & 0x3L) != 0 && launchDate != null) {
      hasLaunchDate = true;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(hasLaunchDate));
      // In standard date pattern letters, "EEE" is the short weekday name and "MMM dd" is the
      // short month name with a two-digit day.
      TextViewBindingAdapter.setFormattedDate(this.weekdayLabel, launchDate, "EEE");
      TextViewBindingAdapter.setFormattedDate(this.dateLabel, launchDate, "MMM dd");
    }
  }
}
