/*
 * Binding for a single image page whose only view is a PhotoView. Both inflate methods go through
 * ViewDataBinding.inflateInternal with the item layout. The shorter one supplies the default
 * binding component, and the result is cast to this type.
 */
package com.torvolio.android.carousel.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.torvolio.android.carousel.ResourceIds;

public abstract class ItemImageBinding extends ViewDataBinding {
  public final PhotoView image;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static ItemImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds because the mapper builds an ItemImageBindingImpl for this layout.
    return (ItemImageBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.Layout.itemImage, root, attachToRoot, bindingComponent);
  }
}
