/*
 * Locates the views of the image-and-text row without binding any data. The four child views are
 * found by id into slots 1 to 4, with the root in slot 0. invalidateAll raises one dirty bit and
 * executeBindings only clears it, so hasPendingBindings is false after the first pass.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.R;

public class ItemImageTextBindingImpl extends ItemImageTextBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the private constructor casts for it; the 5 passed to mapBindings
    // covers slots 0 to 4.
    sViewsWithIds.put(R.id.item_image_text_image_view, 1);
    sViewsWithIds.put(R.id.item_image_text_divider, 2);
    sViewsWithIds.put(R.id.item_image_text_title, 3);
    sViewsWithIds.put(R.id.item_image_text_bottom_divider, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  private long mDirtyFlags = -1L;

  public ItemImageTextBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are registered, so there is nothing observable for onFieldChange to report
    // and it always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the children were found through the id map.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag here, meaning a pass is due.
        mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to write into the views, the pass consists of clearing the flag, which
        // makes hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
}
