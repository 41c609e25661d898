/*
 * Declares the binding for one sort option row, holding the PCFSortOption and whether it is the
 * selected one. inflate builds the row from item_sort_option through the data-binding registry.
 * Subclasses implement both setters and update the radio button and label from these fields.
 */
package com.torvolio.android.sortandfilter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.R;

public abstract class SortOptionBinding extends ViewDataBinding {

  // Fields
  protected PCFSortOption sortOption;
  protected boolean checked;

  protected SortOptionBinding(
      @Nullable Object dbComponent,
      @NonNull View root,
      int viewCount) {
    super(dbComponent, root, viewCount);
  }

  // region Inflation
  public static @Deprecated SortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding registered for item_sort_option is a subclass of this
    // type.
    return (SortOptionBinding) ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_sort_option,
        parent,
        attachToRoot,
        component
    );
  }
  // endregion

  // Setters

  public abstract void setSortOption(@Nullable PCFSortOption sortOption);

  public abstract void setChecked(boolean checked);
}
