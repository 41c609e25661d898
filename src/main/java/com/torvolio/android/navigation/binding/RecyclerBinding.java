/*
 * Base binding for a layout that holds a recycler list. It keeps a single nullable list model
 * field for the implementing subclass to read when binding.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  @Nullable
  protected RecyclerViewModel mList;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
