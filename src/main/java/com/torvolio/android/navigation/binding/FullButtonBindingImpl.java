/*
 * Binds a click listener and an item count to a container that holds an included full-width
 * button. Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, passes the listener and a
 * string resource label into the included binding, and shows or hides the container based on the
 * count. It then runs the included binding's own pending work.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class FullButtonBindingImpl extends FullButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root container and slot 1 receives the included button layout's binding, for
    // two slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"include_button_full_with_loading"}, new int[] {1}, new int[] {R.layout.include_button_full_with_loading});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout container;

  /**
   * Bit 0x1 means the included binding changed, 0x2 the listener, 0x4 the count and 0x10 a full
   * refresh. Starting at all ones keeps everything pending until the constructor's invalidateAll
   * narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public FullButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FullButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[1]
        );
    setContainedBinding(this.fullButton);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    fullButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (fullButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  public void setCount(int count) {
    this.mCount = count;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.count);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.mLoading = loading;
  }

  /**
   * Only local field 0, the included button, is handled. An 'all' notification sets bit 0x1 and
   * reports a change; any other field id is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFullButton((com.torvolio.android.databinding.layout.TextBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFullButton(com.torvolio.android.databinding.layout.TextBaseBinding FullButton, int fieldId) {
    if (fieldId == BindingIds.all) {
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
    // The bits are read and cleared under the same lock the setters use, so a setter that runs
    // mid-pass keeps its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    int count = this.mCount;
    long clickListenerDirty = dirtyFlags & 0x12L;
    boolean countGt0 = false;
    // Example: setCount(3) sets 0x4, so count > 0 yields true for toVisibility. setCount(0) passes
    // false. If the count bits are clean, nothing is applied to the container.
    long countDirty = dirtyFlags & 0x14L;
    if (countDirty != 0 && count > 0) {
      countGt0 = true;
    }
    if (clickListenerDirty != 0) {
      this.fullButton.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.fullButton.setText(getRoot().getResources().getString(R.string.full_button_label));
    }
    if (countDirty != 0) {
      this.container.setVisibility(ViewBindingAdapter.toVisibility(countGt0));
    }
    // The included binding runs last, after this pass has handed it the listener and label.
    executeBindingsOn(this.fullButton);
  }
}
