/*
 * Base binding type for the pagination placeholder. It declares no views or variables, so holders
 * only use its root view.
 */
package com.torvolio.android.reviews.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

  protected EmptyStateBinding(
      Object bindingComponent,
      View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
