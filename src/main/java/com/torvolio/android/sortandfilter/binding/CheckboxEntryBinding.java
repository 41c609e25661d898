/*
 * Declares the binding for a filter entry row drawn with a checkbox. It holds the PCFFilterEntry
 * and its checked state. inflate builds the row from item_filter_entry through the data-binding
 * registry. Subclasses store each value through the two setters and push it to the views.
 */
package com.torvolio.android.sortandfilter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.R;

public abstract class CheckboxEntryBinding extends ViewDataBinding {

  // Fields
  protected PCFFilterEntry entry;
  protected boolean checked;

  protected CheckboxEntryBinding(
      @Nullable Object dbComponent,
      @NonNull View root,
      int viewCount) {
    super(dbComponent, root, viewCount);
  }

  // region Inflation
  public static @Deprecated CheckboxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding created for item_filter_entry is a subclass of this
    // type.
    return (CheckboxEntryBinding) ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_filter_entry,
        parent,
        attachToRoot,
        component
    );
  }
  // endregion

  // Setters

  public abstract void setEntry(@Nullable PCFFilterEntry entry);

  public abstract void setChecked(boolean checked);
}
