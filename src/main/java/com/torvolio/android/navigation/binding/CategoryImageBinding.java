/*
 * Abstract binding that exposes the category icon and label views as public fields and holds the
 * category. Subclasses implement setCategory to refresh those views.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioCategory;

public abstract class CategoryImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  protected TorvolioCategory mCategory;

  /**
   * The icon and label are handed in by the subclass constructor after view mapping and stay fixed
   * for the binding's lifetime.
   */
  protected CategoryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setCategory(@Nullable TorvolioCategory category);
}
