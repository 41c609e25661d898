/*
 * Abstract binding that holds a category and a selected flag; subclasses supply the setters, which
 * store these values and refresh the bound views.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioCategory;

public abstract class CategoryActivatedBinding extends ViewDataBinding {
  protected TorvolioCategory mCategory;

  protected boolean mSelected;

  protected CategoryActivatedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable TorvolioCategory category);

  public abstract void setSelected(boolean selected);
}
