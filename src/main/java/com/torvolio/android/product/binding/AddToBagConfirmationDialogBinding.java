/*
 * Data binding for the add-to-bag confirmation layout: image URL, title and subtitle arrive
 * through setters, each setting its own dirty bit, and executeBindings pushes only the changed
 * values into the views. The two buttons and the badge are mapped to views but get no bindings
 * here.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddToBagConfirmationDialogBinding extends ProductItemBindingBase {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    // Views that have ids but no binding expressions, stored at these indexes of the bindings
    // array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.product.R.id.badge, 4);
    sViewsWithIds.put(com.torvolio.android.product.R.id.first_button, 5);
    sViewsWithIds.put(com.torvolio.android.product.R.id.second_button, 6);
}
private final android.widget.LinearLayout container;

/**
 * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
 * 0x8. mapBindings fills seven slots: 0 is the root container, 1 to 3 the bound views, 4 to 6 the
 * id-only views.
 */
private long dirtyFlags = -1;public AddToBagConfirmationDialogBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private AddToBagConfirmationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0
      , (android.widget.Button) bindings[5]
      , (android.widget.Button) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (com.torvolio.android.base.utils.views.SquareImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
  this.image.setTag(null);
  this.container = (android.widget.LinearLayout) bindings[0];
  this.container.setTag(null);
  this.titleView.setTag(null);
  this.subtitleView.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
      // 0x8 is the all bit, so every expression runs on the next rebind.
      dirtyFlags = 0x8L;
  }
  requestRebind();
}

@Override
public boolean hasPendingBindings() {
  synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
  }
  return false;
}

@Override
public void setImageUrl(String imageUrl) {
  this.imageUrl = imageUrl;
  synchronized(this) {
    dirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.imageUrl);
  super.requestRebind();
}

@Override
public void setTitle(String title) {
  this.title = title;
  synchronized(this) {
    dirtyFlags |= 0x2L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.title);
  super.requestRebind();
}

@Override
public void setSubtitle(String subtitle) {
  this.subtitle = subtitle;
  synchronized(this) {
    dirtyFlags |= 0x4L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.subtitle);
  super.requestRebind();
}

/**
 * No observable fields are bound (local field count 0), so no change is ever reported.
 */
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

@Override
protected void executeBindings() {
  // Flags are copied and cleared under the lock, so a setter racing with this pass sets its bit
  // for the next pass. Each mask joins one setter bit with 0x8: after only setTitle the flags are
  // 0x2, so only 0xa matches and only the title view is rewritten.
  long dirtyFlags = 0;
  synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
  }
  final String imageUrl = this.imageUrl;
  final String title = this.title;
  final String subtitle = this.subtitle;

  if ((dirtyFlags & 0x9L) != 0) {

    com.torvolio.android.databinding.ImageBindingAdapter.loadImage(this.image, imageUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (com.torvolio.android.databinding.scale.ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
  }
  if ((dirtyFlags & 0xaL) != 0) {

    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
  }
  if ((dirtyFlags & 0xcL) != 0) {

    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
  }
}
}
