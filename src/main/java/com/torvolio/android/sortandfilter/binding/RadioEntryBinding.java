/*
 * Declares the binding for a single-choice filter entry row, holding the PCFFilterEntry and
 * whether it is selected. inflate builds the view from item_filter_entry_single through the
 * data-binding registry. Concrete subclasses implement the two setters and update the radio button
 * and label.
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

public abstract class RadioEntryBinding extends ViewDataBinding {

  // Fields
  protected PCFFilterEntry entry;
  protected boolean checked;

  protected RadioEntryBinding(
      @Nullable Object dbComponent,
      @NonNull View root,
      int viewCount) {
    super(dbComponent, root, viewCount);
  }

  // region Inflation
  public static @Deprecated RadioEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the registry maps item_filter_entry_single to a subclass of this
    // type.
    return (RadioEntryBinding) ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_filter_entry_single,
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
