/*
 * Binds a layout with two sections, a main list and a footer list. Each list is fed from its own
 * RecyclerViewModel, and each has its own show flag that controls its container's visibility.
 * Setters store a value, set one dirty bit, notify observers and request a rebind, and observed
 * models report whole-object changes back through onFieldChange. executeBindings then takes the
 * bits and updates only the views they concern. The bits are 0x1 for the second model, 0x2 for the
 * first model, 0x4 for showSecond, 0x8 for showFirst and 0x10 for a full invalidation.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class DialogAttributesBinding extends ListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no bindings, so mapBindings finds them by id and places the two
    // title views in slots 5 and 6.
    sViewsWithIds.put(R.id.listTitle, 5);
    sViewsWithIds.put(R.id.footerTitle, 6);
  }

  // views
  private final ConstraintLayout rootContainer;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the value to the full-rebind bit.
   */
  private long dirtyFlags = -1;

  public DialogAttributesBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root container, 1 to 4 hold the bound containers and lists, and 5 and
    // 6 hold the titles.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogAttributesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, matching registration slots 0 and 1 used by the
    // two view model setters.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (TextView) bindings[5],
        (RecyclerView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[6],
        (RecyclerView) bindings[4]
    );
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.rootLayout.setTag(null);
    this.list.setTag(null);
    this.footerLayout.setTag(null);
    this.footerList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, but 0x10 is in every mask in executeBindings, so one pass
      // still refreshes all four views.
      dirtyFlags = 0x10L;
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
  public void setSecondViewModel(RecyclerViewModel secondViewModel) {
    updateRegistration(0, secondViewModel);
    this.secondViewModel = secondViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.secondViewModel);
    super.requestRebind();
  }

  @Override
  public void setShowSecond(boolean ShowSecond) {
    this.showSecond = ShowSecond;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showSecond);
    super.requestRebind();
  }

  @Override
  public void setFirstViewModel(RecyclerViewModel firstViewModel) {
    updateRegistration(1, firstViewModel);
    this.firstViewModel = firstViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.firstViewModel);
    super.requestRebind();
  }

  @Override
  public void setShowFirst(boolean ShowFirst) {
    this.showFirst = ShowFirst;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showFirst);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onSecondViewModelChange((RecyclerViewModel) object, fieldId);
      case 1:
        return onFirstViewModelChange((RecyclerViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onSecondViewModelChange(RecyclerViewModel SecondViewModel, int fieldId) {
    // Only a whole-object change marks the footer list dirty; a callback for a single property
    // returns false and leaves the bits untouched.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onFirstViewModelChange(RecyclerViewModel FirstViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen together under the lock, so a setter running meanwhile sets
    // its bit for the next pass instead of having it wiped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecyclerViewModel secondViewModel = this.secondViewModel;
    boolean showSecond = this.showSecond;
    RecyclerViewModel firstViewModel = this.firstViewModel;
    boolean showFirst = this.showFirst;

    // Example: after only setShowFirst, the flags are 0x8. Mask 0x18 matches and the main
    // container's visibility updates, while 0x12, 0x14 and 0x11 do not match, so neither list is
    // reconfigured.
    if ((dirtyFlags & 0x18L) != 0) {
      this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(showFirst));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.list, firstViewModel);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.footerLayout.setVisibility(ViewBindingAdapter.toVisibility(showSecond));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.footerList, secondViewModel);
    }
  }
}
