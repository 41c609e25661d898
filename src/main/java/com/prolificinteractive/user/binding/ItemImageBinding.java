/*
 * Declares the abstract binding holder for a row with an image, a title and two dividers, plus
 * static factories that build it by inflating a layout resource. The three-argument inflate fills
 * in the default binding component and delegates to the four-argument form, which does the
 * inflation and cast.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prolificinteractive.user.R;

public abstract class ItemImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View bottomDivider;

  /**
   * The four views are stored as passed. A subclass must supply them in this parameter order, or
   * the public fields will name the wrong views.
   */
  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView, android.view.View divider, android.widget.TextView title,
      android.view.View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.divider = divider;
    this.title = title;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps a single inflation path; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding produced for this layout is an ItemImageBinding. Any other
    // binding class there fails at runtime with ClassCastException.
    return ((ItemImageBinding)inflateInternal(inflater, R.layout.stylitics_outfit_page, root, attachToRoot, component));
  }
}
