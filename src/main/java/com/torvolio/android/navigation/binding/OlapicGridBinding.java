/*
 * Abstract binding for the gallery grid layout. It exposes five photo views and one media
 * variable; subclasses supply the views and implement setMedia.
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

public abstract class OlapicGridBinding extends ViewDataBinding {
  public final ImageView firstPhoto;

  public final ImageView secondPhoto;

  public final ImageView thirdPhoto;

  public final ImageView fourthPhoto;

  public final ImageView fifthPhoto;

  protected OlapicMedia mMedia;

  /**
   * The five photo views come from the subclass's mapped bindings array and stay fixed for the
   * life of the binding.
   */
  protected OlapicGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstPhoto, ImageView secondPhoto, ImageView thirdPhoto, ImageView fourthPhoto,
      ImageView fifthPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPhoto = firstPhoto;
    this.secondPhoto = secondPhoto;
    this.thirdPhoto = thirdPhoto;
    this.fourthPhoto = fourthPhoto;
    this.fifthPhoto = fifthPhoto;
  }

  public abstract void setMedia(OlapicMedia media);

  /**
   * Inflates with DataBindingUtil's default component and delegates to the four-argument overload.
   */
  public static OlapicGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OlapicGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates item_home_olapic_gallery under root, attaching it only when
    // attachToRoot is true. The returned binding is cast to this type.
    return (OlapicGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_olapic_gallery, root, attachToRoot, component);
  }
}
