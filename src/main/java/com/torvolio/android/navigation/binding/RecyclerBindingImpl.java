/*
 * Binds a single RecyclerView to the nullable list model held in mList. A change notification on
 * that model, or a full refresh, sets a dirty bit. executeBindings then hands the view and the
 * current model to applyRecyclerViewConfig in one call, and no other view is touched.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.navigation.BindingIds;

public class RecyclerBindingImpl extends RecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RecyclerView recyclerView;

  /**
   * Bit 0x1 marks a list change and 0x2 a full refresh. All bits start set until the constructor's
   * invalidateAll narrows them to 0x2.
   */
  private long mDirtyFlags = -1L;

  public RecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There is one slot only: the RecyclerView is the root, with no includes and no views located
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.recyclerView.setTag(null);
    setRootTag(root);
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
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeList((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeList(com.torvolio.android.databinding.model.RecyclerViewModel List, int fieldId) {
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
    // The bits are read and cleared under the lock, so a notification that arrives during the pass
    // stays pending for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.databinding.model.RecyclerViewModel list = this.mList;

    // Mask 0x3 covers both bits, so either a list notification or a full refresh reapplies the
    // config, with mList possibly null.
    if ((dirtyFlags & 0x3L) != 0) {
      com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, list);
    }
  }
}
