/*
 * Dialog fragment that shows a horizontal list of size options. Callers set the items, selected
 * sizes, selectability and listener before the view exists. onViewCreated then passes these values
 * to the injected SizeListModel and binds it through the RecyclerViewModel, using the injected
 * layout manager and decoration. Taps in the list reach this fragment as a SizeSelectionListener,
 * and it forwards them to the caller's listener when one is set. The package-private fields are
 * assigned through SizePickerFragmentInjector.
 */
package com.prolificinteractive.user.sizepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.SizePickerViewModel;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;
import com.prolificinteractive.user.sizepicker.adapter.SizeListModel;

import java.util.List;

public class SizePickerFragment extends
    BaseDialogFragment<SizePickerViewModel> implements SizeSelectionListener {

  RecyclerViewModel binding;
  SizeListModel model;
  LinearLayoutManager layoutManager;
  SpacingDecoration itemDecoration;
  private SizeSelectionListener listener;
  private List<String> items;
  private List<String> selectedSizes;
  private boolean selectable = false;

  /**
   * Returns the BoundSizePickerFragment subclass, so callers get an instance that tracks its root
   * view.
   */
  public static SizePickerFragment newInstance() {
    return BoundSizePickerFragment.builder()
        .build();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_size;
  }

  @Override
  protected void setupDependencies() {
    // AndroidSupportInjection finds the injector for this fragment and fills its members; model,
    // binding, layoutManager and itemDecoration all have to be set before onViewCreated reads
    // them.
    dagger.android.support.AndroidSupportInjection.inject(this);
  }

  public void setItems(List<String> items) {
    this.items = items;
  }

  public void setSelectedSizes(List<String> selectedSizes) {
    this.selectedSizes = selectedSizes;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setSelectedSizes marks items in the current list, so it has to follow setItems; null items
    // give an empty list, and null selected sizes leave every item unmarked.
    model.setSelectable(selectable);
    model.setItems(items);
    model.setSelectedSizes(selectedSizes);
    binding.createBuilder(model, layoutManager)
        .withItemDecoration(itemDecoration)
        .build();

    // This is the base class's binding field, not the RecyclerViewModel field of the same name; it
    // receives the list view model.
    super.binding.setViewModel(binding);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A retained instance survives configuration changes, so the items, selection and listener
    // given through the setters are kept after a rotation.
    setRetainInstance(true);
    ContentsquareTracker.sendScreenView("Product_Size");
    return super.onCreateDialog(savedInstanceState);
  }

  public void setListener(SizeSelectionListener listener) {
    this.listener = listener;
  }

  public void clearListener() {
    this.listener = null;
  }

  @Override
  public void onSizeSelected(View view, int position, SizeItem item) {
    // When no listener is set, the tap is ignored.
    if (listener != null) {
      listener.onSizeSelected(view, position, item);
    }
  }

  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

}
