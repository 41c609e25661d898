/*
 * Abstract binding for one gallery item: it exposes a single image view and a media variable that
 * is set through the abstract setMedia.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.navigation.R;

public abstract class OlapicItemBinding extends ViewDataBinding {
  public final ImageView image;

  protected OlapicMedia mMedia;

  protected OlapicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setMedia(OlapicMedia media);

  public static OlapicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OlapicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_olapic_gallery and casts the returned binding. The cast throws
    // ClassCastException if that layout's binding is of another type.
    return (OlapicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_olapic_gallery, root, attachToRoot, component);
  }
}
