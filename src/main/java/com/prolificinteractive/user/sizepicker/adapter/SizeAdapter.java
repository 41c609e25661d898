/*
 * Adapter delegate that inflates and binds each size option in the list. An option is highlighted
 * when its name equals selectedName, which SizeListModel.setSelectedName sets; SizeItem.isSelected
 * plays no part. The selectable flag becomes the binding's available state. Each click is passed
 * to the injected listener together with the holder's current adapter position.
 */
package com.prolificinteractive.user.sizepicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.SelectableOptionBaseBinding;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

import java.util.List;

public class SizeAdapter extends AdapterDelegate<List<SizeItem>> {

  /**
   * Assigned by SizeAdapterInjector; SizePickerModule supplies the fragment itself as this
   * listener.
   */
  SizeSelectionListener listener;

  private String selectedName;
  private boolean selectable = false;

  SizeAdapter() {

  }

  @Override
  protected boolean isForViewType(List<SizeItem> items, int position) {
    // Accepts every position in range, since this is the only delegate that SizeListModel
    // registers.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new SizeViewHolder(SelectableOptionBaseBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false
    ));
  }

  @Override
  protected void onBindViewHolder(List<SizeItem> items, int position, RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    SizeViewHolder sizeViewHolder = (SizeViewHolder) holder;
    SizeItem item = items.get(position);
    // The comparison is false while selectedName is null, so nothing is highlighted until a name
    // is set; item names have to be non-null.
    sizeViewHolder.bind(item, item.getName().equals(selectedName), selectable);
    // The click listener is set again on every bind because holders are recycled; the lambda
    // captures the item bound here.
    sizeViewHolder.itemView.setOnClickListener(
        view -> notifySizeSelected(sizeViewHolder, item, view)
    );
  }

  private static class SizeViewHolder extends RecyclerView.ViewHolder {

    private final SelectableOptionBaseBinding binding;

    SizeViewHolder(SelectableOptionBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(SizeItem option, boolean selected, boolean selectable) {
      final ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
      // Sizes such as "8/10" need a wider option
      if(option.getName().contains("/")) {
        layoutParams.width = (int) binding.getRoot().getContext().getResources()
            .getDimension(R.dimen.size_option_wide_width);
      } else {
        layoutParams.width = (int) binding.getRoot().getContext().getResources()
            .getDimension(R.dimen.size_option_width);
      }
      binding.setAvailable(selectable);
      binding.setOption(option);
      binding.setSelected(selected);
      // Applies the new values at once, so a recycled view does not show the previous item for a
      // frame.
      binding.executePendingBindings();
    }
  }

  private void notifySizeSelected(SizeViewHolder viewHolder, SizeItem item,
      View view) {
    // The position is read at click time, so it reflects inserts or removals made after binding;
    // it is RecyclerView.NO_POSITION (-1) if the holder has been removed.
    listener.onSizeSelected(view, viewHolder.getAdapterPosition(), item);
  }

  void setSelectedName(String name) {
    selectedName = name;
  }

  void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }
}
