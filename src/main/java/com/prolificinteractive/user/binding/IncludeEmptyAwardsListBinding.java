/*
 * Shows the empty awards placeholder only when showEmpty is true and hasItems is false. The two
 * setters mark bits 0x1 and 0x2, and invalidateAll marks 0x4. executeBindings reads and clears the
 * bits, combines the two flags and sets the root layout's visibility whenever any of those bits is
 * set. The icon and message are found by id and carry no bindings.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class IncludeEmptyAwardsListBinding extends EmptyAwardsListBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The icon and message have ids but no bindings, so mapBindings places them in slots 1 and 2.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.message, 2);
  }

  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public IncludeEmptyAwardsListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeEmptyAwardsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls in the 0x7 mask, so a full invalidation recomputes visibility from the current
      // flags. Both default to false, so false goes to toVisibility.
      dirtyFlags = 0x4L;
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
  public void setHasItems(boolean HasItems) {
    this.hasItems = HasItems;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasItems);
    super.requestRebind();
  }

  @Override
  public void setShowEmpty(boolean ShowEmpty) {
    this.showEmpty = ShowEmpty;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showEmpty);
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
      // The copy and reset share one lock, so a flag set during the pass marks bits for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean hasItems = this.hasItems;
    boolean showEmpty = this.showEmpty;

    boolean showEmptyAndNoItems = false;
    boolean noItems = false;

    // Bit 0x10 is set only when showEmpty is true, so hasItems is read only when it can change the
    // result.
    if ((dirtyFlags & 0x7L) != 0) {
      if (showEmpty) {
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      noItems = !hasItems;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Visible only when the empty state is requested and there are no items.
      if (showEmpty) {
        // Worked cases: showEmpty true with hasItems false gives true, and showEmpty true with
        // hasItems true gives false. When showEmpty is false this is skipped, so the result stays
        // false.
        showEmptyAndNoItems = noItems;
      }
      this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(showEmptyAndNoItems));
    }
  }
}
