package com.torvolio.android.auth.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.auth.config.FieldConfig;

public abstract class ModelBinding extends ViewDataBinding {

  protected FieldConfig model;

  protected ModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ActivitySyncRewardsBindingImpl passes its own model down whenever the model bit or the full-pass bit is
   * set.
   */
  public abstract void setModel(FieldConfig model);
}
