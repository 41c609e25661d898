/*
 * Static setters, one for each package-private field of SizePickerFragment, that let injection
 * code in this package assign the list binding, list model, layout manager and item decoration
 * directly. Each one stores the value as given and replaces any earlier value. onViewCreated reads
 * all four, so they have to be set before the fragment's view is created.
 */
package com.prolificinteractive.user.sizepicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.sizepicker.adapter.SizeListModel;

public final class SizePickerFragmentInjector {

  public static void setBinding(SizePickerFragment sizePickerFragment, RecyclerViewModel binding) {
    sizePickerFragment.binding = binding;
  }

  public static void setModel(SizePickerFragment sizePickerFragment, SizeListModel model) {
    sizePickerFragment.model = model;
  }

  public static void setLayoutManager(SizePickerFragment sizePickerFragment, LinearLayoutManager layoutManager) {
    sizePickerFragment.layoutManager = layoutManager;
  }

  public static void setItemDecoration(SizePickerFragment sizePickerFragment, SpacingDecoration itemDecoration) {
    sizePickerFragment.itemDecoration = itemDecoration;
  }

}
