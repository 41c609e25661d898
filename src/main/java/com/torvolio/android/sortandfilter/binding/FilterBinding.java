package com.torvolio.android.sortandfilter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.sortandfilter.AppResources;

/**
 * Base for a filter-category row that holds a label and a TorvolioFilter. The concrete binding
 * decides when the views refresh.
 */
public abstract class FilterBinding extends ViewDataBinding {

  // Fields
  protected String label;
  protected TorvolioFilter filter;

  protected FilterBinding(
      @Nullable Object dbComponent,
      @NonNull View root,
      int viewCount) {
    super(dbComponent, root, viewCount);
  }

  // region Inflation
  public static @Deprecated FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // The result is cast, so the itemFilterCategory layout must map to a FilterBinding subclass,
    // or a ClassCastException is thrown.
    return (FilterBinding) ViewDataBinding.inflateInternal(
        inflater,
        AppResources.Layouts.itemFilterCategory,
        parent,
        attachToRoot,
        component
    );
  }
  // endregion

  // Setters

  public abstract void setLabel(@Nullable String entry);

  public abstract void setFilter(@Nullable TorvolioFilter item);
}
