/*
 * Defines the binding contract for a layout that wraps one included full-width button binding. The
 * click listener, item count and loading flag live in protected fields and reach the views only
 * through a subclass that implements the three setters.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.TextBaseBinding;

public abstract class FullButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextBaseBinding fullButton;

  @Nullable
  protected View.OnClickListener mClickListener;

  protected int mCount;

  protected boolean mLoading;

  protected FullButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextBaseBinding fullButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullButton = fullButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setCount(int count);

  public abstract void setLoading(boolean loading);
}
